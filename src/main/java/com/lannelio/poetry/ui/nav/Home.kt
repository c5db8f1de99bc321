package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.ItemSize

// ── Top-level destinations ─────────────────────────────────────────────
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Home")
data object Home : ItemSize
