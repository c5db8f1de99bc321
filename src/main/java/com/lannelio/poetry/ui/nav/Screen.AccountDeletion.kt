/*
 * Singleton AccountDeletion destination; the explicit SerialName keeps its encoded type name
 * stable.
 */
package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.AccountDeletion")
data object AccountDeletion : Screen
