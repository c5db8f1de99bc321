/*
 * Loads the first three poems of one poet on a graph edge: the source poet in mode 0, the target
 * poet in any other mode.
 */
package app.author

import jh.a0_2
import app.poetry.model.PoetGraphEdge
import app.poetry.ui3.PoetryUiUtils

class RelatedPoemsCoroutine(
    val repository: PoemListViewModel,
    val request: PoetGraphEdge,
    val mode: Int,
) : suspend (a0_2) -> List<Poem> {
    override suspend operator fun invoke(scope: a0_2): List<Poem> {
        val poetId = when (mode) {
            0 -> request.sourcePoetId
            else -> request.targetPoetId
        }
        // Unlike PoetFetchCoroutine, this call is not wrapped in runCatching, so its errors reach
        // the caller.
        val page = repository.gateway.getPoemsByAuthor(index = 0, limit = 3, author = poetId)
        return page.map(PoetryUiUtils::toPoem)
    }
}
