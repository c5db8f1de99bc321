package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.HomeFeaturedPoet
import com.lannelio.poetry.data.model.HomeContextRequest

/**
 * Loads the home page's remote content. [fetchDailyRecommendation] and [fetchTodayTheme]
 * return null when the data is unavailable (a failure or an empty row).
 */
class HomeRepository(private val gateway: PoetryGateway) {

    suspend fun fetchDailyIssue(date: String?): Result<DailyIssue> = runCatching {
        gateway.getHomeDailyIssue(date).toDailyIssue()
    }.recoverCatching { it.toAppError().let { error -> throw error.cause ?: IllegalStateException(error.message) } }

    suspend fun attachPoetReasons(poets: ArrayList<HomeFeaturedPoet>, context: HomeContextRequest): List<HomeFeaturedPoet> {
        if (poets.isEmpty()) return poets
        val reasons = poets.map { it.poet.id }.let { ids ->
            runCatching { gateway.getHomeFeaturedPoets(ids, context) }.getOrNull()
        }
        val reasonMap = reasons?.reasons.orEmpty().associate { it.poetId.lowercase() to it.reason }
        if (reasonMap.isEmpty()) return poets
        return poets.map { item ->
            val reason = reasonMap[item.poet.id.lowercase()]
            if (reason.isNullOrBlank()) item else item.copy(reason = reason)
        }
    }

    suspend fun fetchDailyRecommendation(context: HomeContextRequest, date: String?): DailyRecommendation? =
        runCatching {
            gateway.getHomeRecommendations(context, date)?.toDailyRecommendation()
        }.getOrNull()

    suspend fun fetchTodayTheme(picks: List<String>, context: HomeContextRequest): TodayTheme? =
        runCatching {
            gateway.getHomeTodayTheme(picks, context)?.toTodayTheme()
        }.getOrNull()
}
