package app.poem

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Text shown on a chip with its icon.
 */
data class MetaChipData(
    val text: String,
    val icon: ImageVector
)
