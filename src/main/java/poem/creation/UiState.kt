/*
 * The snapshot the creation screen draws: the draft plus loading and error fields.
 */
package poem.creation

data class UiState(
    val draft: PoemCreationDraft = PoemCreationDraft(),
    val isLoading: Boolean = false,
    val error: String? = null
)
