package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.ItemSize

/**
 * As a data object, Collections has one instance and prints as "Collections".
 */
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Collections")
data object Collections : ItemSize
