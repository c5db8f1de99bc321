package app.ui3

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthRepository
import app.poetry4.PoetryRepository
import app.poetry4.SignedInState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The personal info form (Screen.PersonalInfo): the signed-in user's kept nickname and avatar,
 * the nickname's edit and save (as AccountViewModel's save: trimmed, blank sent as null), and the
 * avatar picked from a file (EventHandler kind 9), uploaded to Storage.
 */
@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val repository: PoetryRepository,
    @ApplicationContext val context: Context,
) : ViewModel() {
    internal val state = MutableStateFlow(UiState4())

    /** The nickname as kept, so an edit that only changes surrounding spaces is no change. */
    private var savedName = ""

    init {
        viewModelScope.launch {
            authRepository.authStateFlow.collect { auth ->
                if (auth !is SignedInState) {
                    state.value = UiState4()
                    return@collect
                }
                // A failed profile load counts as no kept profile, so the nickname starts empty
                // and the avatar null.
                val kept = repository.getProfile(auth.userId).getOrNull()
                savedName = kept?.nickname ?: ""
                state.update {
                    it.copy(
                        username = auth.phone ?: auth.userId,
                        // a name the user is editing keeps its value
                        displayName = if (it.isDirty) it.displayName else savedName,
                        avatarUrl = kept?.avatarUrl,
                        phone = auth.phone,
                        isSignedIn = true,
                    )
                }
            }
        }
    }

    private val userId: String? get() = (authRepository.authStateFlow.value as? SignedInState)?.userId

    fun onDisplayNameChange(name: String) {
        // Values are compared after trimming, so " 李白 " against a kept "李白" is not dirty. Any edit
        // also clears the last error.
        state.update { it.copy(displayName = name, isDirty = name.trim() != savedName.trim(), error = null) }
    }

    /** Saves unsaved changes; never while another save is running. */
    fun save() {
        val userId = userId ?: return
        val draft = state.value
        if (!draft.isDirty || draft.isSaving) return
        // isSaving is set before the launch, so a second call before the coroutine runs returns at
        // the check above.
        state.value = draft.copy(isSaving = true, error = null)
        viewModelScope.launch {
            val name = draft.displayName.trim()
            // Blank values are sent as null rather than as empty strings.
            repository.updateProfile(userId, name.ifEmpty { null }, draft.bio.trim().ifEmpty { null })
                .onSuccess {
                    savedName = name
                    // The user may have typed while the save ran, so dirtiness is recomputed
                    // against the saved name. savedTick counts each successful save.
                    state.update { it.copy(isDirty = it.displayName.trim() != name, isSaving = false, savedTick = it.savedTick + 1) }
                }
                .onFailure { error -> state.update { it.copy(isSaving = false, error = error.message ?: "保存失败，请稍后重试") } }
        }
    }

    /** The picked image (null when the picker was left) is uploaded for a signed-in user. */
    fun onAvatarPicked(uri: Uri?) {
        val userId = userId
        if (uri == null || userId == null) return
        state.update { it.copy(isUploadingAvatar = true, error = null) }
        viewModelScope.launch {
            runCatching {
                val resolver = context.contentResolver
                // A null stream from the resolver throws here and ends in onFailure, like any read
                // error.
                val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
                val mimeType = resolver.getType(uri) ?: URLConnection.guessContentTypeFromName(uri.path) ?: "image/jpeg"
                repository.uploadAvatar(userId, bytes, mimeType).getOrThrow()
            }.onSuccess { url -> state.update { it.copy(avatarUrl = url, isUploadingAvatar = false) } }
                .onFailure { error -> state.update { it.copy(isUploadingAvatar = false, error = error.message ?: "头像上传失败") } }
        }
    }
}
