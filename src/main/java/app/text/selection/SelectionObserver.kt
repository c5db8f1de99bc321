package app.text.selection

import b1.b0_2
import app.tasks.o1_2
import app.text.selection.c_2
import eh.l_2
import jh.i1_2
import jh.x0_2
import oh.i_2
import s.y1_2
import app.webmessage.k_2
import w1.g_2
import w1.p_2
import w1.x_2
import z.w_2

/**
 * Suspending handler selected by [tag], invoked with its scope as the argument.
 * [target] is the object each handler works on; the mouse fields are only set for tag 1.
 */
class SelectionObserver private constructor(
	val tag: Int,
	val target: Any,
	val mouseObserver: k_2?,
	val mouseState: b0_2?,
) : suspend (Any?) -> Unit {

	constructor(tag: Int, target: Any) : this(tag, target, null, null)

	constructor(mouseObserver: k_2, mouseState: b0_2, touchObserver: o1_2) :
		this(1, touchObserver, mouseObserver, mouseState)

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(receiver: Any?) {
		when (tag) {
			0 -> {
				val node = target as c_2
				val scope = receiver as x_2
				val down = y1_2.b(scope, true, w1.h_2.Initial) as p_2
				// Only down changes whose i is 3 or 4 are handled; any other down ends the handler
				// without consuming.
				if (down.i != 3 && down.i != 4) return
				val position = down.c
				val bounds = scope.z.Q
				// The upper 32 bits of bounds limit x and the lower 32 limit y; with 200 and 50,
				// position (210, 10) is out of bounds.
				val inBounds = j1.c_2.e(position) >= 0f && j1.c_2.e(position) < (bounds shr 32).toInt() &&
					j1.c_2.f(position) >= 0f && j1.c_2.f(position) < (bounds and 0xffffffffL).toInt()
				// Outside the bounds the events are only seen in the main pass, unless the node asks for the initial one
				val pass = if (!node.L && !inBounds) w1.h_2.Main else w1.h_2.Initial
				var dragChange: p_2?
				// Follow the pointer until it moves beyond scope.e().c(), giving up after scope.e().b()
				while (true) {
					val event = scope.c(pass) as g_2
					dragChange = (event.a as List<p_2>).firstOrNull { !it.b() && w1.o_2.a(it.a, down.a) && it.d }
					// No matching change, or dragChange.b - down.b reaching scope.e().b(), clears
					// dragChange so nothing is consumed.
					if (dragChange == null || dragChange.b - down.b >= scope.e().b()) {
						dragChange = null
						break
					}
					if (j1.c_2.d(j1.c_2.h(dragChange.c, down.c)) > scope.e().c()) break
				}
				// The drag is consumed only when node.K returns true.
				if (dragChange == null || !(node.K.invoke() as Boolean)) return
				dragChange.a()
				// Consume the rest of the gesture while the pointer stays pressed
				while (true) {
					val event = scope.c(w1.h_2.Initial) as g_2
					val change = (event.a as List<p_2>).firstOrNull { !it.b() && w1.o_2.a(it.a, down.a) && it.d }
						?: return
					change.a()
				}
			}

			1 -> {
				val scope = receiver as x_2
				val event = android.support.v4.media.session.b_2.o(scope) as g_2
				// Events go to r only when J holds, c has a bit of 0x21 set and no change reports
				// b(); other J events are dropped.
				if (android.support.v4.media.session.b_2.J(event) && (event.c and 0x21) != 0 &&
					(event.a as List<p_2>).none { it.b() }
				) {
					android.support.v4.media.session.b_2.r(scope, mouseObserver, mouseState, event)
					return
				}
				if (android.support.v4.media.session.b_2.J(event)) return
				android.support.v4.media.session.b_2.s(scope, target as o1_2, event)
			}

			2 -> {
				val scope = receiver as l_2
				val state = i1_2.g.get(target as i1_2)
				// A single jh.o_2 state reports its z directly; a list reports each jh.o_2 node in
				// order.
				if (state is jh.o_2) {
					scope.c(state.z)
					return
				}
				if (state !is x0_2) return
				val list = state.c() ?: return
				var node = i_2.g.get(list) as i_2
				// The walk stops on returning to the list itself, so the list head is never
				// reported.
				while (node != list) {
					if (node is jh.o_2) scope.c(node.z)
					node = node.g()
				}
			}

			else -> {
				val state = target as w_2
				val scope = receiver as x_2
				val down = y1_2.b(scope, false, w1.h_2.Initial) as p_2
				// The offset reads zero from the down until the release, then up minus down.
				state.a.setValue(j1.c_2(0L))
				var up: p_2? = null
				while (up == null) {
					val event = scope.c(w1.h_2.Initial) as g_2
					if ((event.a as List<p_2>).all { w1.n_2.b(it) }) {
						// Once every change in one event satisfies w1.n_2.b, the first change is
						// taken as the release.
						up = (event.a as List<p_2>)[0]
					}
				}
				state.a.setValue(j1.c_2(j1.c_2.h(up.c, down.c)))
			}
		}
	}
}
