/*
 * Lists the kinds of item a bookmark can point at, each serialized as its upper-case name.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BookmarkTargetType {
    @SerialName("POEM") POEM,
    @SerialName("AUTHOR") AUTHOR,
    @SerialName("CLASSIC") CLASSIC,
    @SerialName("ANNOTATION") ANNOTATION,
    @SerialName("COMMENT") COMMENT,
    @SerialName("POST") POST
}
