/*
 * Screen carrying a required phone string, with no default, so decoding fails without it; the
 * fixed serial name identifies the type.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Otp")
data class Otp(val phone: String) : Screen
