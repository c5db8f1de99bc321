package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The accent of section marks (a cinnabar red). */
val AccentColor: Color = Color(0xFFB5452F)

/** The colour that marks what is popular (a warm gold). */
val HighlightColor: Color = Color(0xFFD08A2E)

/** The family titles are set in. */
val TitleFontFamily: FontFamily = FontTokens.title
