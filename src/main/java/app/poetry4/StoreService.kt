/*
 * Builds search results and the search landing page by casting the gateway to SupabaseGateway and
 * mapping its remote rows to poems, poets and agents. search runs all three queries inside one
 * runCatching, so any single failure fails the whole Result. searchHome guards each section on its
 * own, so a failed fetch empties only that section.
 */
package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.remote.SupabaseGateway

class StoreService(private val gateway: PoetryGateway) {

    /**
     * The queries run one after another, and a gateway that is not a SupabaseGateway fails the
     * cast, which runCatching turns into a failed Result.
     */
    suspend fun search(query: String): Result<SearchResults> = runCatching {
        val poems = (gateway as SupabaseGateway).searchPoems(limit = 30, query = query).map { PoetryUiUtils.toPoem(it) }
        val poets = (gateway as SupabaseGateway).searchPoets(limit = 20, query = query).map { it.toPoet() }
        val agents = (gateway as SupabaseGateway).searchAgents(limit = 20, query = query).map { it.toAgent() }
        SearchResults(poems, poets, agents)
    }

    suspend fun searchHome(): SearchHome {
        // Skips anonymous authors and bare "X氏" names.
        val trendingPoets = runCatching {
            (gateway as SupabaseGateway).getTopPoets(limit = 50)
                .map { it.toPoet() }
                .filter { it.name.trim().let { n -> n.isNotEmpty() && n !in anonymousNames && !n.endsWith("氏") } }
                .take(10)
        }.getOrDefault(emptyList())

        val inspirationSections = runCatching {
            val poems = (gateway as SupabaseGateway).getHotPoems(limit = 80).map { PoetryUiUtils.toPoem(it) }
            buildTagGroups(poems)
        }.getOrDefault(emptyList())

        val weeklyTopPoems = runCatching {
            (gateway as SupabaseGateway).getTrendingPoems(limit = 10).map { PoetryUiUtils.toPoem(it) }
        }.getOrDefault(emptyList())

        return SearchHome(trendingPoets, inspirationSections, weeklyTopPoems)
    }

    /**
     * Sections without tags are dropped, so zero to four sections come back.
     */
    private fun buildTagGroups(poems: List<Poem>): List<SearchInspirationSection> =
        listOf(
            SearchInspirationSection("theme", "主题", countValues(poems) { it.themeTags }),
            SearchInspirationSection("emotion", "情绪", countValues(poems) { it.emotionTags }),
            SearchInspirationSection("scene", "场景", countValues(poems) { it.sceneTags }),
            SearchInspirationSection("style", "风格", countValues(poems) { it.styleTags })
        ).filter { it.tags.isNotEmpty() }

    /**
     * Ties keep first-seen order because the sort is stable; for tags "a", " a ", "b" the counts
     * are a=2 and b=1, giving [a, b].
     */
    private fun countValues(
        poems: List<Poem>,
        selector: (Poem) -> List<String>
    ): ArrayList<String> =
        poems.flatMap(selector)
            .mapNotNull { it.trim().ifEmpty { null } }
            .groupingBy { it }
            .eachCount()
            .entries
            .sortedByDescending { it.value }
            .take(8)
            .mapTo(ArrayList()) { it.key }

    companion object {
        /**
         * Matched exactly against the trimmed name.
         */
        private val anonymousNames = setOf("佚名", "无名氏", "不详", "未知")
    }
}
