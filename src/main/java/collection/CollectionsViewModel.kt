package collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.CollectionSummary
import app.poetry.model.Poem
import app.poetry4.AuthRepository
import app.poetry4.PoetryRepository
import app.poetry4.SignedInState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The signed-in user's collections, and the poems of the one that is open (null until read). */
data class CollectionsUiState(
    val collections: List<CollectionSummary> = emptyList(),
    val poems: List<Poem>? = null,
)

@HiltViewModel
class CollectionsViewModel @Inject constructor(
    private val repository: PoetryRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(CollectionsUiState())
    val uiState: StateFlow<CollectionsUiState> = _uiState.asStateFlow()

    /**
     * Reads once when the model is made; a guest gets an empty list here and sees nothing until
     * refresh is called again after sign-in.
     */
    init {
        refresh()
    }

    /** Reads the collections again; a guest has none. */
    fun refresh() {
        val userId = userId() ?: return
        viewModelScope.launch {
            // A failed read is dropped and the earlier list stays on screen.
            repository.getCollections(userId).onSuccess { list -> _uiState.update { it.copy(collections = list) } }
        }
    }

    /** Creates the collection, or saves the one being edited; true once it is stored. */
    suspend fun save(state: CollectionEditorState, name: String, description: String?, isPublic: Boolean): Boolean {
        val userId = userId() ?: return false
        val saved = if (state.id == null) {
            // A new collection counts as saved only when the repository hands a collection back.
            repository.fetchCollection(userId, name, description, isPublic).map { it != null }
        } else {
            repository.updateCollection(state.id, name, description, isPublic).map { true }
        }.getOrDefault(false)
        // Refresh only after a successful write, so the list shows the stored collection.
        if (saved) refresh()
        return saved
    }

    /** Reads the poems kept in [collectionId]. */
    fun loadPoems(collectionId: String) {
        viewModelScope.launch {
            repository.listPoems(collectionId).onSuccess { poems -> _uiState.update { it.copy(poems = poems) } }
        }
    }

    /**
     * Any auth state other than SignedInState counts as a guest.
     */
    private fun userId(): String? = (authRepository.authStateFlow.value as? SignedInState)?.userId
}
