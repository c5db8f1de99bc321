/*
 * Pairs a poem with a match confidence and an optional reason.
 */
package app.poetry4

import app.poetry.model.Poem

data class MatchRow(val poem: Poem, val confidence: Double, val reason: String? = null)
