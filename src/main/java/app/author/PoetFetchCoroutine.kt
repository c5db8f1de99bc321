package app.author

import jh.a0_2
import app.poetry.model.PoetGraph
import app.poetry.ui3.PoetryUiUtils
import util.loadPoetGraph

class PoetFetchCoroutine(
    val repository: PoemListViewModel,
    val poetName: String,
    val mode: Int,
) : suspend (a0_2) -> Any {
    // Mode 0 loads the poet graph, any other mode the poet's poems; a failure yields an empty result
    override suspend operator fun invoke(scope: a0_2): Any {
        when (mode) {
            // On failure the graph falls back to PoetGraph.EMPTY, so callers never see the
            // exception.
            0 -> return runCatching { repository.gateway.loadPoetGraph(poetName) }.getOrDefault(PoetGraph.EMPTY)
            else -> {
                return runCatching {
                    // Only the first 30 poems are fetched; later pages are never requested here.
                    val page = repository.gateway.getPoemsByAuthor(index = 0, limit = 30, author = poetName)
                    page.map(PoetryUiUtils::toPoem)
                }.getOrDefault(emptyList())
            }
        }
    }
}
