package app.coroutine

import account.AccountAvailable
import account.AccountDisabled
import account.AccountUnavailable
import app.ui3.AccountViewModel
import actions.ScopeAction
import androidx.lifecycle.viewModelScope
import app.poem.ui.EventCollector
import data.DataAction
import data.DataUpdate
import detail.DetailViewModel
import feed.FeedCollector
import feed.FeedController
import home.EventViewModel
import home.HistoryViewModel
import home.HomeAction
import home.SyncFailed
import home.SyncSucceeded
import home.SyncViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import readers.StateReader
import repository.StatusAvailable
import repository.StatusUnavailable
import sections.SectionAction
import sections.SectionState
import sections.SectionViewModel
import video.VideoState
import video.VideoViewModel
import work.Worker

import kotlin.coroutines.coroutineContext

/**
 * Runs one of several suspend tasks, chosen by [kind], against [receiver].
 * Kind 16 ignores [receiver] and works on the collector passed to [invoke].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SuspendDispatch(
    private val kind: Int,
    private var receiver: Any?
) : suspend (Any?) -> Any? {

    /**
     * The unchecked-cast suppression is needed only for the FlowCollector<Boolean> cast in kind
     * 16, while the other branches cast receiver to a concrete type, so a receiver that does not
     * match its kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        // Only kind 0 hands back a computed value, whereas kind 6 can return Unit early and the
        // remaining kinds fall through to the final Unit, discarding any value their branch
        // expression produced.
        when (kind) {
            0 -> return (receiver as TaskHolder).task.run()
            1 -> {
                val worker = receiver as Worker
                // The call suspends until ScopeAction and every child coroutine it launches within
                // that scope have finished.
                coroutineScope(ScopeAction(6, null, worker))
            }
            2 -> {
                val viewModel = receiver as SyncViewModel
                val state = viewModel.state
                // Both outcomes overwrite state, so after this call it always holds either
                // SyncSucceeded or a SyncFailed built from the error.
                viewModel.repository.sync()
                    .onSuccess { state.value = SyncSucceeded }
                    .onFailure { error -> state.value = SyncFailed(l0.h_2.O(error).V()) }
            }
            3 -> {
                val viewModel = receiver as EventViewModel
                // The branch stays suspended for as long as the event flow runs, returning only
                // when the flow completes or the coroutine is cancelled.
                viewModel.eventSource.events.collect(EventCollector(4, viewModel))
            }
            4 -> {
                val store = (receiver as HistoryViewModel).localStore
                l0.a_2.k(store.observe(), DataAction(2, null, 3))
            }
            5 -> {
                val controller = receiver as FeedController
                // Each new upstream value makes flatMapLatest cancel the inner flow built for the
                // previous one, so FeedCollector receives results that belong only to the latest
                // value.
                r0.d_2.U(StateReader(11, controller))
                    .flatMapLatest(HomeAction(8, null, controller))
                    .collect(FeedCollector(0, controller))
            }
            6 -> {
                val viewModel = receiver as AccountViewModel
                val state = viewModel.state
                // The 400 ms delay runs before anything is read, and first() takes just the
                // current enabled value and then stops collecting.
                delay(400L)
                if (!viewModel.preferences.enabled.first()) {
                    state.value = AccountDisabled
                    // When accounts are disabled, checkStatus is never called and state stays
                    // AccountDisabled.
                    return Unit
                }
                // The when is exhaustive, using a type check for StatusAvailable and an equality
                // check for the StatusUnavailable object.
                state.value = when (viewModel.repository.checkStatus()) {
                    is StatusAvailable -> AccountAvailable
                    StatusUnavailable -> AccountUnavailable
                }
            }
            // Collecting with no action drives the flow's upstream work until it completes, and
            // every emitted value is dropped.
            7 -> (receiver as Flow<*>).collect()
            8 -> {
                val ref = kotlin.jvm.internal.w_2()
                val node = receiver as n0.ea_2
                node.I.a.collect(d0.e1_2(ref, 6, node))
            }
            9 -> {
                val viewModel = receiver as VideoViewModel
                val state = viewModel.state
                // The loading flag is raised before the suspending fetch, after which success
                // replaces the state with a fresh VideoState while failure updates it with loading
                // off and a message that falls back to a fixed text when localizedMessage is null.
                state.value = VideoState.update(state.value, true, null)
                viewModel.repository.fetch(40)
                    .onSuccess { list -> state.value = VideoState(4, list) }
                    .onFailure { error ->
                        state.value = VideoState.update(
                            state.value, false,
                            error.localizedMessage ?: "\u89c6\u9891\u52a0\u8f7d\u5931\u8d25"
                        )
                    }
            }
            10 -> p.v0_2.c1(receiver as p.v0_2)
            11 -> {
                val first = kotlin.jvm.internal.w_2()
                val second = kotlin.jvm.internal.w_2()
                val third = kotlin.jvm.internal.w_2()
                val node = receiver as q.t_2
                node.I.a.collect(d0.v_2(first, second, third, node, 3))
            }
            12 -> a.a_2.y(receiver as q.z_2, null)
            13 -> {
                val node = receiver as q.r0_2
                // Because S is nullable, k() is skipped when S is null.
                node.S?.k()
                // Runs until the coroutine is cancelled.
                while (true) {
                    if (node.N != null) {
                        // The context lookup is done before d() is called, and N is read again
                        // through ?.let because it may have become null in between.
                        r0.d_2.H(coroutineContext).y(b1.q_2(3, q.j_2.z))
                        node.N?.let { (it as q.c1_2).d() }
                    }
                    node.S?.k()
                }
            }
            14 -> (receiver as q2.c_2).b()
            15 -> {
                val node = receiver as w1.y_2
                node.K.invoke(node)
            }
            16 -> {
                // No initialize action is available here, so this always emits false.
                val action: w6.n1_2? = null
                (p1 as FlowCollector<Boolean>).emit(action == w6.n1_2.LAUNCH_INITIAL_REFRESH)
            }
            17 -> {
                val cache = (receiver as DetailViewModel).cache
                // This follows the same pattern as kind 4, applied to the detail cache.
                l0.a_2.k(cache.observe(), DataUpdate(null, null, 4))
            }
            else -> {
                val viewModel = receiver as SectionViewModel
                val state = viewModel.state
                // Before the suspending call, the state is updated with only the seventh boolean
                // argument set to true, and both outcomes afterwards pass it as false.
                state.value = SectionState.update(
                    state.value, null, null, null, false, false, true, false, null,
                    null, null, null, null, null, null, 8159
                )
                // On success an existing selectedId is kept, otherwise the first section's id is
                // used, and an empty list leaves it null.
                viewModel.repository.sections()
                    .onSuccess { list ->
                        val selectedId = state.value.selectedId ?: list.firstOrNull()?.id
                        state.value = SectionState.update(
                            state.value, null, null, null, false, false, false, false, null,
                            null, list, selectedId, null, null, null, 14815
                        )
                        if (selectedId != null) {
                            // The follow-up load runs in viewModelScope instead of this coroutine,
                            // so it is not awaited here, and when no id is selected it is never
                            // started.
                            viewModel.viewModelScope.launch(block = SectionAction(viewModel, selectedId, null, 1))
                        }
                    }
                    .onFailure { error ->
                        state.value = SectionState.update(
                            state.value, null, null, null, false, false, false, false, null,
                            null, null, null, null, null, l0.h_2.O(error).V(), 8159
                        )
                    }
            }
        }
        // Every kind except 0 and the early return in kind 6 ends here with Unit.
        return Unit
    }
}
