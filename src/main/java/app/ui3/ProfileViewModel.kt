package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.model.Profile
import app.poetry4.AuthRepository
import app.poetry4.SignedInState
import com.lannelio.poetry.data.local.LibraryStore
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.auth.auth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the 我的 hub shows: the signed-in user's profile (null signed out) and their counts. */
data class ProfileHubState(
    val profile: Profile? = null,
    val poetryDays: Int = 1,
    val poemsRead: Int = 0,
    val collectionCount: Int = 0,
    val favoriteCount: Int = 0,
)

/**
 * The 我的 hub's view model: the profile comes from the gateway for the signed-in user (and goes
 * with the session), the bookmark and reading counts from LibraryStore.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val gateway: PoetryGateway,
    val libraryStore: LibraryStore,
) : ViewModel() {
    /**
     * The hub starts at day 1 with zero counts until the loads fill them in.
     */
    val uiState = MutableStateFlow(ProfileHubState())

    init {
        viewModelScope.launch {
            // Signing out clears only the profile. The day and collection counts keep their last
            // values.
            authRepository.authStateFlow.collect { auth ->
                if (auth is SignedInState) loadProfile(auth) else uiState.update { it.copy(profile = null) }
            }
        }
        viewModelScope.launch {
            // Favorites are the size of the bookmarked set, and poems read the size of the stored
            // id set, where a missing key counts as 0.
            combine(libraryStore.bookmarkedPoemsProperty, libraryStore.dataStore.data) { bookmarked, preferences ->
                (bookmarked as Set<*>).size to preferences[LibraryStore.readPoemIdsKey].orEmpty().size
            }.collect { (favorites, read) -> uiState.update { it.copy(favoriteCount = favorites, poemsRead = read) } }
        }
    }

    /** Loads the profile anew (the hub shows again after the user edited it). */
    fun refresh() {
        (authRepository.authStateFlow.value as? SignedInState)?.let { viewModelScope.launch { loadProfile(it) } }
    }

    private suspend fun loadProfile(auth: SignedInState) {
        // Either gateway call may fail without failing the load. A missing profile leaves the name
        // and avatar null, and collections fall back to 0.
        val kept = runCatching { gateway.getProfile(auth.userId) }.getOrNull()
        val collections = runCatching { gateway.getUserCollections(auth.userId).size }.getOrDefault(0)
        val startedAt = authRepository.client.auth.currentUserOrNull()?.createdAt?.toEpochMilliseconds()
        // The first day of the account counts as day 1 (DaysSinceCalculator).
        val days = (DaysSinceCalculator(4, null).invoke(auth.userId, startedAt, true, null) as Triple<*, *, *>).second as Int
        val profile = Profile(
            id = auth.userId,
            username = auth.phone ?: auth.userId,
            displayName = kept?.nickname,
            avatarUrl = kept?.avatarUrl,
            bio = null,
            followersCount = 0,
            followingCount = 0,
            collectionsCount = collections,
        )
        // A sign-out while this load was under way has the last word.
        if ((authRepository.authStateFlow.value as? SignedInState)?.userId != auth.userId) return
        uiState.update { it.copy(profile = profile, poetryDays = days, collectionCount = collections) }
    }
}
