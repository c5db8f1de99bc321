package app.ui.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import app.home.PoetryFonts
import theme.FontTokens

/** The app's title font: the poem font. */
object AppFonts {
    val title: FontFamily = PoetryFonts.poemFontFamily
}

/** The app's body font: the system's; and the reader's font (字体方案), which AppTheme provides to the poem's text. */
object AppTypography {
    val defaultFontFamily: FontFamily = FontFamily.Default

    /** The family the reader chose, as AppTheme resolves it from SettingsStore's font_family. */
    val titleTextStyles = compositionLocalOf { FontTokens.title }

    /** The face of a font_family key: "system" is the system face, every other key a serif one. */
    fun resolveFontFamily(key: String): FontFamily = if (key == "system") FontFamily.Default else FontFamily.Serif
}
