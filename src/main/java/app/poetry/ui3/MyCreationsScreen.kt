/*
 * Loads the signed-in user's saved poems into a StateFlow and shows each as a tappable row with a
 * title, a one-line preview and an edit button. The screen calls load when it enters composition.
 * The view model sets isLoading and error around a repository call that returns a Result, and it
 * keeps the poems it already holds while a reload runs. Whether the spinner, the error text or the
 * list is shown depends on whether any poems are already held.
 */
package app.poetry.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.poetry.model.Poem
import app.poetry4.PoemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import widgets.TopBars

/**
 * Starts as loading with no poems, so the first frame shows the spinner rather than an empty list.
 */
data class MyCreationsUiState(
    val isLoading: Boolean = true,
    val poems: List<Poem> = emptyList(),
    val error: String? = null,
)

/** The signed-in user's creations: the poem cards they saved (PoemRepository.fetchMyCreations). */
@HiltViewModel
class MyCreationsViewModel @Inject constructor(private val repository: PoemRepository) : ViewModel() {
    /**
     * Only the view model writes here; the screen sees the read-only uiState.
     */
    private val _uiState = MutableStateFlow(MyCreationsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Each call launches its own fetch, and overlapping calls are not cancelled, so the last one
     * to finish sets the poems.
     */
    fun load() {
        viewModelScope.launch {
            // The old poems stay while a reload runs, so returning to the screen keeps the list
            // visible instead of showing a spinner.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // On failure, the previous poems are kept and error holds the exception's message,
            // which can be null.
            repository.fetchMyCreations().onSuccess { poems ->
                _uiState.update { it.copy(isLoading = false, poems = poems) }
            }.onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }
}

/**
 * 我的创作 in LoadingScreen's shape (back, open, edit): a creation opens its poem, and its edit
 * button the poem card again. Loaded again on each return.
 */
@Composable
fun MyCreationsScreen(
    onNavigateBack: () -> Unit,
    onNavigateDetail: (String) -> Unit,
    onNavigateEdit: (String) -> Unit,
    onNavigatePostDetail: (String) -> Unit,
    onNavigatePostEdit: (String) -> Unit,
    viewModel: MyCreationsViewModel = hiltViewModel(),
) {
    // LaunchedEffect(Unit) runs each time the screen enters composition, so coming back to it
    // fetches the list again.
    LaunchedEffect(Unit) { viewModel.load() }
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopBars.titleBar("我的创作", onNavigateBack)
        },
    ) { padding ->
        val error = state.error
        // The spinner and the error take the whole screen only when no poems are held. Otherwise
        // the list shows during a reload or after a failed one, and the error text is not
        // displayed.
        when {
            state.isLoading && state.poems.isEmpty() ->
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            error != null && state.poems.isEmpty() ->
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text(text = error, color = MaterialTheme.colorScheme.error)
                }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Poem ids key the rows, so they must be unique within the list.
                items(state.poems, key = { it.id }) { poem ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onNavigateDetail(poem.id) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the text the row's leftover width, which keeps the edit
                        // button at the end.
                        Column(Modifier.weight(1f)) {
                            Text(text = poem.title, style = MaterialTheme.typography.titleMedium)
                            // When paragraphs is empty, the preview falls back to the whole
                            // content, still cut to one line.
                            Text(
                                text = poem.paragraphs.firstOrNull() ?: poem.content,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                            )
                        }
                        // The button is its own click target and opens the editor with the poem's
                        // id instead of the detail page.
                        IconButton(onClick = { onNavigateEdit(poem.id) }) { Icon(Icons.Outlined.Edit, contentDescription = null) }
                    }
                }
            }
        }
    }
}
