package app.poetry.model

/** The items of a home collection are recommendations like the issue's own items. */
typealias HomeCollectionItem = HomeRecommendation
