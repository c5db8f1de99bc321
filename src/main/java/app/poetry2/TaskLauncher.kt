/*
 * For each query, launches a SearchTask in the owner's viewModelScope, so the work is cancelled
 * when the view model is cleared.
 */
package app.poetry2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TaskLauncher(
    private val owner: PoemViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(query: String) {
        owner.viewModelScope.launch(block = SearchTask(owner, query, null, 1))
    }
}
