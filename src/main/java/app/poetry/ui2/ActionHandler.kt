/*
 * Runs one of several actions chosen by id when called with three untyped arguments. Id 0 starts a
 * feed task for the selection's current scenery. Id 1 passes its first argument, as a throwable,
 * to an event handler. Id 2 and any other id act on the target object. Each branch casts target
 * and arguments to the types it expects, so a mismatched id and target fails with
 * ClassCastException. Every branch returns Unit.
 */
package app.poetry.ui2

import androidx.lifecycle.viewModelScope
import app.nav.EventHandler
import app.feed.FeedCoroutineTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionHandler(val id: Int, val target: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Always builds the id 2 variant, with the first argument as target.
     */
    constructor(mutex: th.c_2, continuation: th.b_2) : this(2, mutex)

    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (id) {
            0 -> {
                // The arguments must arrive in this order: mood, image style, soundscape.
                val selection = target as Selection
                val mood = first as String
                val imageStyle = second as String
                val soundscape = third as String
                val uiState = selection.uiState
                val sceneryId = uiState.value.scenery?.id
                // A task is launched only when the current state holds a scenery with an id. The
                // selection, that id and the three strings go to the task together.
                if (sceneryId != null) {
                    selection.viewModelScope.launch(
                        block = FeedCoroutineTask(selection, sceneryId, mood, imageStyle, soundscape, null, 3),
                    )
                } else {
                    // No scenery for today yet: only report it in the state.
                    uiState.update {
                        it.copy(error = "今天的诗还没准备好。")
                    }
                }
                return Unit
            }
            1 -> {
                val handler = target as EventHandler
                val error = first as Throwable
                handler.invoke(error)
            }
            2 -> {
                val mutex = target as th.c_2
                th.c_2.h.set(mutex, null)
                mutex.e(null)
            }
            else -> {
                val semaphore = target as th.h_2
                semaphore.b()
            }
        }
        return Unit
    }
}
