/*
 * Singleton Screen with no arguments; the explicit serial name stays its encoded identity even if
 * the class is renamed.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.MyCreations")
data object MyCreations : Screen
