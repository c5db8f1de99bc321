package app.poetry3

import androidx.lifecycle.ViewModel
import app.pay.PoetryGateway
import app.poetry.ui3.toPoem
import com.lannelio.poetry.data.model.Poem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PoetryViewModel(private val gateway: PoetryGateway) : ViewModel() {
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()
    private var loadJob: xd.k_2? = null

    // A failed request yields an empty page instead of an error.
    suspend fun fetchPoems(
        tag: String,
        category: String,
        page: Int,
    ): List<Poem> =
        runCatching {
            (
                if (category == "place") {
                    // Only the category "place" looks poems up by place name; every other value
                    // goes to tags.
                    gateway.getPoemsByPlaceName(page, 30, tag)
                } else {
                    // Both lookups ask for 30 poems per page.
                    gateway.getPoemsByTags(page, 30, tag)
                }
            ).map(::toPoem)
        }.getOrDefault(emptyList())
}
