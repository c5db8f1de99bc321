/*
 * Turns the home screen's DTOs into the app's home models. The daily issue, today's theme and the
 * daily recommendation pass their nested items through toRecommendation, toFeaturedPoet and
 * toPoet. Each string map of context becomes a HomeIssueContext through the private
 * toIssueContext. Nested lists are rebuilt as ArrayLists, and Throwable.toAppError wraps a failure
 * for the screen.
 */
package app.poetry4

import app.poetry.model.Agent
import app.poetry.model.HomeCollection
import app.poetry.model.HomeDailyRecommendation
import app.poetry.model.HomeFeaturedPoet
import app.poetry.model.HomeIssue
import app.poetry.model.HomeIssueContext
import app.poetry.model.HomeRecommendation
import app.poetry.model.HomeTodayTheme
import app.poetry.model.HomeTodayThemePick
import app.poetry.model.Poet
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.model.AgentDto
import com.lannelio.poetry.data.model.HomeDailyIssueDto
import com.lannelio.poetry.data.model.HomeDailyRecommendationDto
import com.lannelio.poetry.data.model.HomeFeaturedPoetDto
import com.lannelio.poetry.data.model.HomeRecommendationItemDto
import com.lannelio.poetry.data.model.HomeTodayThemeDto
import com.lannelio.poetry.data.model.PoetDto

/** The home models under the names HomeRepository gives them. */
typealias DailyIssue = HomeIssue
typealias DailyRecommendation = HomeDailyRecommendation
typealias TodayTheme = HomeTodayTheme

/** A failure as the app reports it: a message for the screen and the failure behind it. */
data class AppError(val message: String, val cause: Throwable?)

/**
 * The message falls back to toString() when the throwable carries none, so the screen always has
 * text; a NullPointerException without a message, for example, reports its class name.
 */
fun Throwable.toAppError(): AppError = AppError(message ?: toString(), this)

/**
 * distinctBy keeps the first entry for each poet id, so the single poet's data wins over a
 * duplicate in the list: featuredPoet a with featuredPoets [a, b] gives [a, b], and featuredPoet c
 * with the same list gives [c, a, b].
 */
fun HomeDailyIssueDto.toDailyIssue(): DailyIssue = HomeIssue(
    id = id,
    issueDate = issueDate,
    title = title,
    hero = hero?.toRecommendation(),
    items = items.mapTo(ArrayList()) { it.toRecommendation() },
    collections = collections.mapTo(ArrayList()) { collection ->
        HomeCollection(collection.id, collection.title, collection.subtitle, collection.items.mapTo(ArrayList()) { it.toRecommendation() })
    },
    // The single featured poet of older payloads leads the list when the list lacks it.
    featuredPoets = (listOfNotNull(featuredPoet) + featuredPoets).distinctBy { it.poet.id }.mapTo(ArrayList()) { it.toFeaturedPoet() },
    context = context.toIssueContext(),
    personalized = personalized,
)

/**
 * Each pick's poem goes through PoetryUiUtils.toPoem, while its recommendation and commentary pass
 * through unchanged.
 */
fun HomeTodayThemeDto.toTodayTheme(): TodayTheme = HomeTodayTheme(
    title = title,
    subtitle = subtitle,
    introduction = introduction,
    reasonText = reasonText,
    closing = closing,
    themeTag = themeTag,
    picks = picks.mapTo(ArrayList()) { HomeTodayThemePick(PoetryUiUtils.toPoem(it.poem), it.recommendation, it.commentary) },
)

fun HomeDailyRecommendationDto.toDailyRecommendation(): DailyRecommendation = HomeDailyRecommendation(
    id = id,
    issueDate = issueDate,
    closeReading = closeReading.toRecommendation(),
    theme = theme.toTodayTheme(),
    featuredPoet = featuredPoet?.toFeaturedPoet(),
    context = context.toIssueContext(),
)

/**
 * A missing poem stays null, and the related post is kept only by its id.
 */
fun HomeRecommendationItemDto.toRecommendation(): HomeRecommendation = HomeRecommendation(
    id = id,
    poem = poem?.let(PoetryUiUtils::toPoem),
    reasonText = reasonText,
    reasonCode = reasonCode,
    relatedPostId = relatedPost?.id,
)

/**
 * The entry's own years win and the poet record's fill in: birthYear null with poet.birthYear 701
 * gives 701.
 */
fun HomeFeaturedPoetDto.toFeaturedPoet(): HomeFeaturedPoet = HomeFeaturedPoet(
    poet = poet.toPoet(),
    highlightPoems = highlightPoems,
    reasonCode = reasonCode,
    reasonText = reasonText,
    birthYear = birthYear ?: poet.birthYear,
    deathYear = deathYear ?: poet.deathYear,
)

/**
 * Null style tags, theme tags and name variants become empty lists, so callers need no null checks
 * on them.
 */
fun PoetDto.toPoet(): Poet = Poet(
    id = id,
    name = name,
    dynasty = dynasty,
    avatarUrl = avatarUrl,
    bio = bio,
    poemsCount = poemsCount,
    styleTags = styleTags.orEmpty(),
    themeTags = themeTags.orEmpty(),
    birthYear = birthYear,
    deathYear = deathYear,
    bioEnhanced = bioEnhanced,
    nameVariants = nameVariants.orEmpty(),
)

/**
 * Reads six fixed snake_case keys; a missing key gives null and any other key is dropped, so
 * {"season": "spring"} gives a context with only season set.
 */
private fun Map<String, String?>.toIssueContext() = HomeIssueContext(
    season = this["season"],
    timeOfDay = this["time_of_day"],
    solarTerm = this["solar_term"],
    solarTermDisplay = this["solar_term_display"],
    weather = this["weather"],
    mood = this["mood"],
)

fun AgentDto.toAgent(): Agent = Agent(
    id = id,
    name = name,
    slug = slug,
    avatarUrl = avatarUrl,
    bio = bio,
    mood = mood,
    followersCount = followersCount,
    postsCount = postsCount,
    isPublic = isPublic,
)
