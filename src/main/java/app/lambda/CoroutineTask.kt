/*
 * Runs one of many suspending task bodies, chosen by an integer kind, using two captured values
 * and an optional receiver passed to invoke. Each branch casts p0, p1 or the receiver to the type
 * it expects, so a caller must pair each kind with matching values or a ClassCastException
 * follows. Most branches collect a flow, poll in a loop, or hand work to a repository or a
 * dispatcher. Only kinds 22 and 5 return a value, and every other kind yields Unit.
 */
package app.lambda

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.f0_2
import author.AuthorViewModel
import callbacks.CancellationCallback
import collection.ItemList
import com.lannelio.poetry.MainActivity
import com.lannelio.poetry.R
import common.errorOf
import common.forEachGesture
import cursor.CursorBlink
import cursor.CursorController
import cursor.CursorFrameCallback
import cursor.CursorLifecycle
import cursor.CursorTarget
import drag.DragHandler
import drag.DragTask
import flows.Flows
import flows.MappedFlow
import flows.SharedValue
import flows.WrappedFlow
import focus.FocusTarget
import frame.FrameTask
import gestures.detectTaps
import interaction.InteractionSource
import io.ktor.util.a_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layoutnode.findAncestor
import layoutnode.requireCoordinates
import app.measurement.MeasurementClient
import platform.AnimationPolicy
import platform.InputHost
import platform.InputSessionScope
import platform.WindowState
import platform.awaitLifecycle
import platform.compositionContextOf
import app.player.PlayerState
import player.PreviewPlayerState
import pointer.PointerScope
import popup.PopupFrameCallback
import popup.PopupWindowLayout
import app.poetry.UserPrefsViewModel
import repository.DailyItem
import repository.EntryItem
import runtime.CompositionRunner
import runtime.frameClockOf
import screen.FlowCallback
import screen.ScreenController
import screen.ScreenEvents
import screen.TextEvent
import selection.SelectionController
import selection.SelectionTask
import app.tasks.SuspendTask
import storage.TextTask
import tasks.BatchTask
import textfield.IndicationNode
import textfield.InteractionCollector
import textfield.TapCallback
import textfield.TextFieldState
import textfield.TextGestureTask
import textinput.InputSession
import topics.TopicsRepository
import topicsapi.TopicsRequest
import app.ui3.PurchaseViewModel
import viewmodel.SearchUiState
import viewmodel.SearchViewModel
import viewmodel.SelectionViewModel
import viewmodel.StorageViewModel
import viewmodel.ToastEvent

/**
 * Suspending task bodies selected by [kind]. [p0] and [p1] are the values captured
 * for the task; tasks that run on a receiver get it through [invoke].
 */
class CoroutineTask(
    val kind: Int,
    var p0: Any?,
    val p1: Any?,
) {
    /**
     * Any kind not listed, including unknown numbers, falls to the final branch, which treats p0
     * as a SelectionViewModel.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        when (kind) {
            1 -> {
                (p0 as MeasurementClient).api.registerSource(p1 as Uri)
            }
            // Searches with the query in p1 and writes either the results or an error text into
            // the UI state, marking it loaded in both cases.
            25 -> {
                val viewModel = p0 as SearchViewModel
                val state = viewModel.uiState
                val result = viewModel.repository.fetch(p1 as String)
                // A successful result replaces the whole state, so any earlier error is dropped.
                result.onSuccess { list ->
                    state.value = SearchUiState(results = list, loaded = true)
                }
                // On failure the state is rebuilt with only the error text, which also clears
                // earlier results.
                result.exceptionOrNull()?.let { e ->
                    state.value = SearchUiState(error = errorOf(e).displayText(), loaded = true)
                }
            }
            // Polls the preview player's position every 200 ms until the scope stops or the player
            // becomes null.
            17 -> {
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    val it = p1 as PreviewPlayerState
                    val player = it.player ?: break
                    val pos = player.currentPosition
                    // Negative positions are clamped, e.g. -1 becomes 0, so the UI never shows a
                    // negative time.
                    it.uiState.value = it.uiState.value.copy(currentPositionMs = if (pos < 0) 0L else pos)
                    delay(200)
                }
            }
            9 -> {
                // Waits 150 ms before asking for focus; any exception from requestFocus is caught
                // and ignored.
                delay(150)
                val target = p1 as FocusTarget
                runCatching { target.requestFocus() }
            }
            // Maps the controller's state through the selector, drops repeated values, and runs a
            // LaunchTask in the receiver scope for each distinct change.
            10 -> {
                val state = p1 as ScreenController
                val scope = receiver as CoroutineScope
                val source = state.state
                val selector = a_2(24)
                val mapped = MappedFlow(selector, source, null)
                val changes = Flows.distinctValues(WrappedFlow(3, mapped))
                Flows.collectEach(changes, LaunchTask(state, scope, null, 2))
            }
            15 -> {
                (p0 as SharedValue).collect(FlowCallback(1, p1 as WindowState))
            }
            23 -> {
                (receiver as PointerScope).awaitPointerScope(SelectionTask(0, null, p1 as (Any?) -> Unit))
            }
            // Starts the platform input, publishes a new InputSession, then suspends without ever
            // resuming, so the task ends only when cancelled, which runs the CancellationCallback.
            13 -> {
                val scope = receiver as InputSessionScope
                val host = p1 as InputHost
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val service = host.inputService
                    val platformInput = service.platformInput
                    // The input is started before the session is stored, so the stored session
                    // wraps an input that is already running.
                    platformInput.start()
                    service.session.set(InputSession(service, platformInput))
                    continuation.invokeOnCancellation(CancellationCallback(scope, 13, host))
                }
            }
            14 -> {
                val runner = p0 as CompositionRunner
                val view = p1 as View
                try {
                    // Suspends until the runner's state matches the SuspendTask check.
                    Flows.awaitMatch(runner.state, SuspendTask(2, null, 5))
                } finally {
                    // The tag is cleared only while the view still points at this runner, so a
                    // runner installed later is left in place; the finally block also runs on
                    // cancellation.
                    if (compositionContextOf(view) === runner) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
            12 -> {
                val node = p0 as IndicationNode
                val source = p1 as InteractionSource
                source.interactions.collect(InteractionCollector(ItemList(), 0, node))
            }
            // A child coroutine scope makes this call return only after every coroutine started
            // inside it has finished.
            24 -> {
                coroutineScope(TextGestureTask(receiver as PointerScope, p1 as TextFieldState, null))
            }
            7 -> {
                (p0 as ScreenEvents).events.collect(FlowCallback(0, p1 as (Any?) -> Unit))
            }
            4 -> {
                // Checks the popup's screen location after every frame and repositions it when it moved.
                val scope = receiver as CoroutineScope
                val trigger = p1 as PopupWindowLayout
                while (scope.isActive) {
                    if (coroutineContext[AnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    // Suspends until the next frame before each check, so the location is compared
                    // at most once per frame.
                    frameClockOf(coroutineContext).awaitFrame(PopupFrameCallback.instance)
                    // The locationOnScreen array is reused: its old values are copied out first,
                    // then overwritten in place by getLocationOnScreen.
                    val location = trigger.locationOnScreen
                    val oldX = location[0]
                    val oldY = location[1]
                    trigger.composeView.getLocationOnScreen(location)
                    // Example: stored (10, 20) and new (10, 24) differ in y, so the popup is
                    // repositioned; equal coordinates skip the update.
                    if (oldX != location[0] || oldY != location[1]) {
                        trigger.updatePosition()
                    }
                }
            }
            22 -> {
                // A failed search returns an empty list instead of throwing.
                return (p0 as AuthorViewModel).repository.search(p1 as String).getOrDefault(emptyList())
            }
            3 -> {
                (p1 as suspend (CoroutineScope) -> Unit).invoke(receiver as CoroutineScope)
            }
            6 -> {
                // The callback in p1 runs only after the SuspendTask has completed on the store's
                // dispatcher, back on the caller's context.
                withContext((p0 as UserPrefsViewModel).store.dispatcher(), SuspendTask(2, null, 1))
                (p1 as () -> Unit).invoke()
            }
            19 -> {
                val callback = p1 as CursorTarget
                // Waits one frame before reading layout changes; a null flow means nothing is
                // collected and the task returns at once.
                frameClockOf(coroutineContext).awaitFrame(FrameTask(3, CursorFrameCallback.instance))
                val layoutChanges = (p0 as CursorController).layoutChanges()
                if (layoutChanges != null) {
                    layoutChanges.collect(FlowCallback(2, callback))
                }
            }
            18 -> {
                val callback = p1 as DragHandler
                forEachGesture(receiver as PointerScope, DragTask(0, null, callback))
            }
            20 -> {
                // Cursor blink: stops the previous job, then toggles the alpha every 500 ms.
                val blink = p1 as CursorBlink
                (p0 as Job?)?.cancelAndJoin()
                // Joining the old job first keeps two loops from writing alpha at the same time.
                // The loop ends only when cancellation interrupts a delay, and the finally block
                // then leaves alpha at 0, hiding the cursor.
                try {
                    while (true) {
                        blink.alpha.set(1.0f)
                        delay(500)
                        blink.alpha.set(0.0f)
                        delay(500)
                    }
                } finally {
                    blink.alpha.set(0.0f)
                }
            }
            27 -> {
                (p0 as PurchaseViewModel).events.collect(FlowCallback(3, p1 as Context))
            }
            21 -> {
                val observer = p1 as f0_2
                awaitLifecycle(p0 as CursorLifecycle, observer)
            }
            2 -> {
                val activity = p1 as MainActivity
                // Any failure while refreshing purchases is caught and ignored.
                runCatching { activity.entitlementRepository.refreshPurchases() }
            }
            28 -> {
                val viewModel = p1 as PurchaseViewModel
                // A failed refresh is ignored, so the message reflects whatever purchase state was
                // already held.
                runCatching { viewModel.entitlementRepository.refreshPurchases() }
                // Pro is checked first, so when both flags are true the pro message is chosen.
                val message = if (viewModel.proState.state.value) {
                    "\u5df2\u6062\u590d:\u5fae\u8bd7 Pro"
                } else if (viewModel.adFreeState.state.value) {
                    "\u5df2\u6062\u590d:\u53bb\u5e7f\u544a"
                } else {
                    "\u6ca1\u6709\u53ef\u6062\u590d\u7684\u8d2d\u4e70"
                }
                // trySend does not suspend; if the channel cannot take the event, it is dropped.
                viewModel.eventChannel.trySend(ToastEvent(message))
            }
            // Same polling as kind 17 for the main player, every 250 ms, writing positionMs.
            16 -> {
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    val it = p1 as PlayerState
                    val player = it.player ?: break
                    val current = it.uiState.value
                    val pos = player.currentPosition
                    it.uiState.value = current.copy(positionMs = if (pos < 0) 0L else pos)
                    delay(250)
                }
            }
            // send suspends while the channel cannot accept another event.
            8 -> {
                (p0 as ScreenEvents).channel.send(TextEvent(p1 as String))
            }
            5 -> {
                return (p0 as TopicsRepository).api.fetchTopics(p1 as TopicsRequest)
            }
            11 -> {
                (p0 as PointerScope).detectTaps(onTap = TapCallback(p1 as SelectionController, 1))
            }
            0 -> {
                // Brings the bounds into view only when the node is attached; with no matching
                // ancestor a DefaultBringIntoViewParent for the node is used.
                val node = p0 as BringIntoViewNode
                if (node.isAttached) {
                    // If the inner node is detached the parent is null and nothing happens.
                    val parent = if (!node.node.isAttached) {
                        null
                    } else {
                        findAncestor(node, BringIntoViewNode.TraverseKey) as BringIntoViewParent?
                            ?: DefaultBringIntoViewParent(node)
                    }
                    if (parent != null) {
                        parent.bringChildIntoView(requireCoordinates(node), p1 as BringIntoViewBounds)
                    }
                }
            }
            26 -> {
                val userId = p1 as String
                withContext((p0 as StorageViewModel).store.dispatcher(), TextTask(userId, null, 3))
            }
            else -> {
                // Stores the given items, then clears the selection flag on every listed item.
                val viewModel = p0 as SelectionViewModel
                val local = viewModel.local
                val ids = p1 as ArrayList<*>
                // An empty id list skips the storage call, but the selection is still cleared
                // below.
                if (!ids.isEmpty()) {
                    withContext(local.dispatcher(), BatchTask(12, null, ids))
                }
                val state = viewModel.state
                val value = state.value
                // Each item is rebuilt unselected and selectedCount is reset, e.g. three selected
                // items become three unselected ones with a count of 0.
                val items = viewModel.state.value.items.map { item ->
                    when (item) {
                        is EntryItem -> EntryItem.unselect(item)
                        is DailyItem -> item.copy(selected = false)
                    }
                }
                state.value = value.copy(items = items, selectedCount = 0)
            }
        }
        // Kinds without their own return statement reach here and yield Unit.
        return Unit
    }
}
