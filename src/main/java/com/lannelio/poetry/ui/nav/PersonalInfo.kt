package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.ItemSize

/**
 * This serial name must stay unique among ItemSize types to decode unambiguously.
 */
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.PersonalInfo")
data object PersonalInfo : ItemSize
