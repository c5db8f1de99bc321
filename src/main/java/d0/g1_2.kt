/*
 * Measures children and reports a layout result through scope.n, with a choosing one of three
 * strategies and b holding the object that strategy needs. Strategy 1 also writes the measured
 * track height and the total width into the e8_2 held in b, and it places the thumb from that
 * object's b() value.
 */
package d0

import kotlin.math.roundToInt
import n0.e8_2
import n0.e9_2
import n0.h9_2
import n0.p7_2
import n0.x7_2

/**
 * a picks the branch: 0, 1, or any other value for the text case. b must be an e8_2 when a is 1.
 */
class g1_2(
    @JvmField val a: Int,
    @JvmField val b: Any?
) : a2.j0 {
    override fun a(
        scope: a2.l0_2,
        measurables: List<*>,
        constraints: Long
    ): a2.k0 {
        return when (a) {
            0 -> {
                val maxWidth = x2.a_2.i(constraints)
                val maxHeight = x2.a_2.h(constraints)
                val content = a3.c_2(
                    measurables,
                    5,
                    this
                )

                scope.n(
                    maxWidth,
                    maxHeight,
                    emptyMap(),
                    content
                )
            }

            1 -> {
                val slider = b as e8_2

                // The thumb is measured first; the track gets the width that is left.
                val thumb = (measurables.first {
                    androidx.compose.ui.layout.a_2.a(it as a2.i0) == p7_2.THUMB
                } as a2.i0).C(constraints)

                // This must follow the thumb's measurement, since the track constraints are built
                // from -thumb.g.
                val track = (measurables.first {
                    androidx.compose.ui.layout.a_2.a(it as a2.i0) == p7_2.TRACK
                } as a2.i0).C(
                    x2.a_2.b(
                        l0.k_2.g0(-thumb.g, 0, 2, constraints),
                        0,
                        0,
                        0,
                        0,
                        11
                    )
                )

                // Example: thumb g 20, w 24 and track g 280, w 4 give width 300 and height 24.
                val width = thumb.g + track.g
                val height = maxOf(track.w, thumb.w)

                slider.C.also {
                    it.l(track.w.toFloat())
                }
                slider.A.also {
                    it.l(width)
                }

                // In that example the track sits at (10, 10) and the thumb's vertical offset is 0.
                // A b() of 0.25 puts the thumb at 70. For b() between 0 and 1 the thumb's right
                // edge stays within width, because its largest offset is track.g.
                scope.n(
                    width,
                    height,
                    emptyMap(),
                    x7_2(
                        track,
                        thumb.g / 2,
                        (height - track.w) / 2,
                        thumb,
                        (slider.b() * track.g).roundToInt(),
                        (height - thumb.w) / 2
                    )
                )
            }

            else -> {
                // When b is set but no measurable maps to "text", first throws
                // NoSuchElementException.
                val text = if (b != null) {
                    (measurables.first {
                        androidx.compose.ui.layout.a_2.a(it as a2.i0) == "text"
                    } as a2.i0).C(
                        x2.a_2.b(constraints, 0, 0, 0, 0, 11)
                    )
                } else {
                    null
                }

                val width = maxOf(
                    text?.g ?: 0,
                    0
                )

                val minHeight = scope.i0(h9_2.a)

                val contentHeight = text?.w ?: 0

                // Example: i0 of 56, b0 of 16 and text w 20 give max(56, 36) = 56.
                val height = maxOf(
                    minHeight,
                    scope.b0(h9_2.e) + contentHeight
                )

                scope.n(
                    width,
                    height,
                    emptyMap(),
                    e9_2(
                        text,
                        null,
                        scope,
                        width,
                        height,
                        text?.j0(
                            a2.c_2.a
                        ),
                        text?.j0(
                            a2.c_2.b
                        )
                    )
                )
            }
        }
    }
}
