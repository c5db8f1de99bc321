package app.poetry2

// Background work of PoemViewModel; kind selects which job runs.
internal class StateCollector(private val kind: Int, private val viewModel: PoemViewModel) {

    suspend fun run() {
        when (kind) {
            // Collecting returns only when the flow completes, so kinds 0 and 1 suspend for as
            // long as the calling scope lives.
            0 -> viewModel.userPrefs.recentSearchesFlow.collect(StateUpdateCollector(viewModel, kind))
            // Kinds 1 (the bookmarked ids) and 2 stand in PoemViewModel.library.kt.
            else -> {
                val home = viewModel.repository.searchHome()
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
