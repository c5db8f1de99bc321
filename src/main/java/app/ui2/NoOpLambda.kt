package app.ui2

class NoOpLambda(arity: Int, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(arity), (Any?, Any?) -> Unit {

    // Only skips the group when the composer allows it; renders nothing.
    override fun invoke(p1: Any?, p2: Any?) {
        // Both kinds do the same thing: skip when the low two bits of `p2` equal 2 and
        // `composer.skipping` is true.
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The two shared instances differ only in `kind`, so either can be passed where a no-op
     * content lambda is needed.
     */
    companion object {
        @JvmField
        val noOpPlain = NoOpLambda(2, 0)

        @JvmField
        val noOpDefault = NoOpLambda(2, 1)
    }
}
