/*
 * BindPhone destination singleton; kotlinx.serialization encodes it using the explicit SerialName.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.BindPhone")
data object BindPhone : Screen
