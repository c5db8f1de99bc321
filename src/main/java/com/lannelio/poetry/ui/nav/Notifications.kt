/*
 * Stateless Screen object whose serialized identity comes from the fixed serial name, so every
 * instance encodes the same way.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Notifications")
data object Notifications : Screen
