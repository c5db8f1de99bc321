/*
 * Factory functions that each return a no-argument click handler closing over a view model or
 * holder. The handler reads state when it is clicked, not when it is created. Some handlers set
 * state directly, some call a method on their owner, and others launch a task object in the
 * owner's viewModelScope. Before launching, phone login and scenery submission check their input.
 * An input that fails the check either writes an error into state or does nothing.
 */
package app.poetry.ui2

import androidx.lifecycle.viewModelScope
import app.coroutine.SuspendDispatch
import app.detail.AuthViewModelHolder2
import app.tasks.LoadSuspendLambda
import app.home.HomeViewModel
import app.jobs.LoadJob
import app.log.AppLog
import app.login.AuthViewModel
import app.login.BindWeChatLambda
import app.login.LoginLambda
import app.login.LoginViewModel
import app.poem.ui2.PoetryMapViewModel
import app.poems.ui.ViewMode2Holder
import app.poetry2.PoemFilter
import app.poetry2.PoemViewModel
import app.ui3.StateMachineLambda
import app.ui4.PlayMode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Does nothing when currentIndex() is negative or there are no snapshots.
 */
fun selectPrevious(selection: Selection): () -> Unit = {
    val state = selection.uiState.value

    val index = state.currentIndex()
    val snapshots = state.snapshots

    if (index >= 0 && snapshots.isNotEmpty()) {
        // Shuffle mode hands the current index to showFrom. Every other mode steps back one
        // snapshot.
        when (state.playMode) {
            PlayMode.SHUFFLE -> {
                selection.showFrom(index)
            }

            else -> {
                // Wraps around to the last snapshot from the first one.
                val previousIndex = if (index > 0) index - 1 else snapshots.size - 1
                // With 5 snapshots, index 0 gives previousIndex 4 and index 3 gives 2.
                selection.selectSnapshot(snapshots[previousIndex])
            }
        }
    }
}

fun selectNext(selection: Selection): () -> Unit = {
    selection.showNext()
}

/**
 * Replaces the whole filter with one whose kind, dynasty and shape are all null. The rest of the
 * state is kept through copy.
 */
fun clearFilter(poemViewModel: PoemViewModel): () -> Unit = {
    val uiState = poemViewModel.uiState
    uiState.value = uiState.value.copy(
        filter = PoemFilter(
            kind = null,
            dynasty = null,
            shape = null,
        )
    )
}

fun toggleEnabled(holder: ViewMode2Holder): () -> Unit = {
    val s = holder.state
    val currentState = s.value

    val poem = currentState.poem
    if (poem != null) {
        // The flipped flag and isPending are written to state before the launch. The task receives
        // the state from before the flip plus the new value.
        val isEnabled = !currentState.isEnabled
        s.value = currentState.copy(isEnabled = isEnabled, isPending = true)

        holder.viewModelScope.launch(
            block = LoadSuspendLambda(holder, poem, currentState, isEnabled, null),
        )
    }
}

fun submitPhoneLogin(viewModel: AuthViewModel): () -> Unit = {
    val uiState = viewModel.uiState
    val state = uiState.value
    if (state.phone.length >= 11 && state.code.length >= 4) {
        // Reached only when the phone has at least 11 characters and the code at least 4. Only
        // lengths are checked, not content.
        viewModel.viewModelScope.launch(
            block = SuspendDispatch(viewModel, state, null, 6),
        )
    } else {
        uiState.value = state.copy(error = "请输入手机号和验证码")
    }
}

fun submitScenery(holder: AuthViewModelHolder2): () -> Unit = {
    val s = holder.state.value
    val poemId = holder.poemId

    if (poemId != null && !s.isLoading && !s.isSubmitting && !s.isSubmitted && s.draft != null) {
        // A missing poem id or draft, or a load, a submission in progress or a completed one,
        // turns the click into a no-op.
        holder.viewModelScope.launch(
            block = SuspendDispatch(holder, s, poemId, null, 13),
        )
    }
}

fun showDialog(holder: WeChatApiHolder): () -> Unit = {
    holder.dialogVisible.set(true)
}

fun hideDialog(holder: WeChatApiHolder): () -> Unit = {
    holder.dialogVisible.set(false)
}

/**
 * Sets the same flag as hideDialog.
 */
fun dismissDialog(holder: WeChatApiHolder): () -> Unit = {
    holder.dialogVisible.set(false)
}

fun refreshHome(holder: HomeViewModel): () -> Unit = {
    holder.refresh()
}

/**
 * Resets the map view model first, so the new load starts from cleared state. retryPlaces does the
 * same.
 */
fun reloadPlaces(holder: PoetryMapViewModel): () -> Unit = {
    holder.reset()
    holder.viewModelScope.launch(
        block = LoadJob(18, null, holder),
    )
}

fun retryPlaces(holder: PoetryMapViewModel): () -> Unit = {
    holder.reset()
    holder.viewModelScope.launch(
        block = LoadJob(18, null, holder),
    )
}
