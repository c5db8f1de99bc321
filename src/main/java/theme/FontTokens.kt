package theme

import androidx.compose.ui.text.font.FontFamily

/** The families that titles are set in. */
object FontTokens {
    /**
     * PoemFontFamily and TitleFontFamily refer here, so changing this changes every title.
     */
    val title: FontFamily = FontFamily.Serif
}
