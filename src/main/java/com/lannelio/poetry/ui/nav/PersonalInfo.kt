package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name must stay unique among Screen types to decode unambiguously.
 */
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.PersonalInfo")
data object PersonalInfo : Screen
