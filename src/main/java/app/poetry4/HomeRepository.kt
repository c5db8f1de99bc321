package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.HomeFeaturedPoet
import app.poetry.model.HomeIssue
import com.lannelio.poetry.data.model.HomeContextRequest

/**
 * Loads the home page's remote content. [fetchDailyRecommendation] and [fetchTodayTheme]
 * return null when the data is unavailable (a failure or an empty row).
 */
class HomeRepository(val gateway: PoetryGateway) {

    /** Today's issue as last fetched; refreshToday without force answers from it. */
    private var today: Result<DailyIssue>? = null

    /**
     * A failure is passed through toAppError, and the returned Result holds that error's cause, or
     * an IllegalStateException with its message when there is no cause.
     */
    suspend fun fetchDailyIssue(date: String?): Result<DailyIssue> = runCatching {
        gateway.getHomeDailyIssue(date).toDailyIssue()
    }.recoverCatching { it.toAppError().let { error -> throw error.cause ?: IllegalStateException(error.message) } }

    suspend fun attachPoetReasons(poets: ArrayList<HomeFeaturedPoet>, context: HomeContextRequest): List<HomeFeaturedPoet> {
        // An empty list is returned as is, without calling the backend.
        if (poets.isEmpty()) return poets
        // A failed request gives null here, so the poets come back without reasons instead of
        // failing.
        val reasons = poets.map { it.poet.id }.let { ids ->
            runCatching { gateway.getHomeFeaturedPoets(ids, context) }.getOrNull()
        }
        // Ids are compared in lower case on both sides. If a poetId repeats, the last entry wins.
        val reasonMap = reasons?.reasons.orEmpty().associate { it.poetId.lowercase() to it.text }
        // With no reasons, the input list itself is returned, not a copy.
        if (reasonMap.isEmpty()) return poets
        return poets.map { item ->
            val reason = reasonMap[item.poet.id.lowercase()]
            // A blank reason keeps whatever reasonText the poet already had.
            if (reason.isNullOrBlank()) item else item.copy(reasonText = reason)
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

    /**
     * Today's issue: the one fetched before unless [force] is set or that fetch failed.
     */
    suspend fun refreshToday(force: Boolean): Result<DailyIssue> {
        val cached = today
        // Only a successful result is reused. A failed one triggers a new fetch.
        if (!force && cached != null && cached.isSuccess) return cached
        // Every result, failed or not, replaces the cached one.
        return fetchDailyIssue(null).also { today = it }
    }

    /** The featured poets of [issue] with the reasons the backend gives for its context. */
    suspend fun prefetchFeaturedPoets(poets: ArrayList<HomeFeaturedPoet>, issue: HomeIssue): List<HomeFeaturedPoet> =
        attachPoetReasons(
            poets,
            HomeContextRequest(
                date = issue.issueDate,
                season = issue.context.season,
                solarTerm = issue.context.solarTerm,
                solarTermDisplay = issue.context.solarTermDisplay,
                weather = issue.context.weather,
                timeOfDay = issue.context.timeOfDay,
                mood = issue.context.mood,
            ),
        )
}
