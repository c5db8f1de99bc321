/*
 * Holds and shows a poet's profile page. The view model exposes a read-only state flow. load first
 * marks the state as loading, then fetches the poet and, only if one is found, their poems,
 * replacing the whole state at once. The screen calls load whenever poetId changes. It chooses
 * among the loading text, the error and the content by whether a profile exists.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.components.PoemCard
import app.poetry.model.Poem
import app.poetry.model.Poet
import app.poetry.ui3.PoetryUiUtils
import app.poetry4.toPoet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The poet page: [profile] once loaded, the poet's [poems], or the error that kept it away. */
data class PoetPageState(
    val profile: Poet? = null,
    val poems: List<Poem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)

/** Loads a poet (getPoetById) and the first 30 of their poems (getPoemsByAuthor). */
@HiltViewModel
class PoetProfileViewModel @Inject constructor(private val gateway: PoetryGateway) : ViewModel() {
    /**
     * Mutable only inside the view model; screens observe it through uiState.
     */
    private val state = MutableStateFlow(PoetPageState())
    val uiState = state.asStateFlow()

    fun load(poetId: String) {
        // Sets the flag and clears the old error but keeps the previous profile and poems, so a
        // page already shown stays visible during a reload.
        state.value = state.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // The result replaces the state wholesale, so isLoading is false again after success,
            // not-found and failure alike.
            state.value = runCatching {
                // "me" (the Realm's 创作 entry) is looked up like any id: no poet has it.
                val poet = gateway.getPoetById(poetId)?.toPoet()
                // Poems are fetched only for a found poet, by the converted poet's id, and mapped
                // to Poem; a missing poet yields an empty list.
                val poems = poet?.let { gateway.getPoemsByAuthor(0, 30, it.id).map(PoetryUiUtils::toPoem) }.orEmpty()
                // A null poet is not an exception, so the not-found message is set here; a thrown
                // error reaches getOrElse, which uses its message when it has one.
                PoetPageState(profile = poet, poems = poems, errorMessage = if (poet == null) "诗人信息加载失败" else null)
            }.getOrElse { PoetPageState(errorMessage = it.message ?: "诗人信息加载失败") }
        }
    }
}

/**
 * 诗人主页 (PoetSheetContent's poet page): while loading with no profile 正在整理诗人主页; without a
 * profile the error; else the poet's name, dynasty and years, bio, tags and their poems, each
 * opening its detail.
 */
@Composable
fun PoetProfileScreen(
    poetId: String,
    onNavigateBack: () -> Unit,
    onNavigatePoemDetail: (String) -> Unit,
    onOpenGraph: (String) -> Unit = {},
    viewModel: PoetProfileViewModel = hiltViewModel(),
) {
    LaunchedEffect(poetId) { viewModel.load(poetId) }
    val uiState by viewModel.uiState.collectAsState()
    val profile = uiState.profile
    // The loading text shows only without a profile, so a reload of a poet already shown goes
    // straight to the content branch.
    when {
        uiState.isLoading && profile == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("正在整理诗人主页")
        }
        // Shows the stored message, or the generic one when none was set.
        profile == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(uiState.errorMessage ?: "诗人信息加载失败", color = MaterialTheme.colorScheme.error)
        }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item(key = "back") { TextButton(onClick = onNavigateBack) { Text("返回") } }
            item(key = "header") {
                Text(profile.name, style = MaterialTheme.typography.headlineMedium)
                profile.yearRange?.let { Text(it) }
                profile.bio?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                // Style tags come before theme tags, e.g. 豪放 · 边塞; the line is left out when both
                // lists are empty.
                val tags = profile.styleTags + profile.themeTags
                if (tags.isNotEmpty()) Text(tags.joinToString(" · "), style = MaterialTheme.typography.labelMedium)
            }
            item(key = "graph") { TextButton(onClick = { onOpenGraph(profile.id) }) { Text("展开完整关系图谱") } }
            item(key = "works_header") { PoetryUiUtils.SectionTitle("代表作品", null) }
            // Items are keyed by poem id, so ids must be unique within the list.
            items(uiState.poems, key = { it.id }) { poem ->
                PoemCard(poem, null, { onNavigatePoemDetail(poem.id) })
            }
        }
    }
}
