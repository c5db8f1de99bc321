/*
 * Argument-free Screen value identified, once serialized, by its fixed serial name rather than its
 * class name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Membership")
data object Membership : Screen
