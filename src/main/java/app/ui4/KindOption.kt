/*
 * Pairs a PoemKind with the text shown on its selectable row.
 */
package app.ui4

import app.poetry.model.PoemKind

internal data class KindOption(
    val kind: PoemKind,
    val label: String,
)
