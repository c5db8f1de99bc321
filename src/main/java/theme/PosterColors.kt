package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// The share card's colours and the poem text's family.
val ButtonBackground: Color = Color(0xFF3A3A3A)
val ButtonText: Color = Color.White
val SheetBackground: Color = Color(0xFF202020)
/**
 * Taken from FontTokens.title, so the poem text follows the title family.
 */
val PoemFontFamily: FontFamily = FontTokens.title
