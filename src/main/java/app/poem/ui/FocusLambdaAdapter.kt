/*
 * Runs one of thirty receiver-specific actions each time invoke is called, chosen by the caseIndex
 * fixed at construction. Most branches cast the receiver to a view model and either change its
 * state flow directly or launch a suspend call in its viewModelScope. A few act on Android views,
 * focus requesters or a player controller. Branch 26 drains a FocusInvalidationQueue in a fixed
 * order. Properties nodes are first resolved to the focus targets they reach. Event nodes are then
 * given a focus status or left to those targets, and finally every queued target is re-evaluated,
 * dispatched when needed, and the queue's onInvalidated callback runs.
 */
package app.poem.ui

import android.os.Build
import android.view.View
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.viewModelScope
import app.author.AuthorViewModel
import app.author.PoemListViewModel
import app.author.RelatedPoems
import app.author.RelatedPoems2
import app.capture.CaptureSessionWrapper
import app.compat.ContentCaptureHelper
import app.compat.ViewCompatHelper
import app.feed.FocusableView
import app.focus.FocusEventListenerNode
import app.focus.FocusEvents
import app.focus.FocusInvalidationQueue
import app.focus.FocusStatus
import app.focus.PropertiesNode
import app.focus.TargetNode
import app.modifier.ElementNode
import app.navigation.ResetHelper
import app.node.NodeTraversal
import app.node.WrapperNode
import app.playback.PlayerViewModel
import app.poem.PoemViewModel
import app.poetry4.PostUpdate
import app.poetry4.SignedInState
import app.runtime.Errors
import app.ui3.AuthViewModel
import app.ui3.ErrorResult
import app.ui3.Idle
import app.ui3.ProfileViewModel3
import app.ui3.PurchaseViewModel
import app.ui3.RecommendationViewModel
import app.ui3.ShelfViewModel
import app.ui3.VideoFlowViewModel
import app.ui4.PlayMode
import app.util.NodeVector
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.a_2
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Binds one receiver to one branch of invoke. The first six constructor arguments are forwarded to
 * the superclass in a different order (arity, flags, owner, receiver, name, signature), while
 * caseIndex stays here and selects the branch each time invoke runs; 0 to 28 have their own
 * branches and any other value falls to the last one.
 */
class FocusLambdaAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int,
) : j_2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature,
), a_2 {
    /**
     * Each branch casts receiver with as, so a receiver of the wrong type for the chosen index
     * throws ClassCastException before any work happens. Most branches return Unit; branch 3
     * returns a CaptureSessionWrapper or null, and branch 5 returns whatever findFocusTarget
     * yields.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (receiver as PhotoMatchViewModel).resetState()
                Unit
            }
            // Indices 1 and 2 run the same reset call, so either index gives the same result.
            1 -> {
                (receiver as ResetHelper).reset()
                Unit
            }
            2 -> {
                (receiver as ResetHelper).reset()
                Unit
            }
            // Returns a value rather than Unit: a wrapper around the view's content capture
            // session, or null when none is available.
            3 -> {
                val v = receiver as View
                // The flag is set only on API 30 and above; on API 29 the session is still looked
                // up, just without the flag.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatHelper.setFlag(v, 1)
                }
                // Below API 29 no session lookup is attempted and the branch yields null straight
                // away.
                if (Build.VERSION.SDK_INT >= 29) {
                    val session = ContentCaptureHelper.getSession(v)
                    if (session != null) {
                        CaptureSessionWrapper(session, v)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            4 -> {
                val requester = receiver as FocusableView
                // Checking both isFocused and hasFocus clears focus whether it sits on the
                // requester itself or on one of its descendants; otherwise clearFocus is skipped.
                if (requester.isFocused || requester.hasFocus()) {
                    requester.clearFocus()
                }
                Unit
            }
            5 -> (receiver as FocusableView).findFocusTarget()
            6 -> {
                val viewModel = receiver as PoemViewModel
                // The state is read once and this snapshot is passed to the launched call, so
                // later state changes do not reach that call.
                val state = viewModel.uiState.value
                val postId = state.post?.id
                if (postId != null) {
                    // Surrounding whitespace is trimmed before the blank test, so "  rain "
                    // becomes "rain", while "   " becomes blank and launches nothing.
                    val tagName = state.newComment.trim()
                        .toString()
                    if (!tagName.isBlank()) {
                        // Runs only when the post has an id and the trimmed text is non-blank; the
                        // fetch gets the snapshot, the post id and the trimmed text.
                        viewModel.viewModelScope.launch {
                            viewModel.fetchPoemsByTag(state, postId, tagName)
                        }
                    }
                }
                Unit
            }
            7 -> {
                val viewModel2 = receiver as AuthorViewModel
                val state3 = viewModel2.state
                // Flips showListView against the current value, so two calls in a row restore the
                // original layout.
                state3.value = state3.value.copy(
                    showListView = !state3.value.showListView,
                )
                Unit
            }
            8 -> {
                val viewModel5 = receiver as AuthorViewModel
                // A press while a refresh is running is ignored, so loads do not pile up.
                if (!viewModel5.state.value.isRefreshing) {
                    // The edge is read before launching, so the load uses the edge current at the
                    // press even if it changes before the coroutine starts.
                    val edge = viewModel5.edge
                    viewModel5.viewModelScope.launch {
                        viewModel5.loadEdgesAndNeighborsFromCards(true, edge)
                    }
                }
                Unit
            }
            9 -> {
                val viewModel3 = receiver as AuthorViewModel
                val state4 = viewModel3.state
                // Only selectedNode is cleared; every other field is copied unchanged.
                state4.value = state4.value.copy(
                    selectedNode = null,
                )
                Unit
            }
            10 -> {
                val viewModel4 = receiver as AuthorViewModel
                // The running load job, if any, is cancelled before its related poems are reset,
                // so the cancellation comes first and the reset comes after.
                viewModel4.loadJob?.cancel()
                val state5 = viewModel4.state
                // Clears the selected edge and replaces relatedPoems with a fresh RelatedPoems2 in
                // a single state write.
                state5.value = state5.value.copy(
                    selectedEdge = null,
                    relatedPoems = RelatedPoems2(),
                )
                Unit
            }
            11 -> {
                val viewModel6 = receiver as PoemListViewModel
                // Same order as branch 10: cancel the pending job first, then reset relatedPoems
                // to an empty RelatedPoems.
                viewModel6.job?.cancel()
                val state8 = viewModel6.mutableState
                state8.value = state8.value.copy(
                    relatedPoems = RelatedPoems(),
                )
                Unit
            }
            12 -> {
                val flow = (receiver as AuthViewModel).uiState
                // Only an ErrorResult is reset to Idle; any other state, such as one still in
                // progress, is left alone. Branch 13 does the same.
                if (flow.value is ErrorResult) {
                    flow.value = Idle
                }
                Unit
            }
            13 -> {
                val flow = (receiver as AuthViewModel).uiState
                if (flow.value is ErrorResult) {
                    flow.value = Idle
                }
                Unit
            }
            14 -> {
                val viewModel = receiver as ProfileViewModel3
                val flow = viewModel.mutableUiState
                // The session is read from the session store at the moment of the call, and any
                // state other than SignedInState counts as signed out.
                val session = viewModel.authRepository.sessionStore.session.value as? SignedInState
                if (session == null) {
                    // When signed out, only the message field is set and no creation starts.
                    flow.value =
                        flow.value.copy(
                            message = "请先登录。",
                        )
                } else {
                    // The key name is "Android Key " followed by the current time in the
                    // Asia/Shanghai zone, formatted with ProfileViewModel3.DATE_FORMATTER, so keys
                    // created at different moments get different labels.
                    val keyName = "Android Key ${OffsetDateTime.now(ZoneId.of("Asia/Shanghai")).format(
                        ProfileViewModel3.DATE_FORMATTER
                    )}"
                    // isCreating is set to true before the coroutine is launched, so the flag is
                    // already in state when createApiKey starts.
                    flow.value = flow.value.copy(
                        isCreating = true,
                    )
                    viewModel.viewModelScope.launch {
                        viewModel.createApiKey(keyName)
                    }
                }
                Unit
            }
            15 -> {
                (receiver as ProfileViewModel3).clearErrorMessage()
                Unit
            }
            16 -> {
                (receiver as ProfileViewModel3).clearErrorMessage()
                Unit
            }
            17 -> {
                (receiver as ProfileViewModel3).clearMessage()
                Unit
            }
            18 -> {
                (receiver as ProfileViewModel3).clearMessage()
                Unit
            }
            19 -> {
                val viewModel = receiver as PurchaseViewModel
                // Restoring purchases is a suspend call, so it runs in the view model's scope.
                viewModel.viewModelScope.launch {
                    viewModel.restorePurchases()
                }
                Unit
            }
            20 -> {
                val shelfViewModel = receiver as ShelfViewModel
                // Only PostUpdate items contribute ids, kept in list order; for example, items
                // [PostUpdate id 5, another kind, PostUpdate id 9] give [5, 9].
                val shelfPostIds = shelfViewModel.mutablePoemsFlow.value.items.filterIsInstance<PostUpdate>()
                    .map { it.post.id }
                // An empty shelf, or one with no PostUpdate items, launches nothing.
                if (shelfPostIds.isNotEmpty()) {
                    shelfViewModel.viewModelScope.launch {
                        shelfViewModel.fetchShelfPosts(shelfPostIds)
                    }
                }
                Unit
            }
            21 -> {
                (receiver as ShelfViewModel).reload()
                Unit
            }
            22 -> {
                (receiver as ShelfViewModel).reload()
                Unit
            }
            23 -> {
                val viewModel = receiver as VideoFlowViewModel
                // Indices 23, 24 and 25 each launch one suspend call in their view model's scope
                // and return at once.
                viewModel.viewModelScope.launch {
                    viewModel.fetch()
                }
                Unit
            }
            24 -> {
                val viewModel = receiver as VideoFlowViewModel
                viewModel.viewModelScope.launch {
                    viewModel.clearPreferredVideo()
                }
                Unit
            }
            25 -> {
                val viewModel = receiver as RecommendationViewModel
                viewModel.viewModelScope.launch {
                    viewModel.consumeCurrentRecommendation()
                }
                Unit
            }
            26 -> {
                // Three passes run in order. The properties pass adds targets to targetNodes, and
                // the event pass depends on them. The event pass fills invalidatedTargets, and the
                // target pass depends on that. Each set is cleared after its pass.
                val queue = receiver as FocusInvalidationQueue
                val eventNodes = queue.eventNodes
                val invalidatedTargets = queue.invalidatedTargets
                val targetNodes = queue.targetNodes
                val propertiesNodes = queue.propertiesNodes

                // Each metadata word covers 8 slots; a slot byte below 0x80 marks a filled entry.
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // The last metadata word is not scanned as a group of its own; with 3 words
                // lastPropertiesGroup is 1 and groups 0 and 1 are scanned, and with fewer than 2
                // words nothing is scanned.
                val lastPropertiesGroup = propertiesMetadata.size - 2
                if (lastPropertiesGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = propertiesMetadata[group]
                        // A group is skipped when every one of its eight bytes has its high bit
                        // set and its low bit clear; any other group is scanned slot by slot.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last one; with
                            // lastPropertiesGroup 1, group 0 computes (-1).inv() ushr 31 = 0 and
                            // scans 8, and group 1 computes (0).inv() ushr 31 = 1 and scans 7.
                            val slots = 8 - ((group - lastPropertiesGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // The low byte of word belongs to the current slot; shifting word
                                // right by 8 at the end of the loop brings the next slot's byte
                                // down.
                                if ((word and 0xffL) < 128L) {
                                    val propertiesOwner =
                                        (propertiesElements[(group shl 3) + slot] as PropertiesNode) as ElementNode
                                    var visiting: ElementNode? = propertiesOwner.node
                                    // A detached properties node adds no targets and is simply
                                    // dropped when the set is cleared.
                                    if (visiting.isAttached) {
                                        // Collect focus targets on the node itself and its delegates.
                                        var stack: NodeVector<ElementNode>? = null
                                        // Walks the node and its delegates. A TargetNode is
                                        // recorded and not entered. A WrapperNode carrying the
                                        // 0x400 kind bit is expanded into its delegates that carry
                                        // the bit. Any other node ends this step, and the walk
                                        // continues from the stack.
                                        while (visiting != null) {
                                            if (visiting is TargetNode) {
                                                targetNodes.add(visiting)
                                            } else if ((visiting.kindSet and 0x400) != 0 && visiting is WrapperNode) {
                                                var delegate = visiting.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // With exactly one matching delegate the walk steps
                                                        // onto it without the stack. From the second match
                                                        // on, the current node and each further match are
                                                        // pushed. For delegates D1 (bit), D2 (no bit), D3
                                                        // (bit), D1 becomes current, then D1 and D3 are both
                                                        // pushed.
                                                        if (++count == 1) {
                                                            visiting = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ElementNode>(16))
                                                            }
                                                            if (visiting != null) {
                                                                stack.add(visiting)
                                                                visiting = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // A single match is already in visiting, so the loop
                                                // repeats on it instead of popping.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // The next pending node comes from the stack through
                                            // NodeTraversal.pop, and the walk ends when that
                                            // yields null.
                                            visiting = NodeTraversal.pop(stack)
                                        }
                                        // Collect the nearest focus targets among the children.
                                        val first = propertiesOwner.node
                                        if (!first.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Depth-first walk of the descendants, holding pending
                                        // branches in a vector that starts with room for 16.
                                        val branches = NodeVector(arrayOfNulls<ElementNode>(16))
                                        val firstChild = first.child
                                        // With no child in its own chain, the node's next branches
                                        // come from NodeTraversal.addChildren instead.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, first)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Branches are taken from the end of the vector, so
                                            // the ones added last are visited first.
                                            var branch: ElementNode? = branches.removeAt(branches.size - 1)
                                            // When the aggregate kinds below this branch lack the
                                            // 0x400 bit, nothing in its chain is examined and its
                                            // next branches are queued instead.
                                            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                                continue
                                            }
                                            // Walks down the chain to the first node carrying the
                                            // 0x400 bit, collects targets from it and its
                                            // delegates as above, then stops; nodes beneath that
                                            // match are not searched on this branch.
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var branchStack: NodeVector<ElementNode>? = null
                                                    while (branch != null) {
                                                        if (branch is TargetNode) {
                                                            targetNodes.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is WrapperNode) {
                                                            var delegate = branch.delegate
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = NodeVector(arrayOfNulls<ElementNode>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch)
                                                                            branch = null
                                                                        }
                                                                        branchStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = NodeTraversal.pop(branchStack)
                                                    }
                                                    // After the first matching node of a chain is
                                                    // handled, the rest of that chain is skipped.
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastPropertiesGroup) {
                            break
                        }
                        group++
                    }
                }
                // Properties nodes are done; the targets they produced stay in targetNodes for the
                // next two passes.
                propertiesNodes.clear()

                // Same group and slot scan as above, over the queued focus event listeners.
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val lastEventGroup = eventMetadata.size - 2
                if (lastEventGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slots = 8 - ((group - lastEventGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventListenerNode
                                    val eventOwner = eventNode as ElementNode
                                    var visiting: ElementNode? = eventOwner.node
                                    val attached = visiting.isAttached
                                    val inactive = FocusStatus.Inactive
                                    // A detached listener is told Inactive and no search is done.
                                    if (!attached) {
                                        eventNode.onFocusEvent(inactive)
                                    } else {
                                        // The search goes over the listener's own node, its
                                        // delegates and its nearest descendants, as in the
                                        // properties pass. It tracks the last target seen, whether
                                        // more than one was found, and whether any of them is
                                        // pending in targetNodes.
                                        var lastTarget: TargetNode? = null
                                        var stack: NodeVector<ElementNode>? = null
                                        var multipleTargets = false
                                        var requiresUpdate = true
                                        while (visiting != null) {
                                            if (visiting is TargetNode) {
                                                val target: TargetNode = visiting
                                                if (lastTarget != null) {
                                                    // Set on the second target found; for targets A then
                                                    // B, the listener's status comes from
                                                    // FocusEvents.stateOf rather than from B alone.
                                                    multipleTargets = true
                                                }
                                                // A target still pending is recorded in
                                                // invalidatedTargets and the direct update is
                                                // dropped. The target pass then dispatches it even
                                                // if its status does not change.
                                                if (targetNodes.contains(target)) {
                                                    invalidatedTargets.add(target)
                                                    requiresUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((visiting.kindSet and 0x400) != 0 && visiting is WrapperNode) {
                                                var delegate = visiting.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            visiting = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ElementNode>(16))
                                                            }
                                                            if (visiting != null) {
                                                                stack.add(visiting)
                                                                visiting = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            visiting = NodeTraversal.pop(stack)
                                        }
                                        val first = eventOwner.node
                                        if (!first.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = NodeVector(arrayOfNulls<ElementNode>(16))
                                        val firstChild = first.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, first)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        // Same descendant walk as in the properties pass, here
                                        // also counting targets toward the listener's status.
                                        while (branches.isNotEmpty()) {
                                            var branch: ElementNode? = branches.removeAt(branches.size - 1)
                                            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var branchStack: NodeVector<ElementNode>? = null
                                                        while (branch != null) {
                                                            if (branch is TargetNode) {
                                                                val target: TargetNode = branch
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    invalidatedTargets.add(target)
                                                                    requiresUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((branch.kindSet and 0x400) != 0 && branch is WrapperNode) {
                                                                var delegate = branch.delegate
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = NodeVector(arrayOfNulls<ElementNode>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.add(branch)
                                                                                branch = null
                                                                            }
                                                                            branchStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = NodeTraversal.pop(branchStack)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // Only listeners with no pending target are updated here.
                                        // Several targets give the combined state, exactly one
                                        // gives that target's status, and none gives Inactive.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (multipleTargets) {
                                                    FocusEvents.stateOf(eventNode)
                                                } else if (lastTarget != null) {
                                                    lastTarget.focusStatus
                                                } else {
                                                    inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastEventGroup) {
                            break
                        }
                        group++
                    }
                }
                // Listeners are cleared only after all of them are handled, while targetNodes
                // still holds the targets the target pass needs.
                eventNodes.clear()

                // Final pass over every queued target, whether queued directly or added by the
                // properties pass.
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val lastTargetGroup = targetMetadata.size - 2
                if (lastTargetGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slots = 8 - ((group - lastTargetGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as TargetNode
                                    // Detached targets are skipped without dispatch.
                                    if (target.isAttached) {
                                        val previousStatus = target.focusStatus
                                        target.invalidateFocus()
                                        // A dispatch happens when invalidateFocus changes the
                                        // status, or when an event listener left this target to be
                                        // dispatched here, even with no change.
                                        if (previousStatus != target.focusStatus || invalidatedTargets.contains(target)) {
                                            FocusEvents.dispatch(target)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastTargetGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both target sets are cleared before onInvalidated runs, so the callback sees an
                // empty queue.
                targetNodes.clear()
                invalidatedTargets.clear()
                queue.onInvalidated.invoke()
                // If onInvalidated or a dispatch queued new nodes during the passes, the non-empty
                // set is reported through Errors.throwIllegalState.
                if (!propertiesNodes.isEmpty()) {
                    Errors.throwIllegalState("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Errors.throwIllegalState("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    Errors.throwIllegalState("Unprocessed FocusTarget nodes")
                }
                Unit
            }
            27 -> {
                val callback = receiver as b_2
                // c is invoked only when f reports Inactive; any other status does nothing.
                if (callback.f.focusStatus == FocusStatus.Inactive) {
                    callback.c.invoke()
                }
                Unit
            }
            28 -> {
                val controller = (receiver as PlayerViewModel).controller
                val player = controller.player
                // Playing pauses the player. A paused player, or no player at all, falls through
                // to controller.play().
                if (player != null && player.isPlaying()) {
                    controller.player?.setPlaying(false)
                } else {
                    controller.play()
                }
                Unit
            }
            else -> {
                // Reached by every caseIndex outside 0 to 28, not just 29.
                val state = (receiver as PlayerViewModel).mutableState
                // update reapplies the lambda if the state changes concurrently. The mode moves to
                // the next entry and wraps around; with three modes, ordinal 2 gives (2 + 1) % 3 =
                // 0, back to the first.
                state.update { current ->
                    current.copy(
                        playMode = PlayMode.entries[(current.playMode.ordinal + 1) % PlayMode.entries.size],
                    )
                }
                Unit
            }
        }
    }
}
