package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── Auth Routes ────────────────────────────────────────────────────────────

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Login")
data object Login : Screen
