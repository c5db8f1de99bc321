package app.ui.theme

import androidx.compose.ui.graphics.Color

object ColorTokens {
    const val colorNone: Int = 0
    val colorA: Color = Color(4279966495L)
    val colorB: Color = Color(4282202675L)
    val colorC: Color = Color(4288256409L)
    val colorD: Color = Color(4287530619L)
    val colorE: Color = Color(4294637813L)
    val colorF: Color = Color(4293913572L)
    val colorG: Color = Color(4291405932L)
    // Same low bits as colorG with a different top byte.
    val colorH: Color = Color(3016337516L)
    val colorI: Color = Color(4291058760L)
    val colorJ: Color = Color(4287511855L)
    val colorK: Color = Color(4286209086L)
    val colorL: Color = Color(4288371758L)
    val colorM: Color = Color(4284906076L)
    // Same input as colorI, so both fields get the same value.
    val colorN: Color = Color(4291058760L)
    val colorO: Color = Color(4286474841L)
    val colorP: Color = Color(4283267527L)
    val colorQ: Color = Color(4283272813L)
    val colorR: Color = Color(4287257412L)
    val colorS: Color = Color(4284115381L)
    val colorT: Color = Color(4292667379L)
    val colorU: Color = Color(4291544507L)
    val colorV: Color = Color(4293321176L)
    val colorW: Color = Color(4294769657L)
    // Same input as colorF, so both fields get the same value.
    val colorX: Color = Color(4293913572L)

    // Some palette entries are computed without being kept: 4292794832, 4294286914, 4283342005,
    // 4287327160, 4288377685, 4282358882, 4283277270, 4293517554, 4294304726 and 4292930792.

    // The names the screens read. The sign-in screens read the same colours in both forms:
    // textPrimary/colorA for titles, textSecondary/colorB for hints, accent/colorG for the button,
    // gradientStart/colorF and gradientMiddle/colorW for the background. The 往日诗报 calendar icon
    // is tinted primary on Home and colorG on the past issues' title.
    val textPrimary: Color = colorA
    val textSecondary: Color = colorB
    val gradientStart: Color = colorF
    val gradientMiddle: Color = colorW
    val accent: Color = colorG
    val primary: Color = colorG
    // Kept apart from the lower-case names on the JVM, where both would be getTextPrimary.
    @get:JvmName("TextPrimary")
    val TextPrimary: Color = textPrimary
    @get:JvmName("TextSecondary")
    val TextSecondary: Color = textSecondary
    @get:JvmName("Accent")
    val Accent: Color = accent
    // Grey secondary text (counts, bylines) on the cipai page.
    val subtle: Color = colorC
}
