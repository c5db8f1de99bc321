package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Sub-pages ──────────────────────────────────────────────────────────
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.FollowingAgents")
data object FollowingAgents : Screen
