/*
 * Argument-free AISettings destination; its explicit SerialName keeps the encoded name stable.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.AISettings")
data object AISettings : Screen
