/*
 * Keeps the draft in a private mutable flow exposed read-only as state; loading is delegated to
 * LoadPoemUseCase, line toggles edit the draft, and saving sends title and lines to the
 * repository.
 */
package poem.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.PoemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreationViewModel @Inject constructor(
    private val poemRepository: PoemRepository
) : ViewModel() {

    private val uiState = MutableStateFlow(UiState())
    val state = uiState.asStateFlow()

    fun loadPoem(poemId: String) {
        // Skips only when the same poem is already loaded with lines; an empty allLines still
        // refetches.
        if (uiState.value.draft.poemId == poemId && uiState.value.draft.allLines.isNotEmpty()) return
        viewModelScope.launch {
            LoadPoemUseCase(poemRepository).invoke(uiState, viewModelScope, poemId)
        }
    }

    fun toggleLine(line: String) {
        val current = uiState.value.draft
        // Adding rebuilds from allLines in poem order, e.g. allLines [A, B, C], selected [C],
        // toggle A gives [A, C]; a line missing from allLines is never added.
        val selected = if (line in current.selectedLines) {
            current.selectedLines - line
        } else {
            // 保持原诗顺序
            current.allLines.filter { it == line || it in current.selectedLines }
        }
        uiState.value = uiState.value.copy(
            draft = current.copy(selectedLines = selected)
        )
    }

    /** Keeps the card (its title and chosen lines) as one of the signed-in user's creations. */
    fun saveCard() {
        // The draft is captured before launching, and a blank title is sent as "无题".
        val draft = uiState.value.draft
        viewModelScope.launch {
            poemRepository.saveCreation(draft.poemTitle.ifBlank { "无题" }, draft.selectedLines)
                .onFailure { e -> uiState.value = uiState.value.copy(error = e.message) }
        }
    }
}
