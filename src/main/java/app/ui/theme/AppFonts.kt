package app.ui.theme

import androidx.compose.ui.text.font.FontFamily
import app.home.PoetryFonts

/** The app's title font: the poem font. */
object AppFonts {
    val title: FontFamily = PoetryFonts.poemFontFamily
}

/** The app's body font: the system's. */
object AppTypography {
    val defaultFontFamily: FontFamily = FontFamily.Default
}
