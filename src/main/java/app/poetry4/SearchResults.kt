package app.poetry4

import app.poetry.model.Agent
import app.poetry.model.Poem
import app.poetry.model.Poet

/** What one search found: its poems, poets and agents. */
data class SearchResults(
    val poems: List<Poem>,
    val poets: List<Poet>,
    val agents: List<Agent>,
)
