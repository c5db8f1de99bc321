/*
 * Shows the save button and starts a card save in the given coroutine scope. The loading flag
 * links the two: setting it disables the button until PoemCardSaver clears it.
 */
package app.poem.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Save action of the PoetryTopBar; disabled while a card is being generated.
@Composable
internal fun RowScope.PoetryTopBarContent(
    canSave: Boolean,
    scope: CoroutineScope,
    client: GraphicsLayer,
    context: Context,
    poemText: String,
    cardStore: UiStateHolder,
    poemInfo: PoemCreationDraft,
    photo: ImageBitmap,
    loadingState: MutableState<Boolean>,
    styleHolder: MutableState<PhotoPoemCardStyle>
) {
    // The button is off when saving isn't allowed or a save is already running, so saves cannot
    // overlap.
    val enabled = canSave && !loadingState.value
    // The style and loading holders are read when the save runs, so they need not be keys for
    // rebuilding this lambda.
    val onSave: () -> Unit = remember(scope, client, context, poemText, cardStore, poemInfo, photo) {
        {
            loadingState.value = true
            scope.launch {
                PoemCardSaver(client, context, poemText, cardStore, poemInfo, photo, styleHolder, loadingState).save()
            }
        }
    }
    IconButton(onClick = onSave, enabled = enabled) {
        SaveActionIcon(canSave, loadingState)
    }
}
