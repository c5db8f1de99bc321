package app.poem.ui

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.luminance

// The share card's options (PhotoPoemCardStyle's fields), under the names the card's composables
// (PoemComposables.kt) give them.
typealias PosterStyle = PhotoPoemCardStyle
typealias PhotoPoemStyle = PhotoPoemCardStyle
typealias PosterTheme = PhotoPoemTheme
typealias PosterLayout = PhotoPoemLayout
typealias PosterTextColor = PhotoPoemTextColor
typealias TextOrientation = PhotoPoemTextDirection

/** The card's background: AUTO takes the photo's average colour, the others a fixed one. */
enum class PhotoPoemTheme(val label: String, private val fixed: Color?) {
    AUTO("自动", null),
    PAPER("宣纸", Color(0xFFF2EAD8)),
    INK("墨色", Color(0xFF1F1F1F)),
    CELADON("青瓷", Color(0xFF5E8C7E)),
    VERMILION("朱砂", Color(0xFF9C3A2C));

    fun backgroundColor(photo: ImageBitmap?): Color = fixed ?: photo?.let { averageColor(it.asAndroidBitmap()) } ?: Color(0xFF2B2B2B)

    fun prefersDarkText(photo: ImageBitmap?): Boolean = backgroundColor(photo).luminance() > 0.5f

    fun colorFor(photo: ImageBitmap): Color = backgroundColor(photo)
}

private fun averageColor(bitmap: Bitmap): Color {
    val small = Bitmap.createScaledBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false), 1, 1, true)
    return Color(small.getPixel(0, 0))
}

/** Ordinals 0 and 1 stack photo and text, 2 and 3 split them, 4 sets the text over the photo. */
enum class PhotoPoemLayout(val label: String) {
    PHOTO_TOP("图上文下"),
    PHOTO_BOTTOM("文上图下"),
    TEXT_LEFT("文左图右"),
    TEXT_RIGHT("图左文右"),
    OVERLAY("文叠图上"),
}

/** AUTO follows the theme; the others give the colour. */
enum class PhotoPoemTextColor(val label: String, val color: Color?) {
    AUTO("自动", null),
    WHITE("素白", Color.White),
    INK("墨黑", Color(0xFF151515)),
    GOLD("泥金", Color(0xFFC9A45C)),
}

enum class PhotoPoemTextDirection(val label: String) {
    HORIZONTAL("横排"),
    VERTICAL("竖排"),
}

/** The card editor's tabs, in the order drawEditorPanel draws them. */
enum class EditorTab(val label: String) {
    THEME("主题"),
    LAYOUT("版式"),
    TEXT_COLOR("字色"),
    OPTIONS("排版"),
}
