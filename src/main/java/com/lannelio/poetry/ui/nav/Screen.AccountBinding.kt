/*
 * Singleton AccountBinding destination, encoded by kotlinx.serialization under its pinned
 * SerialName.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.AccountBinding")
data object AccountBinding : Screen
