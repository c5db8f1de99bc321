/*
 * Builds the photo-poem creation screen from state that the caller owns and passes in. The screen
 * is a full-size Box whose background comes from the theme palette and the bitmap. Inside it sit
 * an optional banner, a tint layer, and then either a loading spinner, an error message or the
 * poster card with its controls, plus an overlay while analysis runs. Most inputs are MutableState
 * holders, and the callbacks write back into them, so the caller sees the user's edits. A
 * line-selection sheet sits outside the Box and is shown only while expanded and enabled are both
 * true.
 */
package app.poem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.FlowProvider
import app.ui.theme.PoemFontFamily
import poem.creation.CreationViewModel
import poem.creation.PoemCreationDraft
import poem.creation.UiState

/**
 * Screen content laid out inside the scaffold [padding].
 */
@Composable
fun ContentSlot(
    padding: PaddingValues,
    bitmap: ImageBitmap,
    enabled: Boolean,
    draft: PoemCreationDraft,
    controller: CreationViewModel,
    posterTheme: MutableState<PhotoPoemTheme>,
    showBannerFlag: Boolean,
    loadState: FlowProvider,
    uiState: MutableState<UiState>,
    tags: List<*>,
    title: String,
    graphicsLayer: GraphicsLayer,
    name: MutableState<String>,
    onClick: () -> Unit,
    photoMatchViewModel: PhotoMatchViewModel,
    selectedState: MutableState<Boolean>,
    items: MutableState<List<*>>,
    extras: MutableState<Map<*, *>>,
    analysisState: MutableState<PhotoAnalysisState>,
    expanded: MutableState<Boolean>,
    fontOption: MutableState<PhotoPoemFont>
) {
    // Box children paint in the order they are declared, so the banner sits under the tint and the
    // content, and the analysis overlay paints on top of everything.
    Box(Modifier.fillMaxSize().background(posterTheme.value.palette.backgroundColor(bitmap))) {
        if (showBannerFlag) {
            ContentBar(loadState)
        }
        // The tint is lighter on light backgrounds: 0.08 alpha when the palette judges the bitmap
        // light, and 0.18 otherwise.
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = if (posterTheme.value.palette.isLight(bitmap)) 0.08f else 0.18f))
        )
        // Only the scaffold's top inset is applied, so content can reach the bottom edge.
        Column(Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
            // Loading is checked first, so a state that is both loading and has an error shows
            // only the spinner.
            if (uiState.value.isLoading) {
                Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
            } else if (uiState.value.error != null) {
                Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    Text(uiState.value.error ?: "", Modifier.padding(24.dp), color = Color.White)
                }
            } else {
                // weight(1f) gives the card area all the height left over after the controls
                // column and the spacer are measured.
                Box(
                    Modifier.fillMaxWidth().weight(1f).padding(horizontal = 18.dp, vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val theme = posterTheme.value
                    // The side-by-side layouts use 1.3333334, so a 300 dp wide card is 225 dp
                    // tall, while every other layout uses 0.75, so the same width gives 400 dp.
                    val layout = posterTheme.value.layout
                    // Side-by-side layouts are landscape, the others portrait.
                    val cardModifier = Modifier
                        .aspectRatio(
                            if (layout != PhotoPoemLayout.TEXT_LEFT && layout != PhotoPoemLayout.TEXT_RIGHT) 0.75f else 1.3333334f
                        )
                        .drawWithContent {
                            // Each draw records the card content into the shared graphicsLayer and
                            // then draws that layer. The caller's layer object therefore always
                            // holds the most recently drawn card.
                            graphicsLayer.record { this@drawWithContent.drawContent() }
                            drawLayer(graphicsLayer)
                        }
                    PhotoPoemCard(theme, showBannerFlag, loadState, bitmap, tags, title, cardModifier)
                    if (showBannerFlag) {
                        // The key-less remembered lambda still sees theme changes, because it
                        // reads posterTheme.value at click time rather than at composition.
                        IconButton(
                            onClick = remember { { posterTheme.value = posterTheme.value.nextLayout() } },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(12.dp)
                                .size(48.dp)
                                .background(Color.Black.copy(alpha = 0.42f), CircleShape)
                        ) {
                            Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
                        }
                    }
                }
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 12.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // A blank draft title is replaced by a fixed fallback string. The sheet opener
                    // only sets expanded to true, and whether the sheet actually appears also
                    // depends on enabled. The retry callback passes the value selectedState holds
                    // at the moment of the click.
                    PoemControls(
                        loadState,
                        showBannerFlag,
                        name.value,
                        draft.title.ifBlank { "\u65e0\u9898" },
                        items.value,
                        extras.value,
                        enabled,
                        analysisState.value.isAnalyzing,
                        { name.value = it },
                        onClick,
                        remember { { expanded.value = true } },
                        { photoMatchViewModel.retry(selectedState.value) }
                    )
                    // The picker writes the chosen theme and font straight back into the caller's
                    // state holders, which recomposes the card with the new choice.
                    PhotoPoemStylePicker(
                        posterTheme.value,
                        fontOption.value,
                        remember { { posterTheme.value = it } },
                        remember { { fontOption.value = it } }
                    )
                }
                Spacer(Modifier.height(8.dp))
            }
        }
        // The overlay is the last child of the Box, so it covers the card and the controls for as
        // long as isAnalyzing is true.
        if (analysisState.value.isAnalyzing) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.45f)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = Color.White)
                    Text(
                        "\u6b63\u5728\u54c1\u5473\u60a8\u7684\u7167\u7247\u2026",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontFamily = PoemFontFamily
                    )
                }
            }
        }
    }
    // Setting enabled to false hides the sheet but leaves expanded unchanged, so the sheet
    // reappears if enabled becomes true again. Only the dismiss callback resets expanded.
    if (expanded.value && enabled) {
        // Every bulk action passes the current draft to the controller, and individual toggles go
        // through controller::toggleLine.
        LineSelectionSheet(
            draft.lines,
            draft.selectedLines,
            controller::toggleLine,
            { controller.selectAllLines(draft) },
            { controller.clearSelectedLines(draft) },
            { controller.applySelectedLines(draft) },
            remember { { expanded.value = false } }
        )
    }
}
