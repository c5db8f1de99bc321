/*
 * Bookmarks destination with no arguments, encoded under a fixed serial name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Bookmarks")
data object Bookmarks : Screen
