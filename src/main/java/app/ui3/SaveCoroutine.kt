package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

/**
 * The save that PoetryCollectionCreator launches: [saveCoroutine] over the editor's states, as a
 * suspending block. The continuation argument of its compiled form is not used.
 */
class SaveCoroutine(
    private val saveAction: suspend (String, String?, Boolean) -> Boolean,
    private val name: String,
    private val onSaved: () -> Unit,
    private val description: State<String>,
    private val isPublic: State<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = saveCoroutine(saveAction, name, isPublic, description, isLoading, errorMessage, onSaved)
}

private suspend fun saveCoroutine(
    saveAction: suspend (String, String?, Boolean) -> Boolean,
    name: String,
    isPublic: State<Boolean>,
    description: State<String>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    onSaved:  () -> Unit
) {
    // A blank or whitespace-only description is sent as null, meaning no description.
    saveAction(name, description.value.trim().ifEmpty { null }, isPublic.value).also {
        // Loading ends before either the callback or the error message, so the UI never stays
        // busy.
        isLoading.value = false; if (it) (onSaved)() else errorMessage.value = "保存失败，请稍后重试"
    }
}
