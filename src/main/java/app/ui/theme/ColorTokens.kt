package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette: the colours of ColorTokens.java (the decompiled form of this object, whose
 * packed longs Kotlin can't read as Color), under the names the screens read.
 */
object ColorTokens {
    val colorA: Color = Color(4279966495L)
    val colorB: Color = Color(4282202675L)
    val colorF: Color = Color(4293913572L)
    val colorG: Color = Color(4291405932L)
    val colorW: Color = Color(4294769657L)

    val textPrimary: Color = colorA
    val textSecondary: Color = colorB
    val gradientStart: Color = colorF
    val accent: Color = colorG
    val gradientMiddle: Color = colorW
}
