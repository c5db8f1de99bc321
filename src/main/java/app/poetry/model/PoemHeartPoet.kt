/*
 * Pairs a poet name with a count; poetId may be null, name never.
 */
package app.poetry.model

data class PoemHeartPoet(val poetId: String?, val name: String, val count: Int)
