package com.lannelio.poetry.ui.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Share-card preview route.
 */
@Serializable
@SerialName("com.lannelio.poetry.ui.nav.Screen.PhotoMatchShareCard")
data class PhotoMatchShareCard(
    val photoUri: String,
    val poemId: String,
    val candidateIds: String = "",
    val autoMatch: Boolean = false,
) : Screen
