package app.poetry.model

/** The feed's tabs; [filterType] is what getFeed is asked for. */
enum class FeedFilter(val filterType: String) {
    /**
     * Callers pass filterType, not the enum name; the two differ in case.
     */
    RECOMMENDED("recommended"),
}
