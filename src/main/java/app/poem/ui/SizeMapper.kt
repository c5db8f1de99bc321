/*
 * Turns a size option into a Color: kind 0 expects a SizeMode and any other kind an ItemSize, so a
 * mismatched value throws ClassCastException.
 */
package app.poem.ui

import graphics.Color

// Maps a size option to its color; AUTO uses a translucent base color.
class SizeMapper(private val kind: Int) : (Any?) -> Color {
    override fun invoke(value: Any?): Color =
        when (kind) {
            0 ->
                Color(
                    when (val mode = value as SizeMode) {
                        // SizeMode AUTO gets alpha 0.28, slightly stronger than the ItemSize
                        // AUTO's 0.24.
                        SizeMode.AUTO -> Color.withAlpha(0.28f, Color.baseColor)
                        else -> mode.toColor()
                    },
                )
            else -> {
                val size = value as ItemSize
                Color(
                    if (size == ItemSize.AUTO) {
                        Color.withAlpha(0.24f, Color.baseColor)
                    } else {
                        // An ItemSize without a color falls back to the opaque base color.
                        size.color()?.value ?: Color.baseColor
                    },
                )
            }
        }

    companion object {
        /**
         * Width options are SizeMode values and height options are ItemSize values.
         */
        val widthMapper = SizeMapper(0)
        val heightMapper = SizeMapper(1)
    }
}
