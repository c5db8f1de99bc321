/*
 * Dispatches a one-argument callback on tag: tags 0 to 2 pass the u0_2 target to t0_2.d with the
 * offsets negated, centred or as given. Any other tag builds the selection path between two mapped
 * offsets, translates it and appends it to the target path.
 */
package app.text.selection

import app.ui.lambdas.t0_2
import app.ui.lambdas.u0_2
import android.graphics.Matrix
import android.graphics.Path
import k1.j_2
import l2.p_2

/**
 * One-argument callback selected by [tag]: tags 0 to 2 place [target] using the
 * two offsets, the last tag adds the selection path between the two offsets of
 * the given layout to [target].
 */
class SelectionDrawer private constructor(
	val tag: Int,
	val offsetX: Int,
	val target: Any,
	val offsetY: Int,
) : Function1<Any?, Unit> {
	constructor(target: Any, offsetX: Int, offsetY: Int, tag: Int) : this(tag, offsetX, target, offsetY)

	constructor(offsetX: Int, offsetY: Int, target: u0_2) : this(1, offsetX, target, offsetY)

	override fun invoke(scope: Any?) {
		when (tag) {
			0 -> t0_2.d(scope as t0_2, target as u0_2, -offsetX, -offsetY)

			1 -> {
				val t = target as u0_2
				// Passes half the leftover space per axis, e.g. offsetX 100 with t.g 60 gives (100
				// - 60) / 2 = 20f before oe.a_2.H.
				t0_2.d(scope as t0_2, t, oe.a_2.H((offsetX - t.g) / 2.0f), oe.a_2.H((offsetY - t.w) / 2.0f))
			}

			2 -> t0_2.d(scope as t0_2, target as u0_2, offsetX, offsetY)

			else -> {
				val range = scope as p_2
				val outPath = target as j_2
				val cursor = range.a
				val start = range.b(offsetX)
				val end = range.b(offsetY)
				val codepoints = cursor.e
				// Both offsets go through range.b first; require throws IllegalArgumentException
				// unless 0 <= start <= end <= codepoints.length.
				require(start in 0..end && end <= codepoints.length) {
					"start($start) or end($end) is out of range [0..${codepoints.length}], or start > end!"
				}

				val rawPath = Path()
				val paragraph = cursor.d
				paragraph.e.getSelectionPath(start, end, rawPath)

				val visibleLeftEdge = paragraph.g
				// Shifts the path vertically by paragraph.g, skipped when that is zero or the path
				// is empty.
				if (visibleLeftEdge != 0 && !rawPath.isEmpty) {
					rawPath.offset(0f, visibleLeftEdge.toFloat())
				}

				val selectionOffset = oe.a_2.f(0f, range.f)
				val matrix = Matrix()
				matrix.setTranslate(j1.c_2.e(selectionOffset), j1.c_2.f(selectionOffset))
				rawPath.transform(matrix)
				outPath.a.addPath(rawPath, j1.c_2.e(0L), j1.c_2.f(0L))
			}
		}
	}
}
