/*
 * Loads tune summaries from CipaiRepository and publishes them as a HomeUiState through a
 * read-only StateFlow. A load runs once at creation and again on each refresh. It drops tunes
 * whose names are empty or contain non-CJK characters, then picks the six most-written as
 * featured. It also groups those with a positive character count by that count. A failure keeps
 * the lists already shown and records only an error message.
 */
package app.poems.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.CipaiSummary
import app.poetry4.CipaiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WordListViewModel @Inject constructor(
    private val repository: CipaiRepository,
) : ViewModel() {

    private val state = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            loadWords()
        }
    }

    /** Loads the tunes again: the pull on the list, as the empty list asks. */
    fun refresh() {
        // Setting the flag before launching lets the UI show its indicator at once, and loadWords
        // clears it on both success and failure.
        state.value = state.value.copy(isRefreshing = true)
        viewModelScope.launch { loadWords() }
    }

    private suspend fun loadWords()
    {
        repository.fetchSummaries()
            .onSuccess { summaries ->
                val candidates = summaries.filterNot { cipai ->
                    cipai.name.isEmpty() || cipai.name.any(::isNonCjkChar)
                }
                // sortedWith is stable, so tunes tied on poemCount keep the repository's order
                // before the list is cut to six.
                val featured = candidates
                    .sortedWith(FeaturedOrder)
                    .take(6)
                // Tunes with a charCount of zero or less are dropped, and toSortedMap orders the
                // groups by ascending count, so keys 58, 44 and 62 come out as 44, 58, 62.
                val groups = candidates
                    .filter { cipai -> cipai.charCount > 0 }
                    .groupBy { cipai -> cipai.charCount }
                    .mapValues { (_, cipais) ->
                        cipais.sortedWith(GroupedOrder)
                    }
                    .toSortedMap()
                // This builds a fresh state rather than a copy, so any earlier error gives way to
                // HomeUiState's default.
                state.value = HomeUiState(
                    featured = featured,
                    groups = groups,
                    isLoading = false,
                    isRefreshing = false,
                )
            }
            .onFailure { throwable ->
                state.value = state.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    error = throwable.message ?: "词牌加载失败",
                )
            }
    }
}

// True for characters outside the CJK ideograph blocks (U+3400..U+9FFF, U+F900..U+FAFF).
private fun isNonCjkChar(ch: Char): Boolean =
    (ch < '\u3400' || ch >= '\ua000') && (ch < '\uf900' || ch >= '\ufb00')

// The most-written tunes first; a group lists its tunes the same way, then by name.
private val FeaturedOrder: Comparator<CipaiSummary> = compareByDescending(CipaiSummary::poemCount)
private val GroupedOrder: Comparator<CipaiSummary> = FeaturedOrder.thenBy(CipaiSummary::name)
