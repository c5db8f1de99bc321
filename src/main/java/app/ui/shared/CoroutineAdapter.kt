package app.ui.shared

import jh.p1_2
import kotlin.jvm.internal.u_2
import n0.e8_2

/** Suspending two-argument callback; the arguments are ignored and [tag] selects the action on [payload]. */
class CoroutineAdapter(
	val tag: Int,
	val payload: Any,
) : suspend (Any?, Any?) -> Unit {
	/**
	 * Both arguments are ignored; any tag other than 0, 1 or 2 does nothing.
	 */
	override suspend fun invoke(first: Any?, second: Any?) {
		when (tag) {
			0 -> (payload as u_2).g = true
			1 -> (payload as e8_2).F.invoke()
			2 -> (payload as p1_2).e(null)
			else -> {}
		}
	}
}
