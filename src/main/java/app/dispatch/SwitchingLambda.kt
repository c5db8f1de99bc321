/*
 * Packs many unrelated two-argument callbacks into one function object: the integer tag, fixed at
 * construction, picks the branch that invoke runs. Each branch casts captured and the two
 * arguments to the types it expects, then returns its own result, which is Unit for the rendering
 * branches. The branches cover saver checks, snapshot apply observers that feed pending changes,
 * the recomposer and a channel, composable content rendering, bottom-sheet anchors, rectangle hit
 * tests, alignment offsets and paging hints. Callers must pair each tag with a captured value and
 * arguments of the matching types, or a cast throws ClassCastException. Any tag other than 0 to 28
 * falls to the last branch.
 */
package app.dispatch

import android.graphics.RectF
import anchors.MapDraggableAnchors
import androidx.compose.foundation.layout.LayoutKt
import animation.EnterExitState
import animation.VisibilityScope
import composition.NodeKeys
import controls.ControlState
import drawing.DrawLayerBlock
import geometry.Offset
import graphics.Canvas
import graphics.RectConversions
import handles.HandlePosition
import handles.HandleState
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import layers.GraphicsLayer
import layout.Layout
import layout.RowPolicies
import layout.RowScopeInstance
import material.BoxDefaults
import material.DrawerContent
import material.EntitlementRepository
import material.ItemValidatorHandle
import material.ListState
import material.SheetState
import material.SheetValue
import motion.MotionContent
import node.CoordinatorCallbacks
import node.Energy
import node.LayoutNode
import node.OwnerLookup
import paging.HintPriority
import paging.HintState
import paging.LoadType
import paging.ViewportHint
import panels.ItemValidator
import panels.PanelHeader
import platform.ComposeView
import platform.PlatformContent
import platform.ViewHost
import pointer.PointerInputChange
import runtime.Composer
import runtime.ComposerKt
import runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerState
import runtime.SnapshotMutationPolicy
import screens.ScreenModel
import scroll.ScrollByBlock
import scroll.ScrollingNode
import sets.ScatterSetWrapper
import snapshots.PrefixedList
import snapshots.SnapshotMutableState
import snapshots.StateObjectImpl
import touch.TouchPoint
import ui.Alignment
import ui.BiasAlignment
import ui.BoxAlignment
import ui.ComposedModifier
import ui.ComposedModifierKt
import ui.Modifier
import ui.ModifierElement
import unit.Constraints
import unit.IntOffset
import unit.IntSize
import unit.LayoutDirection
import util.ScreenViews
import widgets.DragTarget
import widgets.WidgetContent
import widgets.WidgetViews

class SwitchingLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. It is never checked when set, so an unknown value silently
     * reaches the final branch.
     */
    val tag: Int
    /**
     * The object the selected branch works on. Its real type depends on tag and is only checked by
     * the casts inside invoke.
     */
    val captured: Any?

    constructor(
        tag: Int,
        captured: Any?
    ) : super(2) {
        this.tag = tag
        this.captured = captured
    }

    /**
     * The middle Int is accepted but not stored; only captured and tag are kept, in the opposite
     * parameter order to the first constructor.
     */
    constructor(captured: Any?, dummy: Int, tag: Int) : super(2) {
        this.tag = tag
        this.captured = captured
    }

    /**
     * Always uses tag 0, so invoke treats captured as the saver function of the first branch.
     */
    constructor(captured: Function2<*, *, *>) : super(2) {
        this.tag = 0
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (tag) {
        // Tag 0 runs the captured saver and checks each non-null item with scope.validator. A null
        // validator lets every item pass, because the safe call yields null rather than false. An
        // empty list returns null; otherwise the items are copied into a new ArrayList.
        0 -> run {
            val saver = this.captured as Function2<SaverScope, Any?, List<Any?>>
            val scope = p1 as SaverScope
            val value = p2

            val list = saver(scope, value)
            list.forEach { item ->
                if (item != null && scope.validator?.canBeSaved(item) == false) {
                    throw IllegalArgumentException("item can't be saved")
                }
            }
            if (list.isNotEmpty()) ArrayList(list) else null
        }
        1 -> run {
            // Tag 1 accepts only SnapshotMutableState values, so the saved form can rebuild a
            // state with the same mutation policy.
            val saver = this.captured as AuthResult
            val scope = p1 as SaverScope
            val snapshot = p2 as MutableState<Any?>

            if (snapshot !is SnapshotMutableState<*>) {
                throw IllegalArgumentException(
                    "If you use a custom MutableState implementation you have to " +
                        "write a custom Saver and pass it as a saver param to " +
                        "rememberSaveable()"
                )
            }
            // A null result from save makes this branch return null. Otherwise the saved value is
            // wrapped in a new state that carries the original policy.
            saver.save(scope, snapshot.value)?.let {
                ComposerKt.mutableStateOf(it, snapshot.policy as SnapshotMutationPolicy<Any?>)
            }
        }
        // Tag 2: pending holds null, a single set or a list of sets. For example, null becomes the
        // message itself, a set S1 becomes [S1, message], and [S1, S2] becomes [S1, S2, message].
        2 -> run {
            val message = p1 as Set<Any?>
            val prefixedList = this.captured as PrefixedList
            val pending = prefixedList.pendingChanges

            // Merges the applied set into the pending changes until the swap succeeds
            while (true) {
                val old = pending.get()
                val merged: Collection<Any?> = when (old) {
                    null -> message
                    is Set<*> -> listOf(old, message)
                    is List<*> -> (old as Collection<Any?>) + listOf(message)
                    else -> ComposerKt.composeRuntimeError("Unexpected notification")
                }
                // A failed compareAndSet means another thread changed pending first, so the loop
                // reads it again and retries. After a successful swap, drainChanges decides
                // whether onChangedExecutor is invoked, and return leaves invoke from inside the
                // loop.
                if (pending.compareAndSet(old, merged)) {
                    if (PrefixedList.drainChanges(prefixedList)) {
                        prefixedList.onChangedExecutor.invoke(ComposeScope(4, prefixedList))
                    }
                    return Unit
                }
            }
        }
        3 -> run {
            val block = this.captured as PanelHeader

            // Tags 3, 4, 6, 8, 11, 16, 20 and 25 all render captured content with the composer in
            // p1 and updateChangedFlags(1), and ignore p2. Tag 18 does the same but passes 7.
            block.render(ComposerKt.updateChangedFlags(1), p1 as Composer)
            Unit
        }
        4 -> run {
            val block = this.captured as ItemValidator

            block.render(ComposerKt.updateChangedFlags(1), p1 as Composer)
            Unit
        }
        // Tag 5 draws only while the node is attached. It runs the draw inside observeReads, so
        // state read during drawing is tracked against this layer. drawSkipped records whether
        // drawing was done.
        5 -> run {
            val canvas = p1 as Canvas
            val parentLayer = p2 as GraphicsLayer
            val layer = this.captured as Energy

            val node = layer.node
            if (node.isAttached()) {
                val observer = (OwnerLookup.requireOwner(node) as ComposeView).getSnapshotObserver()
                val scope = layer
                val block = DrawLayerBlock(layer, canvas, parentLayer)
                observer.observeReads(scope, CoordinatorCallbacks.onCommitAffectingLayer, block)
                layer.drawSkipped = false
            } else {
                layer.drawSkipped = true
            }
            Unit
        }
        6 -> run {
            val item = this.captured as ControlState
            val composer = p1 as Composer

            WidgetViews.controls(item, composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        7 -> run {
            // Tag 7 ignores p1 and passes only the drag offset on.
            val block = this.captured as DragTarget
            val dragAmount = p2 as Offset

            block.onDrag(dragAmount)
            Unit
        }
        8 -> run {
            val item = this.captured as WidgetContent

            item.render(ComposerKt.updateChangedFlags(1), p1 as Composer)
            Unit
        }
        // Tag 9 is a fold step that appends p2 to the accumulated modifier. A composed element is
        // first built by invoking its factory with the composer, and then its nested composed
        // parts are materialized too.
        9 -> run {
            val item = p1 as Modifier
            val other = p2 as ModifierElement
            val composer = this.captured as Composer

            var resolvedOther: Modifier = other
            if (resolvedOther is ComposedModifier) {
                val factory = resolvedOther.factory as Function3<Modifier, Composer, Int, Modifier>
                resolvedOther = ComposedModifierKt.materializeNested(
                    factory.invoke(Modifier, composer, 0),
                    composer
                )
            }
            item.then(resolvedOther)
        }
        // Tag 10: skipping happens only when the low two bits of changed equal 2 and the composer
        // is skipping. For example, changed 6 gives 6 and 3 = 2, so it may skip; changed 7 gives
        // 3, so it renders.
        10 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int

            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val block = this.captured as ViewHost
                block.render(0, composer)
            }
            Unit
        }
        11 -> run {
            val updater = this.captured as PlatformContent
            val composer = p1 as Composer

            updater.render(ComposerKt.updateChangedFlags(1), composer)
            Unit
        }
        // Tag 12 finds the next delimiter at or after startIndex without ignoring case. It returns
        // the index paired with a match length of 1, or null if none is found. For example, "a,b"
        // from 0 with ',' gives (1, 1).
        12 -> run {
            val text = p1 as CharSequence
            val startIndex = p2 as Int
            val delimiters = this.captured as CharArray

            text.indexOfAny(delimiters, startIndex, false)
                .takeIf { it >= 0 }
                ?.let { Pair(it, 1) }
        }
        // Tag 13: touch kind 28 tests plain rectangle overlap. Other kinds test whether the first
        // rectangle's center lies in the second, with left and top inclusive and right and bottom
        // exclusive.
        13 -> run {
            val first = p1 as RectF
            val second = p2 as RectF
            val touchPoint = this.captured as TouchPoint

            val rect = RectConversions.toComposeRect(first)
            val other = RectConversions.toComposeRect(second)

            when (touchPoint.kind) {
                // Example for the other kinds: a center at x 10 against a second rectangle
                // spanning 0 to 10 fails the x < right test and gives false.
                28 -> rect.overlaps(other)
                else -> {
                    val center = rect.center
                    center.x >= other.left &&
                        center.x < other.right &&
                        center.y >= other.top &&
                        center.y < other.bottom
                }
            }
        }
        // Tag 14 uses the same skip test as tag 10, then emits a layout node that places the
        // captured content in a row: start-arranged and vertically centered.
        14 -> run {
            val composer = p1 as Composer
            val changed = p2 as Int

            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Emits the captured content as a row node
                val arrangement = Layout.start
                val alignment: BiasAlignment = Alignment.centerVertically
                val content = this.captured as Function3<Any?, Composer, Int, Any?>
                val modifier = Modifier
                val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val compositionState = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materialize(modifier, composer)

                val factory = LayoutNode.nodeFactory
                // startReusableNode must be paired with end(true) below. When inserting, a new
                // node is created from the factory; otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                ComposerKt.setNodeValue(measurePolicy, LayoutNode.setMeasurePolicy, composer)
                ComposerKt.setNodeValue(compositionState, LayoutNode.setLocalMap, composer)
                val setKeyHash = LayoutNode.setKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs, which avoids needless node updates.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeKeys.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerKt.setNodeValue(materialized, LayoutNode.setModifier, composer)

                // The content receives the row scope, so row-only modifiers are available to it.
                content.invoke(RowScopeInstance, composer, 6)

                composer.end(true)
            }
            Unit
        }
        // Tag 15 treats p2 as the changed flags for the same skip test and shows an indicator with
        // the list's current index.
        15 -> run {
            val composer = p1 as Composer
            val version = p2 as Int
            val listState = this.captured as ListState

            if ((version and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val pagerElement = LayoutKt.sized(
                    Modifier,
                    BoxDefaults.defaultSize
                )
                val cacheProvider = listState.currentIndex()

                // The handle is rebuilt only when listState changes or nothing is remembered yet
                // (Composer.Empty). Otherwise the same instance is reused across recompositions.
                val changed = composer.changed(listState)
                var onChange = composer.rememberedValue()
                if (changed || onChange == Composer.Empty) {
                    onChange = ItemValidatorHandle(listState, 0)
                    composer.updateRememberedValue(onChange)
                }

                BoxDefaults.indicator(
                    pagerElement,
                    cacheProvider,
                    onChange as (Int) -> Unit,
                    composer,
                    6
                )
            }
            Unit
        }
        16 -> run {
            val block = this.captured as EntitlementRepository
            val composer = p1 as Composer

            block.render(ComposerKt.updateChangedFlags(1), composer)
            Unit
        }
        // Tag 17: with maxHeight 1000 and a sheet height of 800, the anchors are Hidden 1000,
        // partial 500 and Expanded 200. A height of 400 gets no partial anchor (400 is not above
        // 500) and gets Expanded 600.
        17 -> run {
            val sheetSize = p1 as IntSize
            val constraints = p2 as Constraints
            val partiallyExpanded = SheetValue.PartiallyExpanded
            val maxHeight = constraints.maxHeight.toFloat()
            val sheetState = this.captured as SheetState

            // Anchors for each sheet value, then the value to settle on
            val anchors = LinkedHashMap<SheetValue, Float>()
            anchors[SheetValue.Hidden] = maxHeight
            val height = sheetSize.height
            val heightPx = height.toFloat()
            if (heightPx > maxHeight / 2 && !sheetState.skipPartiallyExpanded) {
                anchors[partiallyExpanded] = maxHeight / 2.0f
            }
            // A zero height adds no Expanded anchor, leaving only Hidden. max clamps Expanded to 0
            // when the sheet is taller than maxHeight.
            if (height != 0) {
                anchors[SheetValue.Expanded] = Math.max(0.0f, maxHeight - heightPx)
            }
            val draggableAnchors = MapDraggableAnchors(anchors)

            // Ordinal 0 maps to Hidden. Ordinals 1 and 2 choose the first available anchor in this
            // order: partial, then Expanded, then Hidden. Any other ordinal throws
            // NoWhenBranchMatchedException.
            val target = when ((sheetState.draggableState.currentValue.value as SheetValue).ordinal) {
                0 -> SheetValue.Hidden
                1, 2 -> when {
                    anchors.containsKey(partiallyExpanded) -> partiallyExpanded
                    anchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                    else -> SheetValue.Hidden
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Pair(draggableAnchors, target)
        }
        18 -> run {
            val block = this.captured as DrawerContent
            val composer = p1 as Composer

            block.render(ComposerKt.updateChangedFlags(7), composer)
            Unit
        }
        // Tag 19 is true only when both current and target are PostExit and the transition is not
        // seeking.
        19 -> run {
            val current = p1 as EnterExitState
            val target = p2 as EnterExitState
            val postExit = EnterExitState.PostExit

            current == postExit && target == postExit &&
                !(this.captured as VisibilityScope).transition.isSeeking
        }
        20 -> run {
            val content = this.captured as MotionContent
            val composer = p1 as Composer

            content.render(ComposerKt.updateChangedFlags(1), composer)
            Unit
        }
        // Tag 21 records changes only while the recomposer state is at least Idle. Each item is
        // added unless it is a StateObjectImpl whose isReadIn(1) is false.
        21 -> run {
            val changed = p1 as Set<Any?>
            val recomposer = this.captured as Recomposer
            var continuation: CancellableContinuation<Unit>? = null

            // Records applied changes that were read during composition
            synchronized(recomposer.stateLock) {
                if ((recomposer.stateFlow.value as RecomposerState) >= RecomposerState.Idle) {
                    val invalidations = recomposer.snapshotInvalidations
                    // A ScatterSetWrapper is walked through its inner set. Both paths apply the
                    // same filter.
                    if (changed is ScatterSetWrapper) {
                        changed.set.forEach { item ->
                            if (item !is StateObjectImpl || item.isReadIn(1)) {
                                invalidations.add(item)
                            }
                        }
                    } else {
                        for (item in changed) {
                            if (item is StateObjectImpl && !item.isReadIn(1)) {
                                continue
                            }
                            invalidations.add(item)
                        }
                    }
                    // Any continuation returned here is resumed after the synchronized block, so
                    // stateLock is already released when it resumes.
                    continuation = recomposer.deriveStateLocked()
                }
            }
            continuation?.resume(Unit)
            Unit
        }
        // Tag 22 sends the whole set at most once, at the first qualifying item. trySend never
        // suspends, and its result is ignored, so a full or closed channel drops the set.
        22 -> run {
            val changed = p1 as Set<Any?>
            val channel = this.captured as Channel<Set<Any?>>

            // Forwards the set only if it holds a state object relevant to this reader
            if (changed is ScatterSetWrapper) {
                changed.set.forEach { item ->
                    if (item !is StateObjectImpl || item.isReadIn(4)) {
                        channel.trySend(changed)
                        return Unit
                    }
                }
                return Unit
            }
            if (changed.any { it !is StateObjectImpl || it.isReadIn(4) }) {
                channel.trySend(changed)
            }
            Unit
        }
        // Tag 23 consumes the pointer change and stores the value in the shared FloatRef, where
        // the code that holds the same ref can read it afterwards.
        23 -> run {
            val change = p1 as PointerInputChange
            val value = p2 as Float

            change.consume()
            (this.captured as Ref.FloatRef).element = value
            Unit
        }
        // Tag 24 launches the scroll in the node's coroutine scope and returns true at once,
        // without waiting for the scroll to run.
        24 -> run {
            val seconds = p1 as Float
            val nanoseconds = p2 as Float
            val scope = this.captured as ScrollingNode

            scope.coroutineScope.launch(block = ScrollByBlock(scope, seconds, nanoseconds, null))
            true
        }
        25 -> run {
            val screenModel = this.captured as ScreenModel
            val composer = p1 as Composer

            ScreenViews.show(screenModel, composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        // Tag 26 aligns vertically only: x is always 0, and y comes from aligning zero height
        // within the given height.
        26 -> run {
            val size = p1 as IntSize
            val alignment = this.captured as BiasAlignment

            val offsetY = alignment.align(0, size.height)
            IntOffset(0, offsetY)
        }
        // Tag 27 aligns zero-size content within the given size for the layout direction, which
        // yields the alignment point itself.
        27 -> run {
            val size = p1 as IntSize
            val layoutDirection = p2 as LayoutDirection
            val alignment = this.captured as BoxAlignment

            alignment.align(IntSize.Zero, size, layoutDirection)
        }
        // Tag 28 checks the prepend and append hint states independently. Each takes the captured
        // hint only when shouldReplace agrees for its load type, and then emits that hint with
        // tryEmit.
        28 -> run {
            val prependHint = p1 as HintState
            val appendHint = p2 as HintState
            val hint = this.captured as ViewportHint

            if (HintPriority.shouldReplace(hint, prependHint.value, LoadType.PREPEND)) {
                prependHint.value = hint
                prependHint.hintFlow.tryEmit(hint)
            }
            if (HintPriority.shouldReplace(hint, appendHint.value, LoadType.APPEND)) {
                appendHint.value = hint
                appendHint.hintFlow.tryEmit(hint)
            }
            Unit
        }
        else -> run {
            // Any other tag treats captured as a function from HandleState to HandlePosition and
            // returns its result.
            val value = p1 as HandleState
            (this.captured as Function1<HandleState, HandlePosition>).invoke(value)
        }
    }

}
