/*
 * Groups the search home content: trending poets, inspiration sections and weekly top poems.
 */
package app.poetry4

import app.poetry.model.Poem
import app.poetry.model.Poet

data class SearchHome(
    val trendingPoets: List<Poet>,
    val inspirationSections: List<SearchInspirationSection>,
    val weeklyTopPoems: List<Poem>,
)
