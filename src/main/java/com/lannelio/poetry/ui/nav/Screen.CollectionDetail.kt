/*
 * CollectionDetail destination carrying collectionId and name strings, both serialized alongside
 * its fixed type name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.CollectionDetail")
data class CollectionDetail(val collectionId: String, val name: String) : Screen
