// SuspendTask's pointer constructor and its cases other than 7 (the video feed's page player),
// moved out of SuspendTask.kt: no built job reaches them yet (PointerScope, PoemRepositoryHandle,
// EntryNavigator, EntryList and other classes they take stand nowhere).
package app.tasks

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.MultiDispatcher
import app.holder.SinkHolder
import app.input.PointerScope
import app.nav.EntryNavigator
import app.nav.NavEntry
import app.navhost.ComposeEntryNavigator
import app.pager.PageTracker
import app.player.PlayerSession
import app.poem.LibraryViewModel
import app.poem.PoemUiState
import app.poetry.model.FeedPost
import app.poetry.ui.UiState2
import app.poetry2.PoemViewModel
import app.poetry2.UiState
import app.poetry3.PoetryViewModel
import app.poetry3.TagLoadTask
import app.sink.PairSink
import app.snapshot.EntryList
import app.ui3.ProfileLoadTask
import app.ui3.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dispatches on caseId; first, second and third hold whatever that case casts them to, so the
 * argument types must match the case number or the casts throw.
 */
class SuspendTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : suspend (CoroutineScope) -> Any {

    /**
     * Pointer setup is case 0, which reads only second and third; first stays null.
     */
    constructor(fixture: PointerScope, observer: PoemRepositoryHandle) : this(null, fixture, observer, 0)

    override suspend fun invoke(scope: CoroutineScope): Any {
        when (caseId) {
            // Case 7 is built in SuspendTask.kt.
            0 -> {
                val fixture = second as PointerScope
                val observer = third as PoemRepositoryHandle

                // Both gesture tasks start UNDISPATCHED so each runs up to its first suspension
                // before this returns; only the second job is returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = GestureTask(fixture, observer, 1))

                return scope.launch(start = CoroutineStart.UNDISPATCHED, block = GestureTask(fixture, observer, 2))
            }

            1 -> {
                // Shows a pending toast once, then clears it in the state flow so recomposition
                // does not show it again.
                val toastState = first as State<PoemUiState>

                val message = toastState.value.toast
                if (message != null) {
                    val context = second as Context
                    val vm = third as LibraryViewModel
                    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
                    // Clearing after show means a null toast makes this a no-op.
                    vm.toastFlow.update { it.copy(toast = null) }
                }
            }

            2 -> {
                val dispatcher = first as MultiDispatcher
                val model = second as UiState2
                val level = third as String?
                val key = model.tag + ":" + (if (level == null) "current" else level)
                // Reloads when the key changes or when nothing is loaded yet, even for the same
                // key.
                if (dispatcher.selectedKey != key || dispatcher.state.value.envelope == null) {
                    // The key is stored before loading so a repeat call with the same key skips
                    // while data exists.
                    dispatcher.selectedKey = key
                    dispatcher.loadPoem(model, level)
                }
            }

            3 -> {
                val viewModel = first as ProfileViewModel
                val collectionId = second as String
                val name = third as String

                val flow = viewModel.profileFlow
                // The loading flag guards against starting a second fetch while one is in flight.
                if (!viewModel.loading) {
                    viewModel.loading = true
                    viewModel.profileId = collectionId

                    // The name is shown even when the id is blank and no fetch starts.
                    flow.value = flow.value.copy(profileName = name)
                    // A blank id skips the fetch, so isLoading is never set for it.
                    if (!viewModel.profileId.isBlank()) {
                        flow.value = flow.value.copy(isLoading = true, fetchPostsError = null)

                        viewModel.viewModelScope.launch(block = ProfileLoadTask(viewModel, 1))
                    }
                }
            }

            4 -> {
                ((first as SinkHolder).sink as PairSink).submit(second as String, third as String)
            }

            5 -> {
                // Same show-then-clear pattern as case 1, for the poem screen error.
                val errorValue = (first as State<UiState>).value.error
                if (errorValue != null) {
                    val context = second as Context
                    val viewModel = third as PoemViewModel
                    Toast.makeText(context, errorValue, Toast.LENGTH_SHORT).show()
                    val flow = viewModel.state

                    flow.value = flow.value.copy(error = null)
                }
            }

            6 -> {
                val vm = first as PoetryViewModel
                val tag = second as String
                val category = third as String

                val key = Pair(tag, category)
                val currentKey = vm.loadJob

                // Relaunches on a new tag and category pair, or when the list is still empty for
                // the same pair.
                if (currentKey != key || vm.stateFlow.value.items.isEmpty()) {
                    vm.loadJob = key
                    vm.viewModelScope.launch(block = TagLoadTask(vm, tag, category, 21))
                }
            }

            else -> {
                // Default case: saved entries that are neither in the navigator back stack nor in
                // the excluded list are marked complete.
                val savedIds = (first as State<Set<NavEntry>>).value
                val navigator: EntryNavigator = second as ComposeEntryNavigator
                val excluded = third as EntryList

                for (targetId in savedIds) {
                    if (!(navigator.state().entries.source.value as List<*>).contains(targetId) &&
                        !excluded.contains(targetId)
                    ) {
                        navigator.state().markComplete(targetId)
                    }
                }
            }
        }
        return Unit
    }
}
