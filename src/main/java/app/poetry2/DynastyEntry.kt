package app.poetry2

import app.dynasty.Dynasty

/** One entry of the dynasty filter: its [key], its display [name] and the [dynasties] it covers. */
data class DynastyEntry(val key: String, val name: String, val dynasties: List<Dynasty>)
