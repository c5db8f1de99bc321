package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private suspend fun saveCoroutine(
    saveAction: suspend (String, String?, Boolean) -> Boolean,
    uid: String,
    isPublic: State<Boolean>,
    selectedImageUri: State<String>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    function:  () -> Unit
) {
    // A blank or whitespace-only image URI is sent as null, meaning no image.
    saveAction(uid, selectedImageUri.value.trim().ifEmpty { null }, isPublic.value).also {
        // Loading ends before either the callback or the error message, so the UI never stays
        // busy.
        isLoading.value = false; if (it) (function)() else errorMessage.value = "保存失败，请稍后重试"
    }
}
