package app.ui3

import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppTypography

/**
 * The reading font schemes of the 字体方案 list; [key] is what SettingsStore keeps under
 * font_family ("source_han_serif" by default; the root theme reads "system" as the system face).
 */
enum class FontOption(val key: String, val label: String) {
    SOURCE_HAN_SERIF("source_han_serif", "思源宋体"),
    SYSTEM("system", "系统字体");

    /** The face the scheme sets text in, as the app's root theme picks it. */
    val family: FontFamily get() = AppTypography.resolveFontFamily(key)

    companion object {
        // An unknown or empty key falls back to SOURCE_HAN_SERIF, so a stale stored value still
        // maps to a scheme.
        fun of(key: String): FontOption = entries.firstOrNull { it.key == key } ?: SOURCE_HAN_SERIF
    }
}
