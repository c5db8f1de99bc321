package app.poetry.feed

/** One group of a feed list, keyed by its id. */
data class FeedGroup(val id: String)
