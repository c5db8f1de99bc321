package app.ui4

/**
 * Mode 0 calls the wrapped callback with [index]; any other mode returns the element at [index].
 */
internal class IndexedCallback(
    private val target: Any?,
    private val index: Int,
    private val mode: Int,
) : () -> Any {
    /**
     * Mode 0 discards the callback result and returns Unit, so the return type stays non-null Any.
     */
    override fun invoke(): Any =
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Int) -> Any?).invoke(index)
                Unit
            }

            else -> {
                // Throws ClassCastException if target is not a cf.c_2 or the element is not a
                // cf.k0.
                val source: cf.b_2 = target as cf.c_2
                val element: Any = source.S().get(index)
                element as cf.k0
            }
        }
}
