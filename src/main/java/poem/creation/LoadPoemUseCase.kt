/*
 * Sets isLoading and clears the old error, then fetches the poem by id. On success it replaces the
 * whole UiState with a fresh draft. On failure it keeps the current state, clears isLoading and
 * stores the error's message.
 */
package poem.creation

import app.poetry4.PoemRepository
import app.poetry4.toAppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Loads a poem into a new card draft: its title, poet line and lines, every line chosen. */
class LoadPoemUseCase(private val poemRepository: PoemRepository) {
    suspend operator fun invoke(state: MutableStateFlow<UiState>, scope: CoroutineScope, poemId: String) {
        state.value = state.value.copy(isLoading = true, error = null)
        poemRepository.fetchPoem(poemId)
            .onSuccess { poem ->
                val lines = poem.paragraphs.ifEmpty { poem.content.lines() }.filter { it.isNotBlank() }
                // authorLine joins the dynasty's display name and a non-blank author with " · ",
                // leaving out a blank author or a null part.
                val draft = PoemCreationDraft(
                    poemId = poem.id,
                    poemTitle = poem.title,
                    authorLine = listOfNotNull(poem.dynasty.displayName(), poem.authorName?.ifBlank { null }).joinToString(" · "),
                    allLines = lines,
                    selectedLines = lines,
                )
                state.value = UiState(draft = draft, isLoading = false)
            }
            .onFailure { error -> state.value = state.value.copy(isLoading = false, error = error.toAppError().message) }
    }
}
