/*
 * Runs one of two side jobs for a fetched poem, chosen by branch. Branch 0 asks the repository for
 * six related poems and puts them in the shared UI state. Any other value writes a reading-history
 * entry to the local store and ignores its failure. The view model launches each job as its own
 * coroutine.
 */
package app.poem

import app.poetry.model.Poem
import com.lannelio.poetry.data.local.ReadHistoryEntry
import com.lannelio.poetry.data.local.recordReadHistory
import kotlinx.coroutines.flow.update

class LibraryCoroutine(private val branch: Int, private val viewModel: LibraryViewModel, private val poem: Poem) {
    suspend fun run() {
        when (branch) {
            0 -> {
                viewModel.uiState.update { it.copy(isLoadingRelated = true) }
                // If the related-poem request fails, the list is empty and the loading flag is
                // still cleared.
                val remoteRelated = runCatching { viewModel.repository.loadRelatedPoems(poem, 6) }.getOrElse { emptyList() }
                viewModel.uiState.update {
                    it.copy(relatedPoems = remoteRelated, isLoadingRelated = false)
                }
            }
            else -> {
                runCatching {
                        viewModel.libraryStore.recordReadHistory(
                            ReadHistoryEntry(
                                id = poem.id,
                                title = poem.title.ifBlank { poem.cipai ?: "无题" },
                                author = poem.authorName.orEmpty(),
                                dynasty = poem.dynasty.displayName(),
                                readAtMs = System.currentTimeMillis(),
                            ),
                        )
                    }
            }
        }
    }
}
