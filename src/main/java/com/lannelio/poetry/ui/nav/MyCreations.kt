package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.ItemSize

/**
 * A data object carries no arguments, so every encoding is identical.
 */
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.MyCreations")
data object MyCreations : ItemSize
