/*
 * Immutable state whose defaults are loading, signed in, no items, no error.
 */
package app.ui3

data class UiState(
    val isLoading: Boolean = true,
    val isSignedIn: Boolean = true,
    val items: List<Any> = emptyList(),
    val error: String? = null
)
