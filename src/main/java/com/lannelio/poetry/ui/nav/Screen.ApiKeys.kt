/*
 * ApiKeys destination object with no arguments, serialized under a pinned name.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.ApiKeys")
data object ApiKeys : Screen
