/*
 * Holds the poem list state as a private MutableStateFlow of MapState, exposed read-only. It also
 * keeps query and job fields and a suspend page loader. The loader fetches from the gateway and
 * maps each item to its domain form.
 */
package app.author

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.poetry.ui3.toDomain
import app.pay.PoetryGateway
import app.poetry4.PoetryRemoteRepository

class PoemListViewModel(
    val gateway: PoetryGateway,
    private val mapRepository: PoetryRemoteRepository
) : ViewModel() {

    var query: String? = null

    var job: Job? = null

    /**
     * Only this class can write the state, while callers collect uiState.
     */
    private val mutableState = MutableStateFlow(MapState())
    val uiState = mutableState.asStateFlow()

    // Loads one page of 30 poems; any failure yields an empty list.
    suspend fun loadPage(page: Int, keyword: String) =
        runCatching { gateway.fetchPoems(page, 30, keyword).map { it.toDomain() } }
            .getOrDefault(emptyList())

}
