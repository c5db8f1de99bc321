package app.theme

import androidx.compose.ui.graphics.Color

/** The reward sheet's buttons: the ad button, and the gradient of the upgrade button. */
val AdButtonBackground = Color(0xFFE3EFE6)
val ProGradientStart = Color(0xFFF3D9A4)
val ProGradientEnd = Color(0xFFE2B86B)
