package com.lannelio.poetry.ui.nav

import app.ItemSize
import kotlinx.serialization.Serializable

// Navigation destinations; each route is serialized under its nested name.
interface Screen {

    @Serializable
    data class PostDetail(val postId: String) : ItemSize

    @Serializable
    data object Profile : ItemSize

    @Serializable
    data object ReadingHistory : ItemSize

    @Serializable
    data object Realm : ItemSize

    @Serializable
    data object Search : ItemSize

    @Serializable
    data object Splash : ItemSize

    /**
     * A route built without category decodes as "theme"; kotlinx.serialization leaves out default
     * values unless encodeDefaults is enabled.
     */
    @Serializable
    data class TagDetail(val tag: String, val category: String = "theme") : ItemSize

    @Serializable
    data object VideoFeed : ItemSize
}
