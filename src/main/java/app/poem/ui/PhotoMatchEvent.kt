package app.poem.ui

/** One-off events of the photo match: the matched poems, or a toast. */
sealed interface PhotoMatchEvent

typealias UiEvent = PhotoMatchEvent

data class MatchResults(val poemId: String, val candidateIds: List<String>) : PhotoMatchEvent
