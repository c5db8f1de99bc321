/*
 * Keeps the screen state in a StateFlow. It fills that state by fetching the first page of poems
 * through the gateway, then counting poems per author to build the related poets. Each load
 * cancels the previous job and resets the state. The list also calls fetchPoems directly for later
 * pages.
 */
package app.poetry3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@HiltViewModel
class PoetryViewModel @Inject constructor(private val gateway: PoetryGateway) : ViewModel() {
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    private var loadJob: Job? = null

    /**
     * Loads the first page of poems of [tag] (a place name when [category] is "place") and tallies
     * their poets, the most frequent first, as the related poets.
     */
    fun load(tag: String, category: String) {
        // The cancel here and ensureActive after the fetch stop an older, slower load from
        // overwriting the newer state.
        loadJob?.cancel()
        _state.value = State(tag = tag, category = category, isLoading = true)
        loadJob = viewModelScope.launch {
            val poems = fetchPoems(tag, category, 0)
            ensureActive()
            // LinkedHashMap keeps the order in which authors first appear, and the sort is stable,
            // so ties stay in page order. For example, authors A, B, A give A(2), B(1). Poems
            // without an authorId are skipped. A missing name falls back to the id.
            val tally = LinkedHashMap<String, Acc>()
            poems.forEach { poem ->
                val id = poem.authorId ?: return@forEach
                tally.getOrPut(id) { Acc(poem.authorName ?: id, poem.dynasty) }.count++
            }
            val poets = tally.entries.sortedByDescending { it.value.count }
                .map { (id, acc) -> RelatedPoet(id, acc.name, acc.dynasty, acc.count) }
            _state.value = _state.value.copy(poems = poems, relatedPoets = poets, isLoading = false)
        }
    }

    // A failed request yields an empty page instead of an error.
    suspend fun fetchPoems(
        tag: String,
        category: String,
        page: Int,
    ): List<Poem> =
        runCatching {
            (
                if (category == "place") {
                    gateway.getPoemsByPlaceName(page, 30, tag)
                } else {
                    gateway.getPoemsByTags(page, 30, tag)
                }
            ).map(PoetryUiUtils::toPoem)
        }.getOrDefault(emptyList())
}
