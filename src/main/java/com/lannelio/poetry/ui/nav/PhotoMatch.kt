package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── Feature Routes ─────────────────────────────────────────────────────────

@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.PhotoMatch")
data object PhotoMatch : Screen
