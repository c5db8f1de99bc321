package app.poetry2

import androidx.datastore.preferences.core.edit
import app.poetry.prefs.SettingsTransform

// Background work of PoemViewModel; kind selects which job runs.
class StateCollector(private val kind: Int, private val viewModel: PoemViewModel) {

    suspend fun run() {
        when (kind) {
            // Collecting returns only when the flow completes, so kinds 0 and 1 suspend for as
            // long as the calling scope lives.
            0 -> viewModel.userPrefs.getFlow().collect(StateUpdateCollector(viewModel, kind))
            1 -> viewModel.libraryStore.getFlow().collect(StateUpdateCollector(viewModel, kind))
            2 -> viewModel.userPrefs.getDataStore().edit(SettingsTransform(2, null, 0))
            else -> {
                val home = viewModel.searchRepository.fetchHome()
                // Only the three home fields are replaced. copy keeps every other field of the
                // current state.
                viewModel.state.value = (viewModel.state.value.copy(
                    trendingPoets = home.trendingPoets,
                    inspirationSections = home.inspirationSections,
                    weeklyTopPoems = home.weeklyTopPoems
                ))
            }
        }
    }
}
