/*
 * Immutable snapshot of what the home screen shows: the issue, featured poets, today's theme and
 * close-reading poem, mood, time of day, errors and loading flags.
 */
package app.home

import app.poetry.model.HomeFeaturedPoet
import app.poetry.model.HomeIssue
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Mood
import app.poetry.model.Poem
import app.reward.ui.RewardedFeatureGate

/**
 * todayThemeError defaults to null, so callers may leave it out.
 */
data class HomeUiState(
    val isLoading: Boolean,
    val issue: HomeIssue?,
    val featuredPoets: List<HomeFeaturedPoet>,
    val todayTheme: HomeTodayTheme?,
    val closeReadingPoem: Poem?,
    val isThemeLoading: Boolean,
    val mood: Mood?,
    val timeOfDay: String?,
    val error: String?,
    val isRefreshing: Boolean,
    val rewardGate: RewardedFeatureGate?,
    val todayThemeError: String? = null,
)
