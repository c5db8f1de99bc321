package app.poetry.feed

/** One item of a feed list, keyed by its id. */
data class FeedItem(val id: String)
