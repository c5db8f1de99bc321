package app.poetry2

/** What a search looks through; the search screen starts with every kind (poems, poets, agents). */
enum class SearchScope {
    ALL,
}
