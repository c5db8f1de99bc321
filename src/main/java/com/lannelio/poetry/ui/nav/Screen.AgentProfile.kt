/*
 * AgentProfile destination carrying a slug string, serialized with its fixed type name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.AgentProfile")
data class AgentProfile(val slug: String) : Screen
