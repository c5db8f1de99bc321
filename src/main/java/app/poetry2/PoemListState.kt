/*
 * Immutable state for a dynasty's poem list: its poems, top poets, total count, loading flag and
 * error.
 */
package app.poetry2

import app.poetry.model.Poem
import app.poetry.model.Poet

data class PoemListState(
    val entry: DynastyEntry? = null,
    val poems: List<Poem> = emptyList(),
    val topPoets: List<Poet> = emptyList(),
    val totalCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
)
