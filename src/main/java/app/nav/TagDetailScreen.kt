/*
 * Loads a tag's poems into PoetryViewModel and shows them with PoetBody, under a top bar titled
 * with the tag and a 返回 back button. Tapping a poem passes its id to onNavigatePoemDetail, and the
 * poet callback is handed on unchanged.
 */
package app.nav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.poetry3.PoetBody
import app.poetry3.PoetryViewModel

/** 标签详情: the poems of a tag, or of a place when [category] is "place", over PoetryViewModel. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TagDetailScreen(
    tag: String,
    onNavigateBack: () -> Unit,
    onNavigatePoemDetail: (String) -> Unit,
    onNavigatePoetProfile: (String) -> Unit,
    category: String = "theme",
    viewModel: PoetryViewModel = hiltViewModel(),
) {
    // Keyed on tag and category, so a change to either loads again, while other recompositions
    // don't.
    LaunchedEffect(tag, category) { viewModel.load(tag, category) }
    val uiState = viewModel.state.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = { Text(tag) }, navigationIcon = { TextButton(onClick = onNavigateBack) { Text("返回") } })
    }) { padding ->
        PoetBody(padding, uiState, tag, category, 0L, { poem -> onNavigatePoemDetail(poem.id) }, onNavigatePoetProfile, viewModel)
    }
}
