package app.poetry

import androidx.compose.ui.graphics.Color

/**
 * The onboarding's light scheme is [AnimationModel] (the "OnboardingAmbient"): these name its
 * colours the way the onboarding screen reads them.
 */
fun LightScheme(
    textColor: Color,
    orbCore: Color,
    orbHalo: Color,
    lightCore: Color,
    lightEdge: Color,
    tempo: Double,
    showsStars: Boolean,
): AnimationModel = AnimationModel(
    textColor.value.toLong(), orbCore.value.toLong(), orbHalo.value.toLong(),
    lightCore.value.toLong(), lightEdge.value.toLong(), tempo, showsStars,
)

val AnimationModel.primary: Color get() = Color(orbCore.toULong())
val AnimationModel.secondary: Color get() = Color(orbHalo.toULong())
val AnimationModel.glowInner: Color get() = Color(lightCore.toULong())
val AnimationModel.glowOuter: Color get() = Color(lightEdge.toULong())
val AnimationModel.isNight: Boolean get() = showsStars

/** One dot of the night sky: its place as a share of the screen, its speed and its size. */
data class Particle(val x: Float, val y: Float, val speed: Float, val size: Float)
