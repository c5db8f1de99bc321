/*
 * Sums the poem counts of every dynasty in the request, counting any failed lookup as zero.
 */
package app.poetry2

internal class CountPoemsTask(private val request: DynastyEntry, private val source: PoemSearchViewModel) {

    suspend fun count(): Int = request.dynasties.sumOf { runCatching { source.gateway.countDynastyPoems(it) }.getOrDefault(0) }
}
