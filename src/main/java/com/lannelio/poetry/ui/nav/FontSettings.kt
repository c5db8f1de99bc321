/*
 * Argument-free Screen value; when serialized, its fixed serial name identifies it rather than its
 * Kotlin name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.FontSettings")
data object FontSettings : Screen
