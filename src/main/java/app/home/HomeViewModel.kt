/*
 * Holds the home screen state in one StateFlow of HomeUiState and changes it only through copy, so
 * each write keeps fields set by other coroutines. A loaded issue passes through showIssue into
 * loadFeed, which fetches the today theme for the issue's poem ids, and into prefetchFeed, which
 * loads the featured poets. Each of these cancels its previous job, so a stale fetch does not
 * overwrite a newer one. The isRefreshing flag blocks a second requestRefresh and makes loadPage
 * force the repository refresh. The stored mood is collected into the state and sent with every
 * theme request.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.HomeIssue
import app.poetry.model.HomeLabels
import app.poetry4.AuthRepository
import app.poetry4.EntitlementRepository
import app.poetry4.HomeRepository
import app.poetry4.ProFeatureQuota
import app.poetry4.SignedInState
import app.poems.ui.LoadStateSuspend
import app.preferences.flow.SettingsStore
import app.preferences.flow.mood
import com.lannelio.poetry.data.model.HomeContextRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val homeRepository: HomeRepository,
    private val authRepository: AuthRepository,
    private val userPrefs: SettingsStore,
    entitlementRepository: EntitlementRepository,
    private val proFeatureQuota: ProFeatureQuota,
) : ViewModel() {

    /**
     * Initial state: loading, with every other field null, empty or false until an issue arrives.
     */
    internal val _uiState = MutableStateFlow(
        HomeUiState(true, null, emptyList(), null, null, false, null, null, null, false, null)
    )

    val uiState = _uiState.asStateFlow()

    private var homeJob: Job? = null

    private var prefetchJob: Job? = null

    /** Collects the poem ids of the issue and loads the matching today theme. */
    private suspend fun fetchHomeContent(issue: HomeIssue) {
        // The set drops repeated ids. If the hero and an item share poem 7, the list is [7]. When
        // there are no ids, the theme is cleared and loading ends without calling the repository.
        val ids = buildSet {
            issue.hero?.poem?.id?.let { add(it) }
            for (item in issue.items) {
                item.poem?.id?.let { add(it) }
            }
        }.toList()
        if (ids.isEmpty()) {
            _uiState.value = _uiState.value.copy(todayTheme = null, todayThemeError = null, isLoading = false)
        } else {
            val context = buildRequest(issue)
            val theme = homeRepository.fetchTodayTheme(ids, context)
            // Throws if a newer loadFeed cancelled this job during the fetch, so the stale theme
            // is not written.
            currentCoroutineContext().ensureActive()
            _uiState.value = _uiState.value.copy(todayTheme = theme, todayThemeError = null, isLoading = false)
        }
    }

    /** Describes the current time, season, solar term, weather and mood for the theme request. */
    private fun buildRequest(issue: HomeIssue): HomeContextRequest = HomeContextRequest(
        date = Instant.now().toString(),
        season = issue.context.season ?: HomeLabels.season(LocalDate.now(ZoneId.of("Asia/Shanghai")).monthValue),
        solarTerm = issue.context.solarTerm,
        solarTermDisplay = issue.context.solarTermDisplay ?: issue.context.solarTerm?.let { HomeLabels.solarTermNames[it.lowercase()] },
        weather = issue.context.weather,
        timeOfDay = issue.context.timeOfDay ?: HomeLabels.timeOfDay(LocalTime.now().hour),
        mood = _uiState.value.mood?.key,
        moodEmotionTags = _uiState.value.mood?.emotionTags.orEmpty(),
    )

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun currentUserId(): String? = (authRepository.authManager.authStateFlow.value as? SignedInState)?.userId

    fun prefetchFeed(issue: HomeIssue) {
        prefetchJob?.cancel()
        val featured = issue.featuredPoets
        // With no featured poets, the earlier prefetch is still cancelled and the stored
        // featuredPoets stay unchanged.
        if (featured.isEmpty()) return
        prefetchJob = viewModelScope.launch {
            val poets = homeRepository.prefetchFeaturedPoets(featured, issue)
            ensureActive()
            _uiState.value = _uiState.value.copy(featuredPoets = poets)
        }
    }

    fun loadFeed(issue: HomeIssue) {
        homeJob?.cancel()
        // Loading is shown at once; fetchHomeContent clears it when the theme arrives or when the
        // issue has no poems.
        _uiState.value = _uiState.value.copy(isLoading = true)
        homeJob = viewModelScope.launch { fetchHomeContent(issue) }
    }

    private val refreshCounter = MutableStateFlow(0)

    val refreshCounterState = refreshCounter.asStateFlow()

    init {
        viewModelScope.launch {
            userPrefs.mood.collect { mood -> _uiState.value = _uiState.value.copy(mood = mood) }
        }
        // Runs LoadStateSuspend with 0 for this view model; refresh does the same with 1.
        viewModelScope.launch { LoadStateSuspend(0, this@HomeViewModel).invoke() }
    }

    /** Loads today's issue, fetching it again while a refresh is under way. */
    internal suspend fun loadPage() {
        // Forces the repository refresh only while a refresh is under way.
        showIssue(homeRepository.refreshToday(force = _uiState.value.isRefreshing))
    }

    fun refresh() {
        viewModelScope.launch { LoadStateSuspend(1, this@HomeViewModel).invoke() }
    }

    /** Ends loading and refreshing with the issue, then loads its theme and poets; or the error. */
    private fun showIssue(result: Result<HomeIssue>) {
        result.onSuccess { issue ->
            _uiState.value = _uiState.value.copy(issue = issue, isRefreshing = false, error = null)
            loadFeed(issue)
            prefetchFeed(issue)
        }.onFailure { error ->
            _uiState.value = _uiState.value.copy(isLoading = false, isRefreshing = false, error = error.message ?: error.toString())
        }
    }

    fun requestRefresh() {
        // Ignores taps while a refresh is in flight; showIssue resets the flag on both success and
        // failure.
        if (_uiState.value.isRefreshing) return
        _uiState.value = _uiState.value.copy(isRefreshing = true)
        viewModelScope.launch { showIssue(homeRepository.refreshToday(force = true)) }
    }
    companion object {
        init {
            DateTimeFormatter.ofPattern("M月d日 EEE", Locale.SIMPLIFIED_CHINESE)
        }
    }
}
