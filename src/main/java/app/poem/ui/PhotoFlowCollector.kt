/*
 * Implements one FlowCollector whose emit switches on kind, reading three untyped references in a
 * per-kind layout. Secondary constructors fix kind and argument order for drop-while (2), running
 * reduce (7), a boolean-driven update (5) and kind 4. State carried between emits lives in the
 * BooleanRef or ObjectRef passed in.
 */
package app.poem.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.ui3.StateMachineLambda
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Flow collector whose behaviour is selected by [kind].
class PhotoFlowCollector(
  private val ref1: Any?,
  private val ref2: Any?,
  private val ref3: Any?,
  private val kind: Int,
): FlowCollector<Any?> {

  constructor(delegate: BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) : this(delegate, downstream, predicate, 2)

  constructor(state: ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, downstream: FlowCollector<Any?>) : this(state, operation, downstream, 7)

  /**
   * check is stored as ref2 and pro as ref3, the slots kind 5 reads.
   */
  constructor(target: r0.e1_2, pro: p.n1_2, check: MutableState<*>) : this(target, check, pro, 5)

  constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(context, oh.a_2.k(context), StateMachineLambda(21, null, downstream), 4)

  /**
   * Each branch casts ref1 to ref3 to the types its kind expects; a mismatched layout throws
   * ClassCastException on the first emit.
   */
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        when (val event = value as PhotoMatchEvent) {
  is MatchResults -> {
    var candidateIds by ref2 as MutableState<List<String>>
    candidateIds = event.candidateIds
    var activeId by ref3 as MutableState<String>
    activeId = event.poemId
  }
  is ToastMessage -> {
    Toast.makeText(ref1 as Context, event.message, Toast.LENGTH_SHORT).show()
  }
  }
      }
      1 -> {
        // The gate is set true before target.b() runs; any exception from b() is caught and
        // dropped by runCatching.
        var gate by ref2 as MutableState<Boolean>
        gate = true
        val target = ref3 as i1.n_2
        runCatching { target.b() }
      }
      2 -> {
        val delegate = ref1 as BooleanRef
        // Values are dropped while the predicate holds; the first failing value sets the flag and
        // is forwarded, and later values skip the predicate. For example, with x < 3, the inputs
        // 1, 2, 5, 1 emit 5, 1.
        if (delegate.element) {
          (ref2 as FlowCollector<Any?>).emit(value)
        } else if ((ref3 as suspend (Any?) -> Boolean).invoke(value)) {
          return
        } else {
          delegate.element = true
          return (ref2 as FlowCollector<Any?>).emit(value)
        }
      }
      3 -> {
        val list = ref1 as ArrayList<Any?>
val delta = value as u.h_2
// f_2, d_2 and k_2 deltas are appended, and g_2, e_2, l_2 and j_2 remove their a by equality,
// which does nothing if it is absent. After every value, a coroutine is launched in ref2 with the
// last list entry, or null if the list is empty.
when (delta) {
  is u.f_2 -> {
    list.add(delta)
  }
  is u.g_2 -> {
list.remove(delta.a)
  }
  is u.d_2 -> {
    list.add(delta)
  }
  is u.e_2 -> {
list.remove(delta.a)
  }
  is u.k_2 -> {
    list.add(delta)
  }
  is u.l_2 -> {
list.remove(delta.a)
  }
  is u.j_2 -> {
list.remove(delta.a)
  }
  else -> {}
}
        (ref2 as CoroutineScope).launch(block = StateMachineLambda(ref3 as n0.a4_2, list.lastOrNull() as u.h_2?, null, 14) as suspend CoroutineScope.() -> Unit)
      }
      4 -> {
        nh.c_2.a(ref1 as CoroutineContext, value, ref2, ref3 as StateMachineLambda)
      }
      5 -> {
        // False sets the target to false without calling the check. True sets it to the result of
        // the function held in ref2's state, called on pro.a.C0() and pro.d.value.
        val pair = value as Boolean
        val pro = ref3 as p.n1_2
        (ref1 as r0.e1_2).value = if (pair) {
          ((ref2 as MutableState<*>).value as (Any?, Any?) -> Boolean).invoke(pro.a.C0(), pro.d.value)
        } else false
      }
      6 -> {
        // cancel the block started for the previous value before starting one for this value
        val activeWork = ref1 as ObjectRef<Any?>
        val previous = activeWork.element as Job?
        if (previous != null) {
          previous.cancel(o0.f_2())
          // join suspends emit until the cancelled block has finished, so the old and new blocks
          // never overlap. UNDISPATCHED runs the new block in the caller until its first
          // suspension.
          previous.join()
        }
        val scope = ref2 as CoroutineScope
        activeWork.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = a0.f_2(ref3 as (Any?, Any?) -> Any?, value, scope, null, 27) as suspend CoroutineScope.() -> Unit)
      }
      7 -> {
        val state = ref1 as ObjectRef<Any?>
        val current = state.element
        // the first value seeds the accumulator
        if (current !== w6.l_2.a) {
          // With state starting at w6.l_2.a and an adding operation, the inputs 1, 2, 3 emit 1, 3,
          // 6.
          state.element = (ref2 as suspend (Any?, Any?) -> Any?).invoke(current, value)
        } else {
          state.element = value
        }
        (ref3 as FlowCollector<Any?>).emit(state.element)
      }
      else -> {
        val state = ref1 as ObjectRef<Any?>
        // Folds from whatever the state already holds and emits every intermediate result.
        state.element = (ref2 as mh.f0_2).invoke(state.element, value)
        (ref3 as FlowCollector<Any?>).emit(state.element)
      }
    }
  }
}
