/*
 * Per-date usage counts (used, max, remaining) with an optional last action and preview.
 */
package app.poetry.model

data class WishEnergyState(
    val date: String,
    val usedCount: Int,
    val maxCount: Int,
    val remaining: Int,
    val lastAction: String?,
    val lastResultPreview: String?,
)
