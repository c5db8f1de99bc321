package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nav.ItemSize

// ── Sub-pages ──────────────────────────────────────────────────────────
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.FollowingAgents")
data object FollowingAgents : ItemSize
