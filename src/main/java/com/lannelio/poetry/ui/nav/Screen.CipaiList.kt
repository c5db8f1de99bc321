/*
 * CipaiList destination object, serialized under a pinned name that survives renaming.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.CipaiList")
data object CipaiList : Screen
