/*
 * Carries a required image URL and energy state; every other field may be null.
 */
package app.poetry.model

data class WishImageResult(
    val artifactId: String?,
    val imageId: String?,
    val imageUrl: String,
    val prompt: String?,
    val poemTitle: String?,
    val energy: WishEnergyState
)
