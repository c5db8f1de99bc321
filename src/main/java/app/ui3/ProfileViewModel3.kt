/*
 * Keeps the API key screen state in one StateFlow and updates it from the auth and poetry
 * repositories. Loading reads the current auth state: when signed out it resets to defaults, and
 * when signed in it launches a fetch of that user's keys. Creating and revoking each launch a
 * repository call, record the result or a failure message, and then reload the list. The other
 * methods copy the state with one field changed.
 */
package app.ui3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.ApiKeySummary
import app.poetry4.PoetryRepository
import app.poetry4.AuthRepository
import app.poetry4.SignedInState
import com.lannelio.poetry.data.model.CreatedApiKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The API key page: the signed-in user's keys, the key just made (shown once) and a message. */
data class ApiKeysUiState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val isCreating: Boolean = false,
    val keys: List<ApiKeySummary> = emptyList(),
    val createdKey: CreatedApiKey? = null,
    val message: String? = null,
)

// ─────────────────────────────────────────────────────────
// ViewModel
// ─────────────────────────────────────────────────────────

@HiltViewModel
class ProfileViewModel3 @Inject constructor(
    private val profileRepository: PoetryRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(ApiKeysUiState())
    val uiState: StateFlow<ApiKeysUiState> = _uiState.asStateFlow()

    /**
     * This runs once per ViewModel instance, so any later refresh needs an explicit loadProfile
     * call.
     */
    init { loadProfile() }

    fun loadProfile() {
        // The auth state's current value is read once and not collected, so a later sign-in or
        // sign-out changes nothing until loadProfile runs again. Any value that is not a
        // SignedInState resets every field, including createdKey and message.
        val signedIn = authRepository.authStateFlow.value as? SignedInState ?: run {
            _uiState.value = ApiKeysUiState()
            return
        }
        val userId = signedIn.userId
        viewModelScope.launch { fetchProfile(userId) }
    }

    private suspend fun fetchProfile(userId: String) {
        // isLoggedIn is set only here, and it stays true until a signed-out loadProfile resets the
        // state.
        _uiState.value = _uiState.value.copy(isLoggedIn = true, isLoading = true)
        profileRepository.getApiKeys(userId)
            .onSuccess { keys -> _uiState.value = _uiState.value.copy(isLoading = false, keys = keys) }
            .onFailure { _uiState.value = _uiState.value.copy(isLoading = false, message = "加载失败：${it.message}") }
    }

    /** A new key named by the time of day in Asia/Shanghai (FocusLambdaAdapter kind 14). */
    fun create() {
        val signedIn = authRepository.authStateFlow.value as? SignedInState
        if (signedIn == null) {
            _uiState.value = _uiState.value.copy(message = "请先登录。")
            return
        }
        // The formatter prints only the year, month and day, so keys made on the same Shanghai
        // calendar day get the same name.
        val keyName = "Android Key ${OffsetDateTime.now(ZoneId.of("Asia/Shanghai")).format(DATE_FORMATTER)}"
        _uiState.value = _uiState.value.copy(isCreating = true)
        viewModelScope.launch { createApiKey(keyName) }
    }

    suspend fun createApiKey(name: String) {
        profileRepository.createApiKey(name, listOf("publish"))
            .onSuccess { _uiState.value = _uiState.value.copy(isCreating = false, createdKey = it) }
            .onFailure { _uiState.value = _uiState.value.copy(isCreating = false, message = "生成失败：${it.message}") }
        // The reload runs after either outcome and keeps createdKey while the user is still signed
        // in, so the one-time key stays shown until dismissCreatedKey.
        loadProfile()
    }

    fun revoke(id: String) {
        viewModelScope.launch {
            profileRepository.deleteApiKey(id)
                .onSuccess { _uiState.value = _uiState.value.copy(message = "已撤销") }
                .onFailure { _uiState.value = _uiState.value.copy(message = "撤销失败：${it.message}") }
            // The reload runs even after a failed delete, and the message set above remains unless
            // the reload itself fails.
            loadProfile()
        }
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("API Key", text))
        _uiState.value = _uiState.value.copy(message = "已复制")
    }

    fun dismissCreatedKey() {
        _uiState.value = _uiState.value.copy(createdKey = null)
    }

    fun dismissMessage() = clearError()

    fun updateDraftText(text: String) {
        _uiState.value = _uiState.value.copy(message = text)
    }

    /**
     * This only lowers the flag; a fetch that is still running still writes its keys when it
     * finishes.
     */
    fun clearStatus() {
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(message = null)
    }

    internal companion object {
        /**
         * The formatter is built once and shared; DateTimeFormatter is immutable and thread-safe.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日", Locale.SIMPLIFIED_CHINESE)
    }
}
