package app.poetry2

import kotlinx.coroutines.withContext

internal class SearchTask(private val viewModel: PoemViewModel, private val query: String) {

    /**
     * Persists the current query as the latest user search preference.
     */
    suspend fun saveQueryToDataStore() {
        // Runs the write on the store's own dispatcher instead of the caller's context.
        withContext(viewModel.userPrefs.dispatcher) { viewModel.userPrefs.writeLastQuery(query) }
    }
}
