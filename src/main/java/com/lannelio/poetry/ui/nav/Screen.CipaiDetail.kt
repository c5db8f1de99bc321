/*
 * CipaiDetail destination holding a name string; serialized with its explicit SerialName.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.CipaiDetail")
data class CipaiDetail(val name: String) : Screen
