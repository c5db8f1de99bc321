package app.pager

/** The page a pager shows now, as SuspendTask's video case reads it. */
fun interface PageTracker {
    /**
     * As a fun interface it can be passed as a lambda.
     */
    fun currentPage(): Int
}
