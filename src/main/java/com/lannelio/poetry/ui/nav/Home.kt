package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Top-level destinations ─────────────────────────────────────────────
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Home")
data object Home : Screen
