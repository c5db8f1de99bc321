package app.ui.theme

import androidx.compose.ui.graphics.Color

// The tints of the profile hub's stats and its sign-in button.

/** The bookmarks stat (a warm gold). */
val BookmarkColor: Color = Color(0xFFC98A2B)

/** The reading-history stat (a pine green). */
val HistoryColor: Color = Color(0xFF4E8A6A)

/** The brand colour the login prompt's button is filled with (a cinnabar red). */
val BrandColor: Color = Color(0xFFB5452F)
