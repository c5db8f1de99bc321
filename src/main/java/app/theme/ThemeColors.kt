package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorTokens

/** The theme's primary colour, as ButtonContent's key-generation spinner reads it. */
val ThemePrimary: Color get() = ColorTokens.primary
