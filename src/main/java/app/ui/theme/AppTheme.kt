package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

private val InkLight = lightColorScheme(
    primary = Color(0xFF8C2F1B),
    onPrimary = Color.White,
    background = Color(0xFFF7F2E8),
    onBackground = Color(0xFF1F1B16),
    surface = Color(0xFFFFFBF3),
    onSurface = Color(0xFF1F1B16),
)

private val InkDark = darkColorScheme(
    primary = Color(0xFFE8A48F),
    onPrimary = Color(0xFF3A0B02),
    background = Color(0xFF15130F),
    onBackground = Color(0xFFEDE1CF),
    surface = Color(0xFF1F1C17),
    onSurface = Color(0xFFEDE1CF),
)

/**
 * The app's theme: light or dark ink colours, the reader's font family (in the typography, and
 * provided to the poem's text as AppTypography.titleTextStyles) and the reader's font scale on top
 * of the system's.
 */
@Composable
fun AppTheme(dark: Boolean, fontFamily: String, fontScale: Float, content: @Composable () -> Unit) {
    val family = AppTypography.resolveFontFamily(fontFamily)
    val base = Typography()
    val typography = Typography(
        displayLarge = base.displayLarge.copy(fontFamily = family),
        headlineMedium = base.headlineMedium.copy(fontFamily = family),
        titleLarge = base.titleLarge.copy(fontFamily = family),
        titleMedium = base.titleMedium.copy(fontFamily = family),
        bodyLarge = base.bodyLarge.copy(fontFamily = family),
        bodyMedium = base.bodyMedium.copy(fontFamily = family),
        labelLarge = base.labelLarge.copy(fontFamily = family),
    )
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * fontScale), AppTypography.titleTextStyles provides family) {
        MaterialTheme(colorScheme = if (dark) InkDark else InkLight, typography = typography, content = content)
    }
}
