package app.ui.shared

import n0.o7_2
import n0.t7_2
import r0.o_2

/**
 * Two-argument callback selected by [tag]: tag 0 runs [content] again with [flag]
 * for the given composer, tag 1 draws at the given position with the colour that
 * [o7_2] picks for [flag].
 */
class PainterLambda private constructor(
	val tag: Int,
	val flag: Boolean,
	val content: Any,
) : Function2<Any?, Any?, Unit> {

	constructor(colors: o7_2, flag: Boolean) : this(1, flag, colors)

	/**
	 * changed is ignored; tag 0 always passes 1 as the last argument when running content again.
	 */
	constructor(flag: Boolean, content: Function2<*, *, *>, changed: Int) : this(0, flag, content)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(first: Any?, second: Any?) {
		when (tag) {
			0 -> ac.g_2.h(flag, content as Function2<o_2, Int, Unit>, first as o_2, 1)

			else -> {
				val scope = first as m1.e_2
				val center = (second as j1.c_2).a
				// Half of scope.V(t7_2.b) is passed with the centre taken from the second
				// argument.
				m1.e_2.v(scope, (content as o7_2).a(flag, true), scope.V(t7_2.b) / 2f, center, null, 120)
			}
		}
	}
}
