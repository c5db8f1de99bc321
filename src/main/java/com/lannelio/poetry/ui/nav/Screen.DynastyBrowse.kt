/*
 * DynastyBrowse destination carrying a dynastyKey string, serialized under a fixed name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.DynastyBrowse")
data class DynastyBrowse(val dynastyKey: String) : Screen
