/*
 * Packs twenty unrelated suspend lambda bodies into one class, selected by kind: create copies the
 * captured slots into a fresh instance of the same kind, invoke calls create and then
 * invokeSuspend, and invokeSuspend runs the body inline or hands it to one of five private
 * helpers. Most bodies are resumable state machines in which label 0 means a fresh start. Before a
 * suspending call, a body saves into first to fourth the values it needs afterwards and advances
 * label. It returns COROUTINE_SUSPENDED when that call does, and on resume it reads the saved
 * slots back according to label. The bodies cover pointer and text input, a recomposer loop,
 * lifecycle-bound collection, poet detail and poet list loading, account saving, stored counters
 * and a seekable transition.
 */
@file:Suppress("UNCHECKED_CAST")

package app.poetry

import android.graphics.Bitmap
import android.view.View
import com.lannelio.poetry.data.model.PoetDto
import com.lannelio.poetry.data.remote.SupabaseGateway
import com.google.android.gms.internal.ads.sr0
import app.tasks.a1_2
import app.tasks.d1_2
import app.tasks.e1_2
import app.tasks.h2_2
import app.tasks.r1_2
import app.feed.u0_2
import app.author.PoetDetailUiState
import app.author.PoetDetailViewModel
import app.author.PoetRelation
import h0.h0_2
import app.ui3.AccountUiState
import app.ui3.AccountViewModel
import java.time.LocalDate
import java.util.concurrent.CancellationException
import jh.a0_2
import jh.b1_2
import jh.c0_2
import l2.f0_2
import app.poetry4.c2_2
import app.poetry4.s2_2
import p.n0_2
import p.n1_2
import p.u1_2
import app.poetry.model.Poet
import app.poetry.model.PoetGraph
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.poetry.model.k1_2
import r0.b2_2
import r0.i1_2
import r0.j1_2
import r0.l1_2
import r0.o0_2
import r0.p0_2
import r0.t0_2
import r0.w0_2
import r0.x0_2
import r2.x_2
import r2.y_2
import s.t1_2
import s.v0_2
import s.y1_2
import yd.b0_2

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 * The captured values and the values kept across suspension points live in [first] to [fifth].
 */
class PoetrySuspendLambda : de.i_2, me.n_2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor and never changed. create, invoke and invokeSuspend all branch on
     * it. Values 0 through 18 have their own branches, and any other value falls through to the
     * last branch, which create rebuilds as 19.
     */
    @JvmField val kind: Int
    /**
     * Holds a captured value or, for kinds 0, 3, 4, 6, 8, 11, 12, 14, 16, 17 and 18, the invoke
     * argument stored by create. Several bodies then overwrite it before suspending, to carry a
     * local across resumption.
     */
    @JvmField var first: Any? = null
    /**
     * Receives the invoke argument for kinds 5 and 19. Kind 5 later reuses it to hold the loaded
     * poet across its waits.
     */
    @JvmField var third: Any? = null
    /**
     * A captured value in most kinds. It is also a save slot: kind 5 keeps a deferred or list here
     * between waits, and kind 13 keeps its mutex here.
     */
    @JvmField var second: Any? = null
    /**
     * A captured value in most kinds. Only kind 8 writes it during a run, to hold a second
     * reference to its history holder.
     */
    @JvmField var fourth: Any? = null
    /**
     * The only value slot declared val, so it keeps its constructor argument for the whole run. It
     * holds inputs that every resumption reads, such as the poet name in kind 5 or the view model
     * in kind 8.
     */
    @JvmField val fifth: Any?
    @JvmField var label: Int = 0

    /**
     * Builds a kind 1 instance. The text state goes to first, the enabled state to third and the
     * field value to second, and create repeats exactly this order when it copies kind 1.
     */
    constructor(
        textState: d1_2,
        enabledState: t0_2<*>,
        fieldValue: y_2,
        offsetMapping: h0_2,
        imeOptions: r2.l_2,
        completion: be.d_2<Any?>?
    ) : super(2, completion) {
        kind = 1
        first = textState
        third = enabledState
        second = fieldValue
        fourth = offsetMapping
        fifth = imeOptions
    }

    /**
     * Kind 14 body. A fresh start claims the recomposer for the current job, registers an apply
     * observer, appends the recomposer info to the shared running set, calls q on each pending
     * composition, and then suspends on work built from fourth and fifth. Whether that work
     * finishes, fails or resumes, the shared exit path removes the observer, releases the
     * recomposer only if this job still owns it, and rethrows any failure it kept.
     */
    private fun runRecomposer(result: Any?): Any? {
        val suspended = ce.a_2.COROUTINE_SUSPENDED
        // Label 0 starts the body and 1 means the single suspension has returned. Any other value
        // reaches the resume-before-invoke error, as in every other branch of this class.
        val state = label
        val job: b1_2
        val unregister: b1.i_2
        // Holds a throwable from the flush or from the suspending call, so the cleanup below runs
        // before it is rethrown.
        var failure: Throwable? = null
        if (state == 0) {
            l0.a_2.H(result)
            // The job comes from the coroutineContext of the scope that create placed in first.
            job = c0_2.q((first as a0_2).coroutineContext)
            val recomposer = third as l1_2
            // The checks and the write of c all happen under recomposer.b, so two callers cannot
            // both see c as null and both claim the recomposer.
            synchronized(recomposer.b) {
                // A stored close cause is checked first and is rethrown as it is, ahead of the
                // shut-down and already-running errors.
                val closeCause = recomposer.d
                if (closeCause != null) {
                    throw closeCause
                }
                // Rejects every state that compares at or below ShuttingDown in the i1_2 ordering.
                if ((recomposer.r.value as i1_2).compareTo(i1_2.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                // A non-null c means another job already owns this recomposer. The exit path below
                // clears c only when it still equals the job stored here.
                if (recomposer.c != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.c = job
                recomposer.t()
            }
            // unregister, built a few lines below, wraps this same observer, so the exit path can
            // remove exactly what was added here.
            val applyObserver = a1.a_2(21, third as l1_2)
            b1.r_2.f(b1.p_2.y)
            synchronized(b1.r_2.b) {
                // Under the b1.r_2.b lock, the collection in b1.r_2.g is replaced by the result of
                // yd.n_2.T0 over the old collection and the observer; the old collection is not
                // changed in place.
                b1.r_2.g = yd.n_2.T0(b1.r_2.g as Collection<*>, applyObserver)
            }
            // Counts the compositions already handled. The loop below retries only before any
            // composition is reached, so index is still 0 whenever processing starts.
            var index = 0
            unregister = b1.i_2(0, applyObserver)
            val recomposerInfo = (third as l1_2).u
            // Retries until l1_2.v holds the updated set. A lost race rebuilds the update from the
            // newly read value instead of reusing the stale one.
            while (true) {
                // Registers this recomposer in the shared set of running recomposers.
                val running = l1_2.v
                val current = running.value
                var updated = current as x0.b_2
                val none = y0.b_2.a
                val links = updated.x
                // If the info is already present, updated stays identical to current, and the
                // compare-and-set below is skipped.
                if (!links.containsKey(recomposerInfo)) {
                    // With an empty set, the new entry becomes both the head g and the tail w and
                    // links to none on both sides.
                    if (updated.isEmpty()) {
                        val map = links.a(recomposerInfo, x0.a_2(none, none))
                        updated = x0.b_2(recomposerInfo, recomposerInfo, map)
                    } else {
                        // Otherwise the entry is appended after the tail w. The tail keeps its
                        // first link and takes the new entry as its second link; the new entry
                        // links back to the old tail with none after it; the head g is kept.
                        // Example: with head H and tail T, adding R gives head H, tail R, T linked
                        // to (T's first link, R) and R linked to (T, none).
                        val last = updated.w
                        val lastLinks = links.get(last)!! as x0.a_2
                        val map = links.a(last, x0.a_2(lastLinks.a, recomposerInfo)).a(recomposerInfo, x0.a_2(last, none))
                        updated = x0.b_2(updated.g, recomposerInfo, map)
                    }
                }
                // Only a failed j on a changed value restarts the loop. The identity check avoids
                // writing back a value that did not change.
                if (current !== updated && !running.j(current, updated)) {
                    continue
                }
                try {
                    val recomposer = third as l1_2
                    // The list returned by w() is taken under the recomposer lock, and each
                    // element's q is then called outside that lock.
                    val compositions = synchronized(recomposer.b) {
                        recomposer.w()
                    }
                    val size = compositions.size
                    while (index < size) {
                        (compositions[index] as r0.s_2).q()
                        index++
                    }
                    // Builds the long-running work from fourth and fifth. The job and the
                    // unregister handle go into first and second before suspending, because locals
                    // are lost once the body returns COROUTINE_SUSPENDED.
                    val work = o0.m_2(fourth as j1_2, fifth as p0_2, null, 4)
                    first = job
                    second = unregister
                    label = 1
                    if (c0_2.j(work, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // An error from the flush or from the work is kept, not thrown, so the exit
                    // path still removes the observer and releases the recomposer. Errors from the
                    // claim checks above are thrown before any of that was set up.
                    failure = e
                }
                break
            }
        } else {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the handle and the job come back from second and first, where they were
            // saved just before suspension.
            unregister = second as b1.i_2
            job = first as b1_2
            try {
                l0.a_2.H(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Exit path shared by completion, failure and resumption. The observer is removed first,
        // then ownership is dropped under the recomposer lock.
        unregister.e()
        val recomposer = third as l1_2
        synchronized(recomposer.b) {
            // Clears c only when it still holds this job; a different job stored in c is left in
            // place. t() is called in either case.
            if (recomposer.c === job) {
                recomposer.c = null
            }
            recomposer.t()
        }
        // o0_2.b receives the same info object that was added to the running set above.
        o0_2.b((third as l1_2).u)
        if (failure != null) {
            throw failure
        }
        return xd.a0_2.a
    }

    /**
     * Kind 15 body. It collects the g stream of the r9.j_2 in first with a d0.v_2 collector built
     * from the other four slots, and returns unit once collect returns. It needs no saved locals,
     * because nothing follows the single suspension.
     */
    private fun collectEvents(result: Any?): Any? {
        val suspended = ce.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            l0.a_2.H(result)
        } else {
            l0.a_2.H(result)
            val events = (first as r9.j_2).g
            val collector = d0.v_2(second as me.a_2<*>, third as me.k_2<*, *>, fourth as me.a_2<*>, fifth as b2_2<*>, 4)
            label = 1
            if (events.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return xd.a0_2.a
    }

    /**
     * Kind 16 body. Before calling dragTarget.a, it stores in dragTarget.e the value that s.j_2.M0
     * derives from the drag logic and direction, so that field is already set when the call
     * starts. The block passed to that call captures the job in fifth and the drag scope from
     * first, and the end callback is built from the same logic, target and direction.
     */
    private fun runDrag(result: Any?): Any? {
        // These three slots are read on every entry, including resumption, although only the fresh
        // start uses them.
        val direction = fourth as s.e_2
        val dragLogic = third as s.j_2
        val dragTarget = second as s.b2_2
        val suspended = ce.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            l0.a_2.H(result)
        } else {
            l0.a_2.H(result)
            val dragScope = first as s.l1_2
            dragTarget.e = s.j_2.M0(dragLogic, direction)
            val block = a1.k_2(dragLogic, fifth as b1_2, dragScope, 14)
            val onEnd = a0.i_2(dragLogic, dragTarget, direction, 8)
            label = 1
            if (dragTarget.a(block, onEnd, this) === suspended) {
                return suspended
            }
        }
        return xd.a0_2.a
    }

    /**
     * Kind 17 body, created by kind 3. It wraps the scope from first, the handlers in third and
     * fourth, and the press scope in fifth into a t1_2, then passes that and the pointer scope
     * from second to l0.j_2.n, suspending once.
     */
    private fun detectPresses(result: Any?): Any? {
        val suspended = ce.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            l0.a_2.H(result)
        } else {
            l0.a_2.H(result)
            val scope = first as a0_2
            val pointerScope = second as w1.y_2
            val detector = t1_2(scope, third as me.o_2<*, *, *, *>, fourth as me.k_2<*, *>, fifth as v0_2, null)
            label = 1
            if (l0.j_2.n(pointerScope, detector, this) === suspended) {
                return suspended
            }
        }
        return xd.a0_2.a
    }

    /**
     * Kind 18 body. A fresh start resets progress to 0 and reads an entry from the back stack
     * through yd.n_2.M0. It passes that entry, and then the second-to-last element, to
     * navigatorState.g, and collects the events in first with a collector built from the
     * in-progress state and progress. A normal end clears the flag and calls navigatorState.e with
     * the saved entry. A cancellation during collection only clears the flag and returns unit.
     */
    private fun trackBackProgress(result: Any?): Any? {
        val progress = fifth as w0_2
        val inProgress = fourth as t0_2<Boolean>
        val navigatorState = second as u6.i_2
        // The back stack needs at least two elements, because the fresh start reads index size -
        // 2. With one element that is index -1, and List.get throws IndexOutOfBoundsException.
        val backStack = third as b2_2<List<t6.k_2>>
        val suspended = ce.a_2.COROUTINE_SUSPENDED
        val state = label
        val entry: t6.k_2
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The entry is saved in first before suspending, replacing the events stream, which is
            // no longer needed once collect has started.
            entry = first as t6.k_2
            try {
                l0.a_2.H(result)
            } catch (e: CancellationException) {
                inProgress.value = false
                return xd.a0_2.a
            }
        } else {
            l0.a_2.H(result)
            val events = first as mh.h_2<*>
            // Progress is set to 0 before collection starts, so the collector always starts from
            // that value.
            progress.l(0.0f)
            entry = yd.n_2.M0(backStack.value) as t6.k_2
            navigatorState.g(entry)
            navigatorState.g(backStack.value.get(backStack.value.size - 2))
            try {
                val collector = e1_2(inProgress, 8, progress)
                first = entry
                label = 1
                if (events.collect(collector, this) === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                inProgress.value = false
                return xd.a0_2.a
            }
        }
        // The flag is cleared before navigatorState.e, so it is already false even if that call
        // throws a CancellationException.
        try {
            inProgress.value = false
            navigatorState.e(entry, false)
        } catch (e: CancellationException) {
            inProgress.value = false
        }
        return xd.a0_2.a
    }

    /**
     * Builds a fresh instance of the same kind from the current slots and the invoke argument
     * value. Kinds 1, 2, 7, 9, 10, 13 and 15 ignore value, kinds 5 and 19 put it in third, and the
     * rest put it in first. Because every slot mapping must match what its body reads, changing a
     * constructor's parameter order means changing the matching branch here too.
     */
    override fun create(value: Any?, completion: be.d_2<*>): be.d_2<xd.a0_2> {
        val continuation = completion as be.d_2<Any?>
        when (kind) {
            0 -> {
                // Kind 0 uses the second-to-fifth constructor with kind 0; the pointer scope
                // arrives later as value in first.
                val lambda = PoetrySuspendLambda(second as x0_2, third as t0_2<*>, fourth as t0_2<*>, fifth as t0_2<*>, continuation, 0)
                lambda.first = value
                return lambda
            }
            // Passes first, third, second in that order because the kind 1 constructor takes the
            // text state, enabled state and field value and stores them into first, third and
            // second.
            1 -> return PoetrySuspendLambda(first as d1_2, third as t0_2<*>, second as y_2, fourth as h0_2, fifth as r2.l_2, continuation)
            2 -> return PoetrySuspendLambda(first as a0.c_2, second as x_2, third as d1_2, fourth as h2_2, fifth as r2.q_2, continuation, 2)
            3 -> {
                // fifth is passed before fourth because the kind 3 constructor stores its third
                // argument in fifth and its fourth in fourth, so every slot keeps its meaning in
                // the copy.
                val lambda = PoetrySuspendLambda(second as oh.c_2<*>, third as t0_2<*>, fifth as u.i_2, fourth as t0_2<*>, continuation)
                lambda.first = value
                return lambda
            }
            4 -> {
                // third may be null; the kind 4 body calls it only when it is present.
                val lambda = PoetrySuspendLambda(second as u0_2, third as me.k_2<*, *>?, fourth as f0.c_2, fifth as f0.q_2, continuation, 4)
                lambda.first = value
                return lambda
            }
            5 -> {
                // Only the view model and the poet name are copied. third receives the scope value
                // that the body reads back as an a0_2.
                val lambda = PoetrySuspendLambda(fourth as PoetDetailViewModel, fifth as String, continuation, 5)
                lambda.third = value
                return lambda
            }
            6 -> {
                val lambda = PoetrySuspendLambda(
                    second as androidx.lifecycle.p_2,
                    third as androidx.lifecycle.o_2,
                    fourth as be.i_2,
                    fifth as mh.h_2<*>,
                    continuation,
                    6
                )
                lambda.first = value
                return lambda
            }
            // Kind 7 needs no invoke argument; the view model, draft and user id are all captured.
            7 -> return PoetrySuspendLambda(third as AccountViewModel, fourth as AccountUiState, fifth as String, continuation, 7)
            8 -> {
                // Only the view model in fifth is copied. first receives the scope value that the
                // label 0 step reads.
                val lambda = PoetrySuspendLambda(fifth as ja.t_2, continuation)
                lambda.first = value
                return lambda
            }
            9 -> return PoetrySuspendLambda(first as v8.i_2, second as k8.g_2, third as w8.g_2, fourth as k8.c_2, fifth as Bitmap?, continuation, 9)
            // Copies all five slots; the list in second is appended to in place by the body, so
            // both instances share it.
            10 -> return PoetrySuspendLambda(first as la.k_2, second as b1.w_2<*>, third as t0_2<*>, fourth as t0_2<*>, fifth as t0_2<*>, continuation, 10)
            11 -> {
                // first receives the scope; fourth and fifth hold the category source and the view
                // model that supplies the data source.
                val lambda = PoetrySuspendLambda(fourth as la.q_2, fifth as la.p_2, continuation, 11)
                lambda.first = value
                return lambda
            }
            12 -> {
                // label carries the primary limit, so it is passed through as a constructor
                // argument. The new instance therefore starts with that label instead of 0, and
                // this is why kind 12 makes no label state check.
                val lambda = PoetrySuspendLambda(second as z3.c_2<*>, label, third as kotlin.jvm.internal.u_2, fourth as z3.c_2<*>, fifth as z3.c_2<*>, continuation)
                lambda.first = value
                return lambda
            }
            // Reuses the target state kept in first instead of the invoke argument.
            13 -> return PoetrySuspendLambda(fourth as p.v0_2<*>, first, fifth as n1_2<*>, continuation)
            14 -> {
                // first receives the scope whose coroutineContext runRecomposer reads at the
                // start.
                val lambda = PoetrySuspendLambda(third as l1_2, fourth as j1_2, fifth as p0_2, continuation, 14)
                lambda.first = value
                return lambda
            }
            // Kind 15 captures all five slots and ignores value.
            15 -> return PoetrySuspendLambda(first as r9.j_2, second as me.a_2<*>, third as me.k_2<*, *>, fourth as me.a_2<*>, fifth as b2_2<*>, continuation, 15)
            16 -> {
                // first receives the drag scope that runDrag hands to the block.
                val lambda = PoetrySuspendLambda(second as s.b2_2, third as s.j_2, fourth as s.e_2, fifth as b1_2, continuation, 16)
                lambda.first = value
                return lambda
            }
            17 -> {
                // first receives the scope that detectPresses places in its t1_2.
                val lambda = PoetrySuspendLambda(second as w1.y_2, third as me.o_2<*, *, *, *>, fourth as me.k_2<*, *>, fifth as v0_2, continuation)
                lambda.first = value
                return lambda
            }
            18 -> {
                // Argument order follows the kind 18 constructor, which stores progress in fifth,
                // the back stack in third and the flag in fourth. first receives the events
                // stream.
                val lambda = PoetrySuspendLambda(second as u6.i_2, fifth as w0_2, third as t0_2<*>, fourth as t0_2<*>, continuation)
                lambda.first = value
                return lambda
            }
            else -> {
                // Any kind not listed above is rebuilt as 19, and value goes to third.
                val lambda = PoetrySuspendLambda(fourth as List<*>, fifth as ArrayList<*>, continuation, 19)
                lambda.third = value
                return lambda
            }
        }
    }

    /**
     * Each call gets a fresh instance from create, so each run has its own slots and starts at
     * label 0. Kind 12 is the exception: its label starts at its limit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 4 runs its body on the new instance and reports COROUTINE_SUSPENDED whatever
            // the body returned.
            4 -> {
                (create(p1, p2 as be.d_2<*>) as PoetrySuspendLambda).invokeSuspend(xd.a0_2.a)
                return ce.a_2.COROUTINE_SUSPENDED
            }
            // Kind 12 has no suspension point, so its body runs to the end and unit is returned
            // directly.
            12 -> {
                val lambda = create(p1, p2 as be.d_2<*>) as PoetrySuspendLambda
                val unit = xd.a0_2.a
                lambda.invokeSuspend(unit)
                return unit
            }
            else -> return (create(p1, p2 as be.d_2<*>) as PoetrySuspendLambda).invokeSuspend(xd.a0_2.a)
        }
    }

    /**
     * Dispatches on kind. Kinds 14 to 18 go to the private helpers and all other kinds run inline.
     * The locals declared here are shared by the branches: kind 11 raises minCapacity when sizing
     * its map, and kind 12 uses defaultLimit when no limit is stored.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var minCapacity = 16
        val defaultLimit = 0
        val unit = xd.a0_2.a
        when (kind) {
            // Kind 0 passes the pointer scope from first to y1_2.d, with null, an r_2 handler
            // built from the target state and the three other states, and 7, suspending once.
            0 -> {
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    l0.a_2.H(result)
                } else {
                    l0.a_2.H(result)
                    val pointerScope = first as w1.y_2
                    val targetState = second as x0_2
                    val pressedState = third as t0_2<*>
                    val firstState = fourth as t0_2<*>
                    val secondState = fifth as t0_2<*>
                    val onTap = r_2(targetState, pressedState, firstState, secondState, 0)
                    label = 1
                    if (y1_2.d(pointerScope, null, onTap, this, 7) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 1 collects the stream that r0.d_2.U builds from the enabled state in third, and
            // feeds each value to a d0.v_2 built from the text state, field value, offset mapping
            // and ime options. a1_2.i(textState) runs on every exit: after collect returns, and
            // before any error from the fresh start or from the resumed result is rethrown.
            1 -> {
                val textState = first as d1_2
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        l0.a_2.H(result)
                    } catch (e: Throwable) {
                        a1_2.i(textState)
                        throw e
                    }
                } else {
                    l0.a_2.H(result)
                    try {
                        val changes = r0.d_2.U(d0.s_2(third as t0_2<*>, 1))
                        val collector = d0.v_2(textState, second as y_2, fourth as h0_2, fifth as r2.l_2, 0)
                        label = 1
                        if (changes.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        a1_2.i(textState)
                        throw e
                    }
                }
                a1_2.i(textState)
                return unit
            }
            // Kind 2 computes a rectangle for the offset taken from the field value and passes it
            // to requester.a, suspending once.
            2 -> {
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    l0.a_2.H(result)
                } else {
                    l0.a_2.H(result)
                    val requester = first as a0.c_2
                    val fieldValue = second as x_2
                    val layoutState: d0.n1_2 = (third as d1_2).a
                    val textLayout: f0_2 = (fourth as h2_2).a
                    val offsetMapping = fifth as r2.q_2
                    label = 1
                    // fieldValue.b is converted by l2.h0_2.d and then mapped through
                    // offsetMapping.k before being compared with the text length.
                    val offset = offsetMapping.k(l2.h0_2.d(fieldValue.b))
                    val rect: j1.d_2
                    // An offset inside the text uses its own rectangle, and an offset at or past
                    // the end uses the rectangle for offset - 1. An empty text at offset 0 falls
                    // back to a rectangle built from 0, 0, 1 and the low 32 bits of the packed
                    // size returned by r1_2.b, converted to a float. Example: with length 5,
                    // offset 3 uses 3 and offset 5 uses 4.
                    if (offset < textLayout.a.a.g.length) {
                        rect = textLayout.b(offset)
                    } else if (offset != 0) {
                        rect = textLayout.b(offset - 1)
                    } else {
                        val size = r1_2.b(layoutState.b, layoutState.g, layoutState.h)
                        rect = j1.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val requestResult = requester.a(rect, this)
                    if (requestResult === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 3 wraps the pointer scope in a v0_2 and builds the press and tap handlers. It
            // then runs a kind 17 instance, created with a null completion, through c0_2.j; the
            // press detection itself happens in that kind 17 body.
            3 -> {
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    l0.a_2.H(result)
                } else {
                    l0.a_2.H(result)
                    val pointerScope = first as w1.y_2
                    val onPress = d0.y1_2(second as oh.c_2<*>, third as t0_2<*>, fifth as u.i_2, null)
                    val onTap = d0.o_2(fourth as t0_2<*>, 2)
                    label = 1
                    val pressScope = v0_2(pointerScope)
                    val scopeResult = c0_2.j(PoetrySuspendLambda(pointerScope, onPress, onTap, pressScope, null), this)
                    if (scopeResult === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 4 creates an f0.u_2 session for the view of inputHost. When e0.d_2.a is set it
            // also starts a block on the scope. It passes the session to the optional callback in
            // third and stores it in sessionHolder.c before calling inputHost.a. On resumption,
            // and whenever inputHost.a throws, the body ends by clearing sessionHolder.c and
            // throwing.
            4 -> {
                val sessionHolder = fourth as f0.c_2
                val inputHost = second as u0_2
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                val failure: Throwable = if (state == 0) {
                    l0.a_2.H(result)
                    val scope = first as a0_2
                    val view: View = inputHost.g
                    val inputMethodManager = f0.p_2(view)
                    val session = f0.u_2(inputHost.g, f0.b_2(fifth as f0.q_2), inputMethodManager)
                    if (e0.d_2.a) {
                        c0_2.x(scope, null, null, a0.g_2(sessionHolder, inputMethodManager, null, 19), 3)
                    }
                    val onSession = third as me.k_2<Any?, *>?
                    if (onSession != null) {
                        onSession.invoke(session)
                    }
                    // The holder is set only after the callback has run, and the code below resets
                    // it on every exit that reaches it.
                    sessionHolder.c = session
                    try {
                        label = 1
                        inputHost.a(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        l0.a_2.H(result)
                        throw sr0(0)
                    } catch (e: Throwable) {
                        e
                    }
                }
                sessionHolder.c = null
                throw failure
            }
            // Kind 5 loads the poet named in fifth and publishes PoetDetailUiState values through
            // viewModel.d.l. Label 1 resumes the poet fetch, and labels 2 to 4 resume the waits
            // for related poets, the graph and the works. Each of these labels restores from first
            // to third the values saved before its wait. A missing poet, or a failed fetch,
            // publishes a second state and returns before the three loads are created.
            5 -> {
                val poetName = fifth as String
                val viewModel = fourth as PoetDetailViewModel
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                var poet: Poet? = null
                var relatedPoets: List<*>? = null
                var graph: PoetGraph? = null
                var graphDeferred: jh.f0_2<*>? = null
                var worksDeferred: jh.f0_2<*>? = null
                var relatedResult: Any? = null
                var graphResult: Any? = null
                var worksResult: Any? = null
                // Labels 0 and 1 share the poet fetch and leave their result in poetResult for the
                // common code below.
                when (state) {
                    0, 1 -> {
                        val scope: a0_2
                        var poetResult: Any?
                        if (state != 0) {
                            scope = third as a0_2
                            poetResult = try {
                                l0.a_2.H(result)
                                val dto = result as PoetDto?
                                if (dto != null) l0.d_2.o0(dto) else null
                            } catch (e: Throwable) {
                                // A thrown fetch error is not rethrown: poetResult is assigned
                                // from l0.a_2.j(e), and an xd.m_2 result is then treated like a
                                // null poet.
                                l0.a_2.j(e)
                            }
                        } else {
                            l0.a_2.H(result)
                            scope = third as a0_2
                            viewModel.d.l(null, PoetDetailUiState(null, null, null, null, null, true, 479))
                            poetResult = try {
                                val dataSource = viewModel.b
                                // The scope is saved in third before suspending, because the label
                                // 1 branch reads it from there.
                                third = scope
                                label = 1
                                val fetched = (dataSource as SupabaseGateway).z(poetName, this)
                                if (fetched === suspended) {
                                    return suspended
                                }
                                val dto = fetched as PoetDto?
                                if (dto != null) l0.d_2.o0(dto) else null
                            } catch (e: Throwable) {
                                l0.a_2.j(e)
                            }
                        }
                        if (poetResult is xd.m_2) {
                            poetResult = null
                        }
                        poet = poetResult as Poet?
                        if (poet == null) {
                            viewModel.d.l(null, PoetDetailUiState(null, null, null, null, null, false, 415))
                            return unit
                        }
                        // All three loads are created before the first wait, then awaited in the
                        // order related, graph, works.
                        val relatedDeferred = c0_2.f(scope, null, fa.p0_2(viewModel, poetName, null, 1), 3)
                        graphDeferred = c0_2.f(scope, null, fa.p0_2(viewModel, poetName, null, 0), 3)
                        worksDeferred = c0_2.f(scope, null, a0.g_2(viewModel, poetName, null, 22), 3)
                        // Before each wait, the values still needed are moved into first to third,
                        // with a different layout for each label. Resume branches 2 to 4 must read
                        // them back from the same slots.
                        third = poet
                        first = graphDeferred
                        second = worksDeferred
                        label = 2
                        relatedResult = relatedDeferred.t(this)
                        if (relatedResult === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        worksDeferred = second as jh.f0_2<*>
                        graphDeferred = first as jh.f0_2<*>
                        poet = third as Poet?
                        l0.a_2.H(result)
                        relatedResult = result
                    }
                    3 -> {
                        relatedPoets = second as List<*>
                        worksDeferred = first as jh.f0_2<*>
                        poet = third as Poet?
                        l0.a_2.H(result)
                        graphResult = result
                    }
                    4 -> {
                        graph = second as PoetGraph
                        relatedPoets = first as List<*>
                        poet = third as Poet?
                        l0.a_2.H(result)
                        worksResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The checks state <= 2 and state <= 3 let a resumed body skip waits that have
                // already finished. At label 4 both blocks are skipped and worksResult comes from
                // the resume branch.
                if (state <= 2) {
                    relatedPoets = relatedResult as List<*>
                    third = poet
                    first = worksDeferred
                    second = relatedPoets
                    label = 3
                    graphResult = graphDeferred!!.L(this)
                    if (graphResult === suspended) {
                        return suspended
                    }
                }
                if (state <= 3) {
                    graph = graphResult as PoetGraph
                    third = poet
                    first = relatedPoets
                    second = graph
                    label = 4
                    worksResult = worksDeferred!!.L(this)
                    if (worksResult === suspended) {
                        return suspended
                    }
                }
                val works = worksResult as List<*>
                val nodes: Iterable<*> = graph!!.a
                // The map gets the computed capacity only when it is at least 16, and 16
                // otherwise. Example: if the computed value is 5, the map starts with 16.
                val capacity = b0_2.n0(yd.p_2.k0(nodes, 10))
                val mapCapacity = if (capacity >= 16) capacity else minCapacity
                val nodesByName = LinkedHashMap<Any?, Any?>(mapCapacity)
                // Nodes are keyed by a. A later node with the same a replaces the earlier value
                // but keeps the key's first position in the LinkedHashMap.
                for (node in nodes) {
                    nodesByName.put((node as PoetGraphNode).a, node)
                }
                val edges = graph.b
                // Groups the edges touching this poet by the poet on their other end.
                val edgesByPeer = LinkedHashMap<String?, MutableList<PoetGraphEdge>>()
                // An edge is kept when either end equals poetName, and it is grouped under the
                // other end. Example: with poetName A, the edges (A,B), (C,A) and (B,C) give
                // B:[(A,B)] and C:[(C,A)], and (B,C) is skipped. An edge (A,A) is grouped under A.
                for (edge in edges as List<PoetGraphEdge>) {
                    val source = edge.a
                    var peer = edge.b
                    if (poetName != source) {
                        if (poetName != peer) {
                            continue
                        }
                        peer = edge.a
                    }
                    var group = edgesByPeer.get(peer)
                    if (group == null) {
                        group = ArrayList()
                        edgesByPeer.put(peer, group)
                    }
                    group.add(edge)
                }
                val relations = ArrayList<PoetRelation>()
                for (entry in edgesByPeer.entries) {
                    val key = entry.key
                    val value = entry.value
                    // Peers with no node in nodesByName are dropped, so every relation built here
                    // pairs a node with all edges to that peer.
                    val node = nodesByName.get(key) as PoetGraphNode?
                    val relation: PoetRelation?
                    if (node == null) {
                        relation = null
                    } else {
                        relation = PoetRelation(node, value)
                    }
                    if (relation != null) {
                        relations.add(relation)
                    }
                }
                // Relations are sorted with the comparator fa.u_2(4). The poet, related poets,
                // sorted relations, node map and works are then published together in one state.
                val sortedRelations = yd.n_2.b1(relations, fa.u_2(4))
                viewModel.d.l(null, PoetDetailUiState(poet, relatedPoets, sortedRelations, nodesByName, works, false, 448))
                return unit
            }
            // Kind 6 rejects an INITIALIZED minimum state and returns at once when lifecycle.b()
            // is DESTROYED. Otherwise it runs an androidx.lifecycle.f0_2 built from the lifecycle,
            // the minimum state and a block that captures the producer scope from first, and it
            // suspends until that finishes.
            6 -> {
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    l0.a_2.H(result)
                } else {
                    l0.a_2.H(result)
                    val producerScope = first as r0.e1_2
                    val lifecycle = second as androidx.lifecycle.p_2
                    val minState = third as androidx.lifecycle.o_2
                    val block = a0.f_2(fourth as be.i_2, fifth as mh.h_2<*>, producerScope, null, 11)
                    label = 1
                    if (minState == androidx.lifecycle.o_2.INITIALIZED) {
                        throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                    }
                    val outcome: Any?
                    if (lifecycle.b() == androidx.lifecycle.o_2.DESTROYED) {
                        outcome = unit
                    } else {
                        val repeated = c0_2.j(androidx.lifecycle.f0_2(lifecycle, minState, block, null), this)
                        // Any result that is not COROUTINE_SUSPENDED becomes unit, so this branch
                        // returns only one of those two values.
                        outcome = if (repeated !== suspended) unit else repeated
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Kind 7 saves the draft's two inputs for the user id in fifth. Label 0 publishes a
            // copy of the draft and calls profileRepository.k. Label 1 takes the outcome from the
            // returned xd.n_2. If the outcome is not an xd.m_2, the inputs are stored on the view
            // model, accountRepository.j runs (label 2), and the state is republished with k
            // incremented. A non-null error from xd.n_2.a(outcome) is then published as text.
            7 -> {
                val draft = fourth as AccountUiState
                val secondaryInput = draft.c
                val primaryInput = draft.b
                var viewModel = third as AccountViewModel
                val uiState = viewModel.e
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                var refreshed = false
                when (state) {
                    0 -> {
                        l0.a_2.H(result)
                        val saving = AccountUiState.a(draft, null, null, null, null, null, false, true, false, null, 0, 1407)
                        uiState.l(null, saving)
                        val trimmedPrimary = fh.q_2.T0(primaryInput).toString()
                        // A result of length 0 is passed as null, so profileRepository.k receives
                        // null rather than an empty string for an empty input.
                        val primary = if (trimmedPrimary.length <= 0) null else trimmedPrimary
                        val trimmedSecondary = fh.q_2.T0(secondaryInput).toString()
                        val secondary = if (trimmedSecondary.length <= 0) null else trimmedSecondary
                        val profileRepository: c2_2 = viewModel.c
                        val userId = fifth as String
                        label = 1
                        outcome = profileRepository.k(userId, primary, secondary, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        l0.a_2.H(result)
                        // On resume the outcome is the g field of the xd.n_2 that the call
                        // returned.
                        outcome = (result as xd.n_2<*>).g
                    }
                    2 -> {
                        // Label 2 restores the outcome and the view model saved in first and
                        // second before accountRepository.j, and marks the refresh as done.
                        viewModel = second as AccountViewModel
                        outcome = first
                        l0.a_2.H(result)
                        refreshed = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resuming at label 2 sets refreshed first, so this block runs at most once per
                // run. viewModel.g and viewModel.h are recomputed from the draft at this point,
                // not carried over from label 0.
                if (!refreshed && outcome !is xd.m_2) {
                    viewModel.g = fh.q_2.T0(primaryInput).toString()
                    viewModel.h = fh.q_2.T0(secondaryInput).toString()
                    val accountRepository = viewModel.b
                    first = outcome
                    second = viewModel
                    label = 2
                    if (accountRepository.j(this) === suspended) {
                        return suspended
                    }
                    refreshed = true
                }
                if (refreshed) {
                    val latest = viewModel.e
                    // The copy is built from the latest value of viewModel.e, and k + 1 is read
                    // from that same value. Example: for k = 3 the published copy has 4.
                    val saved = AccountUiState.a(latest.value, null, null, null, null, null, false, false, false, null, viewModel.e.value.k + 1, 831)
                    latest.l(null, saved)
                }
                // The error text is applied on top of the current uiState value.
                val error = xd.n_2.a(outcome)
                if (error != null) {
                    val failed = AccountUiState.a(uiState.value, null, null, null, null, null, false, false, false, l0.h_2.O(error).V(), 0, 1407)
                    uiState.l(null, failed)
                }
                return unit
            }
            // Kind 8 loads the screen state for the view model in fifth. It first marks loading,
            // then asks repository.f for recent entries (label 1). A non-empty list supplies the
            // shown entry directly; otherwise repository.d (label 2) and repository.c (label 3)
            // provide today's entry and the history. repository.b (label 4) runs last in both
            // cases, and a thrown error or an xd.m_2 result from it publishes null.
            8 -> {
                val viewModel = fifth as ja.t_2
                val player = viewModel.c
                val repository: s2_2 = viewModel.b
                val uiState = viewModel.d
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                val energyResult: Any?
                if (state == 4) {
                    energyResult = try {
                        l0.a_2.H(result)
                        result as p9.e1_2?
                    } catch (e: Throwable) {
                        l0.a_2.j(e)
                    }
                } else {
                    var scope: a0_2? = null
                    var recent: Any? = null
                    var today: Any? = null
                    var history: Any? = null
                    var scenery: p9.j1_2? = null
                    var resultRef: kotlin.jvm.internal.y_2<Any?>? = null
                    var historyRef: kotlin.jvm.internal.y_2<Any?>? = null
                    when (state) {
                        0 -> {
                            l0.a_2.H(result)
                            scope = first as a0_2
                            // Each uiState update rebuilds its new value from a fresh read and
                            // repeats whenever uiState.j returns false, so an update never stores
                            // a value built from a stale read.
                            do {
                                val current = uiState.value
                            } while (!uiState.j(current, ja.r_2.a(current, true, null, null, null, null, false, null, null, null, null, 2046)))
                            first = scope
                            label = 1
                            recent = repository.f(this)
                            if (recent === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            scope = first as a0_2
                            l0.a_2.H(result)
                            recent = result
                        }
                        2 -> {
                            scope = first as a0_2
                            l0.a_2.H(result)
                            today = result
                        }
                        3 -> {
                            resultRef = fourth as kotlin.jvm.internal.y_2<Any?>
                            historyRef = third as kotlin.jvm.internal.y_2<Any?>
                            scenery = second as p9.j1_2?
                            l0.a_2.H(result)
                            history = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    var recentLoaded = false
                    if (state <= 1) {
                        val recentList = recent as List<k1_2>
                        if (!recentList.isEmpty()) {
                            // latest is made by a.a_2.l from the element that yd.n_2.C0 picks from
                            // the list. Its n goes to player.c and its e to viewModel.e.
                            val latest = a.a_2.l(yd.n_2.C0(recentList) as k1_2)
                            do {
                                val current = uiState.value
                                val updated = ja.r_2.a(current, false, latest, null, recentList, null, false, null, null, null, null, 2036)
                            } while (!uiState.j(current, updated))
                            player.c(latest.n)
                            viewModel.e(latest.e)
                            // Setting this skips the today and history requests below and goes
                            // straight to the last request.
                            recentLoaded = true
                        } else {
                            first = scope
                            label = 2
                            today = repository.d(this)
                            if (today === suspended) {
                                return suspended
                            }
                        }
                    }
                    if (!recentLoaded) {
                        if (state <= 2) {
                            scenery = today as p9.j1_2?
                            val ref = kotlin.jvm.internal.y_2<Any?>()
                            first = scope
                            second = scenery
                            third = ref
                            fourth = ref
                            label = 3
                            history = repository.c(30, this)
                            if (history === suspended) {
                                return suspended
                            }
                            resultRef = ref
                            historyRef = ref
                        }
                        resultRef!!.g = history
                        // Only a scenery whose e is non-null is checked. Its e is compared with
                        // the l of each saved entry.
                        if (scenery?.e != null) {
                            // Adds today's scenery to the history unless it is already there.
                            val saved = historyRef!!.g as Iterable<k1_2>
                            var alreadySaved = false
                            // An empty collection skips the scan and leaves alreadySaved false.
                            // Any other Iterable is scanned until the first match.
                            if (saved !is Collection<*> || !saved.isEmpty()) {
                                val iterator = saved.iterator()
                                while (iterator.hasNext()) {
                                    if (iterator.next().l == scenery.e) {
                                        alreadySaved = true
                                        break
                                    }
                                }
                            }
                            if (!alreadySaved) {
                                // A missing entry is rebuilt as a k1_2 stamped with
                                // LocalDate.now().toString(), the ISO yyyy-MM-dd form, and
                                // combined with the old list through yd.n_2.S0.
                                val savedOn = LocalDate.now().toString()
                                historyRef.g = yd.n_2.S0(
                                    l0.j_2.N(
                                        k1_2(
                                            scenery.a, savedOn, null, null, scenery.b, scenery.c, scenery.d,
                                            scenery.k, scenery.l, scenery.m, scenery.j, scenery.e, scenery.f, scenery.g, scenery.h, scenery.i,
                                            scenery.n, scenery.o, scenery.p, scenery.q
                                        )
                                    ),
                                    historyRef.g as Iterable<*>
                                )
                            }
                        }
                        do {
                            val current = uiState.value
                            val updated = ja.r_2.a(current, false, scenery, null, historyRef!!.g as List<k1_2>, null, false, null, null, null, null, 2036)
                        } while (!uiState.j(current, updated))
                        // With no scenery, null is passed to both player.c and viewModel.e.
                        player.c(scenery?.n)
                        viewModel.e(scenery?.e)
                    }
                    energyResult = try {
                        // The slots are cleared before the last request, so a run suspended at
                        // label 4 keeps no references to earlier results; the label 4 branch reads
                        // none of them.
                        first = null
                        second = null
                        third = null
                        fourth = null
                        label = 4
                        val energy = repository.b(this)
                        if (energy === suspended) {
                            return suspended
                        }
                        energy as p9.e1_2?
                    } catch (e: Throwable) {
                        l0.a_2.j(e)
                    }
                }
                // An xd.m_2 result becomes null energy. This last update passes false where the
                // label 0 update passed true.
                val energy = (if (energyResult is xd.m_2) null else energyResult) as p9.e1_2?
                do {
                    val current = uiState.value
                } while (!uiState.j(current, ja.r_2.a(current, false, null, null, null, energy, false, null, null, null, null, 2031)))
                return unit
            }
            // Kind 9 builds a q8.i_2 chain from the request in first, the g of second, 0, third
            // and fourth, with a flag that is true only when the Bitmap in fifth is non-null. It
            // returns whatever chain.b produces, including COROUTINE_SUSPENDED, rather than unit.
            9 -> {
                var outcome: Any? = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    l0.a_2.H(result)
                    outcome = result
                } else {
                    l0.a_2.H(result)
                    val request = first as v8.i_2
                    val chain = q8.i_2(
                        request, (second as k8.g_2).g, 0, request, third as w8.g_2,
                        fourth as k8.c_2, (fifth as Bitmap?) != null
                    )
                    label = 1
                    val proceeded = chain.b(request, this)
                    if (proceeded !== outcome) {
                        outcome = proceeded
                    }
                }
                return outcome
            }
            // Kind 10 calls the loader with the query in fourth and the current list size, and
            // appends only poets with ids it has not seen yet. If the flag in third is already
            // set, the call returns at once. Otherwise the flag is set, and it is cleared on every
            // exit, including a thrown load.
            10 -> {
                val loadedPoets = second as b1.w_2<Any?>
                val loadingState = third as t0_2<Boolean>
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        l0.a_2.H(result)
                    } catch (e: Throwable) {
                        loadingState.value = false
                        throw e
                    }
                    loaded = result
                } else {
                    l0.a_2.H(result)
                    if (loadingState.value) {
                        return unit
                    }
                    loadingState.value = true
                    val loader = first as la.k_2
                    val query = (fourth as t0_2<*>).value as String
                    val size = loadedPoets.size
                    label = 1
                    loaded = try {
                        loader.invoke(query, size, this)
                    } catch (e: Throwable) {
                        loadingState.value = false
                        throw e
                    }
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val fetched = loaded as List<*>
                // The ids of the poets already loaded seed knownIds. HashSet.add returns false for
                // an id already present, so fetched [2, 3, 3] against loaded [1, 2] yields only
                // [3].
                val knownIds = HashSet<Any?>()
                val iterator = loadedPoets.listIterator()
                while (iterator.hasNext()) {
                    knownIds.add((iterator.next() as p9.c0_2).a)
                }
                val freshPoets = ArrayList<Any?>()
                for (item in fetched) {
                    if (knownIds.add((item as p9.c0_2).a)) {
                        freshPoets.add(item)
                    }
                }
                // If no new poet came in, the flag in fifth is set to true instead of appending
                // anything.
                if (freshPoets.isEmpty()) {
                    (fifth as t0_2<Boolean>).value = true
                } else {
                    loadedPoets.addAll(freshPoets)
                }
                loadingState.value = false
                return unit
            }
            // Kind 11 walks the categories of the la.q_2 in fourth. For each one it requests
            // SupabaseGateway.R with 8 and converts each PoetDto with l0.d_2.o0. For a failed
            // request or conversion, the page is l0.a_2.j(failure), which becomes yd.v_2.g when it
            // is an xd.m_2. When the categories run out, poets are deduplicated by a, sorted with
            // la.n_2(0) and passed with 8 to yd.n_2.c1, and that result is returned.
            11 -> {
                var outcome: Any? = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                val categories: Iterator<*>
                val collected: MutableList<Any?>
                val scope: a0_2
                var fetched: Any? = null
                var failure: Throwable? = null
                var step = 0
                // On resume, the iterator, list and scope come back from third, second and first.
                // The result moves the loop to step 1, or to step 2 if reading it throws.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    categories = third as Iterator<*>
                    collected = second as MutableList<Any?>
                    scope = first as a0_2
                    try {
                        l0.a_2.H(result)
                        fetched = result
                        step = 1
                    } catch (e: Throwable) {
                        failure = e
                        step = 2
                    }
                } else {
                    l0.a_2.H(result)
                    scope = first as a0_2
                    categories = (fourth as la.q_2).c.iterator()
                    collected = ArrayList()
                    step = 0
                }
                // step 0 requests the next category, 1 maps a fetched page, 2 records a failed page.
                while (true) {
                    var page: Any? = null
                    when (step) {
                        0 -> {
                            if (categories.hasNext()) {
                                val category = categories.next() as l9.c_2
                                val viewModel = fifth as la.p_2
                                try {
                                    val dataSource = viewModel.b
                                    first = scope
                                    second = collected
                                    third = categories
                                    label = 1
                                    fetched = (dataSource as SupabaseGateway).R(category, 8, this)
                                    // A call that did not suspend moves straight to step 1 in the
                                    // same pass. Otherwise control reaches return outcome, which
                                    // still holds COROUTINE_SUSPENDED.
                                    if (fetched !== outcome) {
                                        step = 1
                                        continue
                                    }
                                } catch (e: Throwable) {
                                    failure = e
                                    step = 2
                                    continue
                                }
                            } else {
                                // As in kind 5, the map starts at 16 unless the computed value is
                                // 16 or more.
                                val capacity = b0_2.n0(yd.p_2.k0(collected, 10))
                                if (capacity >= 16) {
                                    minCapacity = capacity
                                }
                                val poetsById = LinkedHashMap<Any?, Any?>(minCapacity)
                                val iterator = collected.iterator()
                                while (iterator.hasNext()) {
                                    val poet = iterator.next()
                                    // Poets are keyed by a, so a poet listed under two categories
                                    // appears once: at the position of its first appearance,
                                    // holding the later object.
                                    poetsById.put((poet as Poet).a, poet)
                                }
                                outcome = yd.n_2.c1(yd.n_2.b1(poetsById.values, la.n_2(0)), 8)
                            }
                            return outcome
                        }
                        1 -> {
                            try {
                                val dtos = fetched as Iterable<*>
                                val poets = ArrayList<Any?>(yd.p_2.k0(dtos, 10))
                                page = poets
                                for (dto in dtos) {
                                    poets.add(l0.d_2.o0(dto as PoetDto))
                                }
                            } catch (e: Throwable) {
                                failure = e
                                step = 2
                                continue
                            }
                        }
                        else -> page = l0.a_2.j(failure!!)
                    }
                    if (page is xd.m_2) {
                        page = yd.v_2.g
                    }
                    collected.addAll(page as List<Any?>)
                    // Every page, empty or not, is appended before step returns to 0 for the next
                    // category.
                    step = 0
                }
            }
            // Kind 12 raises one of two stored counters. If the Int that preferences.c returns for
            // primaryKey (null counts as 0) is below the limit kept in label, preferences.f
            // receives it plus one. Otherwise the counter under secondaryKey is raised only while
            // it is below the Int stored under fifth, or 0 when that is missing. changed.g records
            // a write. Example: limit 3, primary 3, secondary 1 and a stored limit of 2 write
            // secondary 2; with no stored limit nothing changes.
            12 -> {
                val secondaryKey = fourth as z3.c_2<Int>
                val changed = third as kotlin.jvm.internal.u_2
                // No state check is made: this body never suspends, and its label holds the limit,
                // not a resume point.
                l0.a_2.H(result)
                val preferences = first as z3.b_2
                val primaryKey = second as z3.c_2<Int>
                val primaryStored = preferences.c(primaryKey) as Int?
                val primaryCount: Int
                if (primaryStored != null) {
                    primaryCount = primaryStored
                } else {
                    primaryCount = 0
                }
                // The primary limit is kept in the label slot.
                if (primaryCount < label) {
                    preferences.f(primaryKey, primaryCount + 1)
                    changed.g = true
                } else {
                    val secondaryStored = preferences.c(secondaryKey) as Int?
                    val secondaryCount: Int
                    if (secondaryStored != null) {
                        secondaryCount = secondaryStored
                    } else {
                        secondaryCount = 0
                    }
                    val secondaryLimit = preferences.c(fifth as z3.c_2<*>) as Int?
                    if (secondaryCount < (if (secondaryLimit != null) secondaryLimit else defaultLimit)) {
                        preferences.f(secondaryKey, secondaryCount + 1)
                        changed.g = true
                    }
                }
                return unit
            }
            // Kind 13 moves the seekable state to the target in first. A fresh start resets the
            // seekable when the target differs from its w value, then reads y under the E mutex.
            // If y equals the target, the run goes to step 3; otherwise it first waits for a frame
            // or for f1. The later steps may prepare the animation I, wait on c1, pass the target
            // to S0, wait on d1, and finish with j1(0).
            13 -> {
                val transition = fifth as n1_2<Any?>
                val targetState = first
                val seekable = fourth as p.v0_2<Any?>
                val suspended = ce.a_2.COROUTINE_SUSPENDED
                val state = label
                // 2: wait for the current animation, 3: animate towards the target, 4: snap to the target.
                var resumePoint: Int
                when (state) {
                    0, 1 -> {
                        val lockedState: p.v0_2<Any?>
                        val mutex: th.c_2
                        if (state != 0) {
                            lockedState = third as p.v0_2<Any?>
                            mutex = second as th.c_2
                            l0.a_2.H(result)
                        } else {
                            l0.a_2.H(result)
                            val current = seekable.w.value
                            // When the target changes, the order is: j1(0), then the transition
                            // receives the target and 0L, the old current value goes to S0, and
                            // only then is w set to the target.
                            if (targetState != current) {
                                p.v0_2.a1(seekable)
                                seekable.j1(0.0f)
                                transition.q(targetState)
                                transition.o(0L)
                                seekable.S0(current)
                                seekable.w.value = targetState
                            }
                            // The mutex is saved in second and the seekable in third, so a resume
                            // at label 1 can finish the locked read. The mutex is released in
                            // finally even if reading y throws.
                            mutex = seekable.E
                            second = mutex
                            third = seekable
                            label = 1
                            if (mutex.c(this) === suspended) {
                                return suspended
                            }
                            lockedState = seekable
                        }
                        val lockedTarget = try {
                            lockedState.y
                        } finally {
                            mutex.e(null)
                        }
                        if (targetState == lockedTarget) {
                            resumePoint = 3
                        } else {
                            second = null
                            third = null
                            label = 2
                            var animation: Any?
                            if (seekable.G == Long.MIN_VALUE) {
                                val frameCallback = seekable.J
                                animation = r0.d_2.H(context).y(frameCallback, this)
                                if (animation !== suspended) {
                                    animation = unit
                                }
                            } else {
                                animation = seekable.f1(this)
                                if (animation !== suspended) {
                                    animation = unit
                                }
                            }
                            if (animation === suspended) {
                                return suspended
                            }
                            resumePoint = 2
                        }
                    }
                    2 -> {
                        l0.a_2.H(result)
                        resumePoint = 2
                    }
                    3 -> {
                        l0.a_2.H(result)
                        resumePoint = 3
                    }
                    4 -> {
                        l0.a_2.H(result)
                        resumePoint = 4
                    }
                    5 -> {
                        l0.a_2.H(result)
                        seekable.j1(0.0f)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // resumePoint chains the steps, so a resume at label 2 runs e1 and then continues
                // into step 3 in the same pass.
                if (resumePoint == 2) {
                    label = 3
                    if (p.v0_2.e1(seekable, this) === suspended) {
                        return suspended
                    }
                    resumePoint = 3
                }
                if (resumePoint == 3) {
                    val currentState = seekable.x
                    val fraction = seekable.C
                    // Already at the target: returns without touching the fraction or the
                    // animation.
                    if (currentState.value == targetState) {
                        return unit
                    }
                    if (fraction.k() < 1.0f) {
                        var animation = seekable.I
                        if (animation == null || null != animation.b) {
                            val spec: u1_2?
                            if (animation != null) {
                                spec = animation.b
                            } else {
                                spec = null
                            }
                            // Velocity defaults to p.v0_2.M. With a spec, it comes from spec.e
                            // using the stored play time, the initial value and the last velocity
                            // (or the default when there is none). Without a spec but with a
                            // non-zero play time, it is 1 over the duration divided by 1e9, where
                            // Long.MIN_VALUE means seekable.A. Example: 500,000,000 gives 0.5 and
                            // a velocity of 2.0; a result of 0 or less keeps the default.
                            var velocity = p.v0_2.M
                            if (spec != null) {
                                val playTime = animation!!.a
                                val initialValue = animation.e
                                val lastVelocity = animation.f
                                val startVelocity = if (lastVelocity == null) velocity else lastVelocity
                                velocity = spec.e(playTime, initialValue, p.v0_2.N, startVelocity) as p.l_2
                            } else if (animation != null && animation.a != 0L) {
                                val duration = animation.g
                                val seconds = (if (duration == Long.MIN_VALUE) seekable.A else duration) / 1E09f
                                if (!(seconds <= 0.0f)) {
                                    velocity = p.l_2(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = n0_2()
                            }
                            // The reused or new n0_2 is reset: spec cleared, c false, d and the
                            // initial value set to the current fraction, g from A, play time 0 and
                            // the chosen velocity. h is oe.a_2.I of (1 - fraction) * A, which is
                            // 300.0 for a fraction of 0.25 and A = 400.
                            val initialValue = animation.e
                            animation.b = null
                            animation.c = false
                            animation.d = fraction.k()
                            initialValue.e(fraction.k(), 0)
                            val totalDuration = seekable.A
                            animation.g = totalDuration
                            animation.a = 0L
                            animation.f = velocity
                            animation.h = oe.a_2.I((1.0 - fraction.k()) * totalDuration)
                            seekable.I = animation
                        }
                    }
                    // Slots are cleared before the c1 wait. Later labels read only the target,
                    // seekable and transition, which live in first, fourth and fifth.
                    second = null
                    third = null
                    label = 4
                    if (p.v0_2.c1(seekable, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after c1 or by resuming at label 4: the target goes to S0 and d1 runs. A
                // resume at label 5 finishes with j1(0).
                seekable.S0(targetState)
                label = 5
                if (p.v0_2.d1(seekable, this) === suspended) {
                    return suspended
                }
                seekable.j1(0.0f)
                return unit
            }
            14 -> return runRecomposer(result)
            15 -> return collectEvents(result)
            16 -> return runDrag(result)
            17 -> return detectPresses(result)
            18 -> return trackBackProgress(result)
            else -> {
                // Kind 19 walks the list in fourth, with the ArrayList in fifth and the invoke
                // argument kept in third.
                val state = label
                val collected: MutableList<Any?>
                val remaining: Iterator<*>
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        remaining = second as Iterator<*>
                        collected = third as MutableList<Any?>
                        l0.a_2.H(result)
                        outcome = result
                    } else {
                        outcome = first
                        remaining = second as Iterator<*>
                        collected = third as MutableList<Any?>
                        l0.a_2.H(result)
                        if (result as Boolean) {
                            collected.add(v3.e_2(1, null))
                            third = collected
                            second = remaining
                            first = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    l0.a_2.H(result)
                    outcome = third
                    val items = fourth as List<*>
                    collected = fifth as ArrayList<Any?>
                    remaining = items.iterator()
                }
                // An exhausted iterator returns the saved value, so an empty list returns the
                // invoke argument from third unchanged.
                if (!remaining.hasNext()) {
                    return outcome
                }
                if (remaining.next() != null) {
                    throw ClassCastException()
                }
                third = collected
                second = remaining
                first = outcome
                label = 1
                throw NullPointerException()
            }
        }
    }

    /**
     * Kind 8 constructor: only the view model is captured, and create fills first with the scope.
     */
    constructor(viewModel: ja.t_2, completion: be.d_2<Any?>?) : super(2, completion) {
        kind = 8
        fifth = viewModel
    }

    /**
     * Used by kinds 5, 11 and 19, which capture only fourth and fifth and get their other inputs
     * from the invoke argument or from writes made during the run.
     */
    constructor(fourth: Any?, fifth: Any?, completion: be.d_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by kinds 7 and 14, which capture third to fifth.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: be.d_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by kinds 0, 4, 6 and 16. first stays null until create stores the invoke argument in
     * it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: be.d_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by kinds 2, 9, 10 and 15, which capture all five slots and ignore the invoke argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: be.d_2<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 3 constructor. The interaction source goes to fifth and the tap state to fourth, an
     * order that create repeats when it copies the instance.
     */
    constructor(
        interactions: oh.c_2<*>,
        pressedState: t0_2<*>,
        interactionSource: u.i_2,
        tapState: t0_2<*>,
        completion: be.d_2<Any?>?
    ) : super(2, completion) {
        kind = 3
        second = interactions
        third = pressedState
        fifth = interactionSource
        fourth = tapState
    }

    /**
     * Kind 13 constructor. The target is kept in first, which the body reads on every entry, so
     * kind 13 never uses first as a save slot.
     */
    constructor(
        seekableState: p.v0_2<*>,
        targetState: Any?,
        transition: n1_2<*>,
        completion: be.d_2<Any?>?
    ) : super(2, completion) {
        kind = 13
        fourth = seekableState
        first = targetState
        fifth = transition
    }

    /**
     * Kind 18 constructor. The slot order matches the casts that trackBackProgress makes at its
     * start.
     */
    constructor(
        navigatorState: u6.i_2,
        progress: w0_2,
        backStack: t0_2<*>,
        inProgress: t0_2<*>,
        completion: be.d_2<Any?>?
    ) : super(2, completion) {
        kind = 18
        second = navigatorState
        fifth = progress
        third = backStack
        fourth = inProgress
    }

    /**
     * Kind 17 constructor, which kind 3 calls with a null completion. first is filled with the
     * scope when create copies the instance.
     */
    constructor(
        pointerScope: w1.y_2,
        onPress: me.o_2<*, *, *, *>,
        onTap: me.k_2<*, *>,
        pressScope: v0_2,
        completion: be.d_2<Any?>?
    ) : super(2, completion) {
        kind = 17
        second = pointerScope
        third = onPress
        fourth = onTap
        fifth = pressScope
    }

    /**
     * Kind 12 constructor. The primary limit is stored in label rather than in a value slot, and
     * create carries it over the same way.
     */
    constructor(
        primaryKey: z3.c_2<*>,
        primaryLimit: Int,
        changed: kotlin.jvm.internal.u_2,
        secondaryKey: z3.c_2<*>,
        secondaryLimitKey: z3.c_2<*>,
        completion: be.d_2<Any?>?
    ) : super(2, completion) {
        kind = 12
        second = primaryKey
        label = primaryLimit
        third = changed
        fourth = secondaryKey
        fifth = secondaryLimitKey
    }
}
