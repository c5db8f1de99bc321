/*
 * Shows a card built from a poem's chosen lines, with every line of the poem listed beneath it,
 * each with a checkbox. The poem is loaded by id on entry and whenever the id changes. The view
 * model's state supplies a draft holding the title, author line, all lines and selected lines.
 * Tapping a row toggles its line through the view model, and the card and checkboxes follow the
 * new state. Save and share are enabled only while at least one line is selected.
 */
package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import poem.creation.CreationViewModel
import theme.FontTokens
import widgets.TopBars

/**
 * 诗歌创作: the card of the poem [originalPoemId], showing the lines chosen for it, and the choice
 * of lines below it. Back dismisses the card; share is offered once a line is chosen.
 */
@Composable
fun PoemCreationScreen(
    originalPoemId: String,
    onDismiss: () -> Unit,
    onShare: () -> Unit,
    viewModel: CreationViewModel = hiltViewModel(),
) {
    // Keyed on the id, so loading repeats only when a different poem is requested, not on every
    // recomposition.
    LaunchedEffect(originalPoemId) { viewModel.loadPoem(originalPoemId) }
    // Collected with lifecycle awareness, so updates pause while the screen is below the started
    // state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val draft = state.draft
    Scaffold(
        topBar = {
            TopBars.titleBar("诗歌创作", onDismiss) {
                // Saving goes to the view model directly, while sharing is left to the caller
                // through onShare.
                TextButton(onClick = viewModel::saveCard, enabled = draft.selectedLines.isNotEmpty()) { Text("保存") }
                IconButton(onClick = onShare, enabled = draft.selectedLines.isNotEmpty()) {
                    Icon(Icons.Outlined.Share, contentDescription = "分享")
                }
            }
        },
    ) { padding ->
        // Loading wins over an error, and an error over the card.
        val error = state.error
        when {
            state.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // Reads the local copy of state.error, which the compiler can treat as non-null inside
            // this branch.
            error != null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(text = error, color = MaterialTheme.colorScheme.error)
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(20.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A blank title, including an empty one, shows as 无题.
                        Text(text = draft.poemTitle.ifBlank { "无题" }, fontSize = 24.sp, fontFamily = FontTokens.title)
                        Text(text = draft.authorLine, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                        // With no line selected, the card shows only the title and the author
                        // line.
                        draft.selectedLines.forEach { line ->
                            Text(text = line, fontSize = 20.sp, fontFamily = FontTokens.title, textAlign = TextAlign.Center)
                        }
                    }
                }
                item { Text(text = "选句", fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                // A line is chosen or let go by a tap; the card keeps the poem's order.
                items(draft.allLines) { line ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { viewModel.toggleLine(line) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onCheckedChange is null, so the checkbox only displays state; the row's
                        // clickable handles the tap, making the whole row one target.
                        Checkbox(checked = line in draft.selectedLines, onCheckedChange = null)
                        Text(text = line)
                    }
                }
            }
        }
    }
}
