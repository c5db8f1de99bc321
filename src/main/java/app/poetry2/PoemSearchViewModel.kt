package app.poetry2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.ui3.PoetryUiUtils
import app.poetry4.toAppError
import app.poetry4.toPoet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Browse by dynasty: the chosen entry of [DynastyData.dynasties], its poem count, poems and poets. */
@HiltViewModel
class PoemSearchViewModel @Inject constructor(
    val gateway: PoetryGateway,
) : ViewModel() {
    private val state = MutableStateFlow(PoemListState())
    val uiState: StateFlow<PoemListState> = state.asStateFlow()

    /** Chooses the entry of [key] (the first entry for an unknown key) and loads it. */
    fun select(key: String) {
        @Suppress("UNCHECKED_CAST")
        val entries = DynastyData.dynasties as List<DynastyEntry>
        val entry = entries.firstOrNull { it.key == key } ?: entries.first()
        if (entry == state.value.entry) return
        state.value = PoemListState(entry = entry, isLoading = true)
        viewModelScope.launch { searchPoems(0) }
    }

    /** Page [page] of the entry's poems, with its count and its poets (those with the most poems first). */
    suspend fun searchPoems(page: Int) {
        val entry = state.value.entry ?: return
        runCatching {
            val poems = gateway.searchPoemsByDynasties(entry.dynasties, null, page, 30).map { PoetryUiUtils.toPoem(it) }
            val poets = gateway.getTopPoets(50).map { it.toPoet() }
                // A poet's dynasty is the data's finer one (NORTH_SONG, SOUTH_SONG): it holds the entry's name.
                .filter { poet -> entry.dynasties.any { poet.dynasty.name.contains(it.name) } }
            Triple(poems, poets, CountPoemsTask(entry, this).count())
        }.onSuccess { (poems, poets, count) ->
            state.value = state.value.copy(poems = poems, topPoets = poets, totalCount = count, isLoading = false)
        }.onFailure {
            state.value = state.value.copy(isLoading = false, error = it.toAppError().message)
        }
    }
}
