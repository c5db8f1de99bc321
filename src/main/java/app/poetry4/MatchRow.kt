package app.poetry4

import model.Poem

/**
 * Confidence is a score for the match; reason may be null.
 */
data class MatchRow(val poem: Poem, val confidence: Double, val reason: String? = null)
