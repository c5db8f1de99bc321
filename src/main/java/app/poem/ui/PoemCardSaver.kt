/*
 * Turns a recorded graphics layer into a shared image and a saved recent card. The caller raises
 * the loading flag first, and save lowers it when it ends.
 */
package app.poem.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

internal class PoemCardSaver(
    private val client: GraphicsLayer,
    private val context: Context,
    private val poemText: String,
    private val cardStore: UiStateHolder,
    private val poemInfo: PoemCreationDraft,
    private val photo: ImageBitmap,
    private val styleHolder: MutableState<PhotoPoemCardStyle>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun save() {
        try {
            val result = client.toImageBitmap()
            shareBitmap(context, result.asAndroidBitmap(), poemText)
            val content = poemInfo.content
            val title = poemInfo.title
            // A blank or whitespace-only title falls back to a fixed placeholder. The colour comes
            // from the current theme applied to the photo.
            val card = SavedCard(
                result,
                content,
                if (title.isBlank()) "无题" else title,
                styleHolder.value.theme.colorFor(photo)
            )
            // Newest card first, at most 12 kept
            cardStore.recentCards.value = (listOf(card) + cardStore.recentCards.value).take(12)
        } catch (error: Throwable) {
            // Any failure in capture, sharing or card saving lands here as a short toast, which
            // prefers the error's own message.
            Toast.makeText(context, error.localizedMessage ?: "生成失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }
        // Reached after success or any caught failure, so the save button is enabled again.
        loadingState.value = false
    }
}
