/*
 * Holds a Poem together with a single text string tied to it.
 */
package app.poems.ui

import app.poetry.model.Poem

data class RepresentativeLine(
    val poem: Poem,
    val text: String,
)
