package app.poem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.model.CollectionSummary
import app.poetry4.AuthRepository
import app.poetry4.PoemRepository
import app.poetry4.PoetryRepository
import app.poetry4.SignedInState
import app.poetry4.toAppError
import app.library.PoemParser
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.local.LibraryStore
import com.lannelio.poetry.data.local.ReadHistoryEntry
import com.lannelio.poetry.data.remote.SupabaseGateway
import com.lannelio.poetry.data.local.addBookmark
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryViewModel @Inject constructor(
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

    /**
     * Loads the poem, whether it is bookmarked on this device and the signed-in user's
     * collections; beside it, its related poems (LibraryCoroutine 0) and an entry of the reading
     * history (LibraryCoroutine 1).
     */
    fun load(poemId: String) {
        uiState.value = PoemUiState(isLoading = true)
        viewModelScope.launch {
            // A failure reading the bookmarks counts as none, so the poem still loads.
            val bookmarked = runCatching { libraryStore.bookmarkedPoemsProperty.first() as Set<*> }.getOrDefault(emptySet<String>())
            repository.fetchPoem(poemId)
                .onSuccess { poem ->
                    val isBookmarked = poem.id in bookmarked || poem.id.lowercase() in bookmarked
                    uiState.update { it.copy(isLoading = false, poem = poem, isBookmarked = isBookmarked) }
                    launch { LibraryCoroutine(0, this@LibraryViewModel, poem).run() }
                    launch { LibraryCoroutine(1, this@LibraryViewModel, poem).run() }
                }
                .onFailure { error -> uiState.update { it.copy(isLoading = false, error = error.toAppError().message) } }
            loadCollections()
        }
    }

    /** [load] under the name the share card calls it by. */
    fun loadPoem(poemId: String) = load(poemId)

    /** The share card's line choice: a phrase on or off, the first two, all, none. */
    fun toggleLine(line: String) = uiState.update { it.copy(selectedLines = if (line in it.selectedLines) it.selectedLines - line else it.selectedLines + line) }

    fun selectFirstTwoLines() = uiState.update { it.copy(selectedLines = posterLines(it).take(2)) }

    fun selectAllLines() = uiState.update { it.copy(selectedLines = posterLines(it)) }

    fun clearLines() = uiState.update { it.copy(selectedLines = emptyList()) }

    private fun posterLines(state: PoemUiState) = state.poem?.paragraphs.orEmpty().flatMap { it.split('，', '。', '！', '？', '；') }.filter { it.isNotBlank() }

    fun consumeMessage() = uiState.update { it.copy(toast = null) }

    /** Bookmarks the poem, or takes its bookmark off (TaskDispatcher kind 0). */
    fun toggleBookmark() {
        TaskDispatcher(0, this).invoke()
    }

    /** Bookmarks the poem into [collection], whose list then holds it. */
    fun addToCollection(collection: CollectionSummary) {
        val poem = uiState.value.poem ?: return
        viewModelScope.launch {
            repository.setBookmark(poem.id, true, collection.id)
                .onSuccess {
                    libraryStore.addBookmark(poem.id)
                    uiState.update { it.copy(isBookmarked = true, toast = "已加入诗集。") }
                    loadCollections()
                }
                .onFailure { error -> uiState.update { it.copy(toast = error.toAppError().message) } }
        }
    }

    /** The signed-in user's collections, for the sheet that files the poem; a guest has none. */
    private suspend fun loadCollections() {
        val user = authRepository.authStateFlow.value as? SignedInState ?: return
        PoetryRepository(gateway).getCollections(user.userId).onSuccess { list -> uiState.update { it.copy(collections = list) } }
    }

    /** The reading history on this device, newest first (LibraryCoroutine 1 records it). */
    val readHistory: Flow<List<ReadHistoryEntry>> =
        libraryStore.dataStore.data.map { PoemParser.parseReadHistory(it[LibraryStore.readHistoryJsonKey]) }

    /** The signed-in user's bookmarked poems, newest first; null until [loadBookmarks] has them. */
    val bookmarkedPoems = MutableStateFlow<List<Poem>?>(null)

    /** Loads the poems of the signed-in user's first 100 bookmarks (gateway getUserBookmarks); a guest has none. */
    fun loadBookmarks() {
        val user = authRepository.authStateFlow.value as? SignedInState ?: return run { bookmarkedPoems.value = emptyList() }
        viewModelScope.launch {
            PoetryRepository(gateway).getBookmarks(user.userId).mapCatching { bundle ->
                (gateway as SupabaseGateway).getPoemsByIds(bundle.poemBookmarks.map { it as String }).map { PoetryUiUtils.toPoem(it) }
            }.onSuccess { bookmarkedPoems.value = it }
                .onFailure { error -> bookmarkedPoems.value = emptyList(); uiState.update { it.copy(toast = error.toAppError().message) } }
        }
    }
}
