// Out of the build: the bookmark parts of PoemViewModel and its background work, moved here from
// PoemViewModel.kt and StateCollector.kt. They need LibraryStore (com/lannelio/poetry/data/local,
// out of the build: its data store, keys and flows stand under minified names), PoemRepository
// (whose gateway calls belong to other jobs) and SettingsTransform (missing).
package app.poetry2

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.poetry.prefs.SettingsTransform
import app.poetry4.PoemRepository
import app.preferences.flow.SettingsStore
import com.lannelio.poetry.data.local.LibraryStore
import kotlinx.coroutines.launch

// PoemViewModel's constructor parameters
internal class PoemViewModel(
    val poemRepository: PoemRepository,
    val libraryStore: LibraryStore,
    val userPrefs: SettingsStore,
) : androidx.lifecycle.ViewModel() {
    private var observingLibrary = false

    init {
        observeLibrary()
    }

    // Starts the library observer at most once.
    private fun observeLibrary() {
        // The guard plus the flag keep repeated calls from launching a second sync.
        if (observingLibrary) return
        observingLibrary = true
        viewModelScope.launch { libraryStore.sync() }
    }
}

// StateCollector.run's branches
internal class StateCollector(private val kind: Int, private val viewModel: PoemViewModel) {
    suspend fun run() {
        when (kind) {
            1 -> viewModel.libraryStore.getFlow().collect(StateUpdateCollector(viewModel, kind))
            2 -> viewModel.userPrefs.getDataStore().edit(SettingsTransform(2, null, 0))
        }
    }
}
