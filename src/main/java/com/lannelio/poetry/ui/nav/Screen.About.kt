/*
 * Parameterless About destination, serialized under a fixed name independent of class location.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.About")
data object About : Screen
