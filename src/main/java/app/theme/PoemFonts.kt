package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The family that poem text is set in. */
val poemFontFamily: FontFamily = FontFamily.Serif
