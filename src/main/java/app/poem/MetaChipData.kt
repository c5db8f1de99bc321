package app.poem

import q1.f_2

/**
 * Text shown on a chip with its f_2 icon.
 */
data class MetaChipData(
    val text: String,
    val icon: f_2
)
