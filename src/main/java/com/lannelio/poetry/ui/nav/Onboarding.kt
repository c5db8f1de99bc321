package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── Prelogin routes ────────────────────────────────────────────────────────
// [replay] defaults to false and is only serialized when true.
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.Onboarding")
data class Onboarding(val replay: Boolean = false) : Screen
