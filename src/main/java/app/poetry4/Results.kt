/*
 * Bundles three result lists: poem list items, poets and agent list items.
 */
package app.poetry4

data class Results(
    val poems: List<PoemListItem>,
    val poets: List<Poet>,
    val agents: ArrayList<AgentListItem>,
)
