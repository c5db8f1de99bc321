/*
 * Bundles an effect kind with an Int palette and three Float settings.
 */
package app.poetry.model

data class LightEffect(
    val kind: EffectKind,
    val palette: List<Int>,
    val intensity: Float,
    val speed: Float,
    val drift: Float
) {

    companion object {}
}
