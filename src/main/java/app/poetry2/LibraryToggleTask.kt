/*
 * Adds a poem to the library or removes it through the repository, mirrors a successful change in
 * the local library store, and in either outcome drops the poem from the pending bookmark ids and
 * sets a toast.
 */
package app.poetry2

import app.poetry.model.Poem
import kotlinx.coroutines.withContext

internal class LibraryToggleTask(private val viewModel: PoemViewModel, private val poem: Poem, private val addToLibrary: Boolean) {

    /**
     * Persists the selected poem into or out of the current collection.
     */
    suspend fun run() {
        val result = viewModel.poemRepository.setLibraryMembership(poem.id, addToLibrary)
        if (result.isSuccess) {
            // The local store changes only after the repository call succeeds, and the change runs
            // on the store's own dispatcher.
            withContext(viewModel.libraryStore.dispatcher) {
                if (addToLibrary) viewModel.libraryStore.add(poem.id) else viewModel.libraryStore.remove(poem.id)
            }
            viewModel.state.value =
                viewModel.state.value.copy(
                    bookmarkingPoemIds = viewModel.state.value.bookmarkingPoemIds - poem.id,
                    toast = if (addToLibrary) "已加入诗集。" else "已从诗集中移除。",
                )
        }
        // On failure the local store is left untouched, but the id is still removed from
        // bookmarkingPoemIds and the toast shows the mapped error message.
        result.exceptionOrNull()?.let { error ->
            viewModel.state.value =
                viewModel.state.value.copy(
                    bookmarkingPoemIds = viewModel.state.value.bookmarkingPoemIds - poem.id,
                    toast = error.toAppError().message,
                )
        }
    }
}
