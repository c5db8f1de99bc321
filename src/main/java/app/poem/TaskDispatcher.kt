package app.poem

import androidx.lifecycle.viewModelScope
import app.poetry4.SignedInState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TaskDispatcher(@JvmField val kind: Int, @JvmField val payload: Any?) : () -> Any? {
    /**
     * The kind value picks the branch and fixes the payload's expected type; a payload of any
     * other type throws ClassCastException at the cast.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = payload as LibraryViewModel
            viewModel.uiState.let { su ->
                val poem = su.value.poem ?: return@let
                // Signed-out users only get a message; the favorite state is left unchanged.
                if (viewModel.authRepository.authStateFlow.value !is SignedInState) {
                    su.update { it.copy(toast = "登录后即可收藏") }
                    return@let
                }
                // A toggle already in flight blocks new taps until its coroutine finishes.
                if (su.value.isBookmarking) return@let
                // The coroutine is handed the state after the flip, the one it asks the backend for.
                val isTogglingFavorite = su.value.isBookmarked
                // Optimistic UI update flips the favorite state immediately.
                su.update { it.copy(isBookmarked = !isTogglingFavorite, isBookmarking = true) }
                viewModel.viewModelScope.launch { FavoriteToggleCoroutine(viewModel, poem, !isTogglingFavorite).run() }
            }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
