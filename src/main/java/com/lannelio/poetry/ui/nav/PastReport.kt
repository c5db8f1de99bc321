/*
 * Argument-free Screen singleton; its fixed serial name, not its Kotlin name, is what gets
 * serialized.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.PastReport")
data object PastReport : Screen
