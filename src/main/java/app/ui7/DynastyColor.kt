package app.ui7

import androidx.compose.ui.graphics.Color
import app.dynasty.Dynasty

// Moved out of ComposeUiHelpers' companion (which stays out of the build) for the poet graph's
// nodes. Colors are chosen by Dynasty, one a dynasty.
fun dynastyColor(dynasty: Dynasty): Color =
    when (dynasty) {
        // The when has no else branch. A new Dynasty value will not compile until it is given a
        // colour here.
        Dynasty.PRE_QIN -> Color(0xFF7A5C3E)
        Dynasty.HAN -> Color(0xFF9B5C2E)
        Dynasty.WEI_JIN -> Color(0xFF667A5C)
        Dynasty.TANG -> Color(0xFFC45C48)
        Dynasty.FIVE_DYNASTIES -> Color(0xFF7E6A59)
        Dynasty.SONG -> Color(0xFF4D79C7)
        Dynasty.YUAN -> Color(0xFF4D8E6D)
        Dynasty.MING -> Color(0xFF8A5B44)
        Dynasty.QING -> Color(0xFF5A69B5)
        Dynasty.OTHER -> Color(0xFF6E7787)
    }
