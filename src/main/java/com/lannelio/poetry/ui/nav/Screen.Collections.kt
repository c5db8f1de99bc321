/*
 * Collections destination with no arguments, encoded using its explicit SerialName.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Collections")
data object Collections : Screen
