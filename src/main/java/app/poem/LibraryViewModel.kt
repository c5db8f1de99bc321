package app.poem

import androidx.lifecycle.ViewModel
import app.pay.PoetryGateway
import app.poetry4.AuthRepository
import app.poetry4.PoemRepository
import com.lannelio.poetry.data.local.LibraryStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LibraryViewModel(
    val repository: PoemRepository,
    val authRepository: AuthRepository,
    val libraryStore: LibraryStore,
    val gateway: PoetryGateway,
) : ViewModel() {

    /**
     * Mutable state stays public so the coroutine classes can update it; the UI should observe the
     * read-only state view.
     */
    val uiState = MutableStateFlow(PoemUiState())

    val state: StateFlow<PoemUiState> = uiState.asStateFlow()
}
