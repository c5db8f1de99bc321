package app.poetry.model

/** The span of a poem-heart report; [value] is its name on the wire. */
enum class PeriodKind(@JvmField val value: String) {
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    companion object {
        /**
         * The return type is non-null, so even a null value must map to some kind.
         */
        fun fromValue(value: String?): PeriodKind = PeriodLookup.find(value)
    }
}
