/*
 * Lays out a dynasty browser: a horizontal strip of filter chips for the DynastyData entries and,
 * once the view model holds a selected entry, a header followed by a spinner, an error or that
 * entry's top poets and poems. The screen only reads uiState and calls select, first with
 * dynastyKey and then on each chip tap. Poet and poem rows pass their ids to the navigation
 * callbacks.
 */
package app.poetry.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poetry2.DynastyData
import app.poetry2.DynastyEntry
import app.poetry2.PoemSearchViewModel

/**
 * Browse by dynasty: the dynasty filters of [DynastyData], then the chosen one's period and
 * description, its poem count, its poets and its most popular poems. [dynastyKey] is chosen first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DynastyBrowseScreen(
    dynastyKey: String,
    onNavigateBack: () -> Unit,
    onNavigatePoetProfile: (String) -> Unit,
    onNavigatePoemDetail: (String) -> Unit,
    viewModel: PoemSearchViewModel = hiltViewModel(),
) {
    // Keyed on dynastyKey, so select runs on first composition and again only when the argument
    // changes, not on recomposition; a later chip tap can move away from this key.
    LaunchedEffect(dynastyKey) { viewModel.select(dynastyKey) }
    val state by viewModel.uiState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val entries = DynastyData.dynasties as List<DynastyEntry>
    // Only the top inset of the Scaffold padding is applied to the list; the bottom gets a fixed
    // 24 dp content padding instead.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("朝代") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "返回") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding()),
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            // The filter strip is the first lazy item and scrolls sideways on its own, so it is
            // present even while no entry is selected.
            item(key = "filters") {
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Tapping any chip, including the one already selected, calls select again.
                    entries.forEach { entry ->
                        FilterChip(
                            selected = entry == state.entry,
                            onClick = { viewModel.select(entry.key) },
                            label = { Text(entry.name) },
                        )
                    }
                }
            }
            // With no selected entry, the builder stops here and only the filter strip remains;
            // the labelled return leaves the content lambda, not the composable.
            val entry = state.entry ?: return@LazyColumn
            item(key = "header") {
                // Period and description come from the entry's first dynasty; first() throws on an
                // empty list, so each entry needs at least one dynasty.
                val first = entry.dynasties.first()
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(entry.name, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Text(DynastyData.period(first), style = MaterialTheme.typography.bodySmall)
                    Text(DynastyData.describe(first), style = MaterialTheme.typography.bodyMedium)
                    // The count appears only after loading ends.
                    if (!state.isLoading) Text("共 ${state.totalCount} 首", color = MaterialTheme.colorScheme.primary)
                }
            }
            when {
                // Loading is checked before error, so a state with both shows only the spinner.
                state.isLoading -> item(key = "loading") {
                    Box(Modifier.fillMaxWidth().padding(24.dp)) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
                }
                // orEmpty is needed because state is a delegated property, which blocks the smart
                // cast from the non-null check.
                state.error != null -> item(key = "error") { Text(state.error.orEmpty(), Modifier.padding(16.dp)) }
                else -> {
                    // Section titles appear only for non-empty lists; the items calls after them
                    // add nothing when a list is empty.
                    if (state.topPoets.isNotEmpty()) item(key = "poets") { SectionTitle("诗人") }
                    // The poet- and poem- prefixes keep a poet and a poem with the same id from
                    // clashing as keys in this single LazyColumn.
                    items(state.topPoets, key = { "poet-" + it.id }) { poet ->
                        Column(Modifier.fillMaxWidth().clickable { onNavigatePoetProfile(poet.id) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            Text(listOfNotNull(poet.name, poet.yearRange).joinToString(" "), style = MaterialTheme.typography.titleSmall)
                            // Null or blank bios are skipped, and other bios are cut to two lines.
                            poet.bio?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 2) }
                        }
                    }
                    if (state.poems.isNotEmpty()) item(key = "poems") { SectionTitle("诗词") }
                    items(state.poems, key = { "poem-" + it.id }) { poem ->
                        Column(Modifier.fillMaxWidth().clickable { onNavigatePoemDetail(poem.id) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            Text(poem.title, style = MaterialTheme.typography.titleSmall)
                            // Joins author and first line with a middle dot and drops whichever is
                            // null. An empty paragraphs list leaves only the author.
                            Text(listOfNotNull(poem.authorName, poem.paragraphs.firstOrNull()).joinToString(" · "), style = MaterialTheme.typography.bodySmall, maxLines = 1)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A bold section heading with 16 dp on three sides and 4 dp below, so it sits close to the rows it
 * introduces.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(text, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)
}
