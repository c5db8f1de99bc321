/*
 * Feed destination singleton; its SerialName pins the encoded type name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Feed")
data object Feed : Screen
