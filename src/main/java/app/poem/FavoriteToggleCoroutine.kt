/*
 * Sends one bookmark change for a poem to the view model's repository and, on success, copies it
 * into the local library store and clears the bookmarking flag in the shared UI state.
 */
package app.poem

import app.poetry.model.Poem
import app.poetry4.toAppError
import com.lannelio.poetry.data.local.addBookmark
import com.lannelio.poetry.data.local.removeBookmark
import kotlinx.coroutines.flow.update

class FavoriteToggleCoroutine(private val viewModel: LibraryViewModel, private val poem: Poem, private val favorite: Boolean) {
    suspend fun run() {
        // The local store changes only after the remote call succeeds, so a failed request leaves
        // this device's bookmarks as they were.
        viewModel.repository.setBookmark(poem.id, favorite)
            .onSuccess {
                if (favorite) {
                    viewModel.libraryStore.addBookmark(poem.id)
                } else {
                    viewModel.libraryStore.removeBookmark(poem.id)
                }
                viewModel.uiState.update { it.copy(isBookmarking = false) }
            }
            .onFailure { throwable ->
                val error = throwable.toAppError().message
                // On failure isBookmarked is reverted to the value before the request, and the
                // error message signals the failure.
                viewModel.uiState.update { it.copy(isBookmarked = !favorite, isBookmarking = false, error = error) }
            }
    }
}
