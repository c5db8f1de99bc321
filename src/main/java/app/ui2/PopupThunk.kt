/*
 * No-argument thunk: kind 0 reapplies callback, options, tag and direction to a PopupContent; any
 * other kind returns an n0.l3_2 built from the stored values, with the fifth field used as a
 * Locale.
 */
package app.ui2

import java.io.Serializable
import java.util.Locale

class PopupThunk(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Serializable?,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (first as PopupContent).updateParameters(
                    second as (() -> Unit)?,
                    third as PopupOptions,
                    fourth as String,
                    fifth as x2.k_2
                )
                Unit
            }
            else -> n0.l3_2(first as Long?, second as Long?, third as se.g_2, 0, fourth as n0.e7_2, fifth as Locale)
        }
    }
}
