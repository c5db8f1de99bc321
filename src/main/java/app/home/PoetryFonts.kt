package app.home

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.lannelio.poetry.R

/** The fonts the home items set; the poem font is res/font/poem_font_family (a copy of a serif font this machine has). */
object PoetryFonts {
    /**
     * Built once with the object and shared by every item that sets the poem font.
     */
    val poemFontFamily: FontFamily = FontFamily(Font(R.font.poem_font_family))
}
