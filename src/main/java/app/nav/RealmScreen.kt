/*
 * Renders the realm tab from RealmViewModel's state, plus local flags for the menu, the generate
 * dialog, the history sheet, pinyin and the feedback target. The lazy list shows the player, the
 * scenery text, the energy card with its summon button, the generated result and the playlist, in
 * that order. The result and the playlist are added only when present. The dialog and sheets are
 * composed after the Scaffold, each open while its flag is set or, for feedback, while a target is
 * held. Generating, choosing a snapshot and submitting feedback all go through the view model.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.UiComponents
import app.poetry.model.Poem
import app.poetry.model.PoemKind
import app.poetry.model.WishTarget
import app.poetry.ui2.DictionaryMenu
import app.realm.RealmViewModel
import app.ui4.BottomSheetLambda
import app.ui4.SnapshotRow
import app.ui4.snapshotItems
import poem.ui.PoemUiHelpers

/**
 * The realm (心象), the bottom bar's second tab: today's scenery for the time of day in its
 * player (background, the song's timed lyric lines, the report chip), the summon energy and the
 * generate dialog that makes a wish image of the scenery's poem, the image made, the song
 * playlist, and from the menu the past sceneries and the dialog again. "这里好像不对" opens the
 * feedback sheet (BottomSheetLambda), sent through ScopedLambda kind 14. [posts] and [userPoems]
 * are what the graph passes (empty).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RealmScreen(
    posts: List<Any?>,
    userPoems: List<Poem>,
    onNavigatePostDetail: (String) -> Unit,
    onNavigatePoemDetail: (String) -> Unit,
    onCreatePost: () -> Unit,
    onCreatePoem: () -> Unit,
    onNavigateFontSettings: () -> Unit = {},
    viewModel: RealmViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // These flags use plain remember, so they reset whenever the screen leaves composition, such
    // as on a configuration change.
    val menuExpanded = remember { mutableStateOf(false) }
    val showGenerate = remember { mutableStateOf(false) }
    val showHistory = remember { mutableStateOf(false) }
    val pinyin = remember { mutableStateOf(false) }
    // The feedback sheet is open while it names a target.
    val feedbackTarget = remember { mutableStateOf<WishTarget?>(null) }
    // May be null before a scenery loads; every use below tolerates null.
    val scenery = state.scenery

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("心象", fontFamily = FontFamily.Serif) },
                actions = {
                    Box {
                        IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.Outlined.MoreVert, "更多") }
                        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                            // The view-poem entry gets a callback only when the scenery has a poem
                            // id, otherwise null. Translation is reported unavailable and its
                            // click does nothing. menuExpanded is passed so the menu can close
                            // itself.
                            DictionaryMenu(
                                onViewPoemClick = scenery?.poemId?.let { id -> { onNavigatePoemDetail(id) } },
                                isPinyinEnabled = pinyin.value,
                                onPinyinClick = { pinyin.value = !pinyin.value },
                                isTranslationAvailable = false,
                                isTranslationEnabled = false,
                                onTranslationClick = {},
                                onFontSettingsClick = onNavigateFontSettings,
                                onPastWishClick = { showHistory.value = true },
                                onRecallSceneryClick = { showGenerate.value = true },
                                menuExpanded = menuExpanded,
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item("player") {
                Box(Modifier.fillMaxWidth().height(320.dp)) {
                    // While loading, a spinner replaces the whole player area.
                    if (state.isLoading) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    } else {
                        // Playback values are fixed: not playing, position and duration 0, and
                        // seeking ignored. The lyric timings come from the scenery, or are an
                        // empty list without one. The report chip opens feedback for the hero
                        // image.
                        UiComponents.PoemPlayerContent(
                            scenery = scenery, isPlaying = false, positionMs = 0L, durationMs = 0L,
                            timings = scenery?.timedLyrics.orEmpty(), isGenerating = state.isGenerating, generatingText = "正在召唤诗境",
                            onReportIssue = { feedbackTarget.value = WishTarget.HERO_IMAGE }, onSeekToMs = {},
                            topPadding = 0f, showNotes = false, focusMode = false,
                        )
                    }
                }
            }
            item("scenery") {
                Column(Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    scenery?.appreciation?.let { Text(it, fontSize = 15.sp, fontFamily = FontFamily.Serif) }
                }
            }
            item("energy") {
                Column(Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    PoemUiHelpers.DailyQuotaCard(state.energy)
                    // 召唤诗景 opens the generate dialog, as the menu's item of that name does.
                    OutlinedButton(onClick = { showGenerate.value = true }, enabled = !state.isGenerating, modifier = Modifier.fillMaxWidth()) {
                        Text("召唤诗景", fontFamily = FontFamily.Serif)
                    }
                    state.message?.let { PoemUiHelpers.ErrorMessageRow(it) }
                }
            }
            // Added only once a result exists; its notice opens feedback for the generated image,
            // a different target from the player's hero image.
            state.result?.let { result ->
                item("result") {
                    Column(Modifier.padding(horizontal = 24.dp)) {
                        PoemUiHelpers.PoemResultCard(result.imageUrl, result.poemTitle)
                        UiComponents.OfflineNotice({ feedbackTarget.value = WishTarget.GENERATED_IMAGE }, Modifier.padding(top = 8.dp))
                    }
                }
            }
            // The heading and rows appear only for a non-empty playlist; the rows have no keys, so
            // they are tracked by position, and a tap selects that snapshot.
            if (state.playlist.isNotEmpty()) {
                item("playlist") { Text("歌单", Modifier.padding(horizontal = 24.dp), fontSize = 18.sp, fontFamily = FontFamily.Serif) }
                items(state.playlist) { snapshot ->
                    Box(Modifier.padding(horizontal = 24.dp)) { SnapshotRow(snapshot) { viewModel.selectSnapshot(snapshot) } }
                }
            }
        }
    }

    // onGenerate closes the dialog before calling generate, so progress shows in the player rather
    // than in the dialog.
    if (showGenerate.value) {
        PoemUiHelpers.GenerateDialog(
            energy = state.energy,
            enabled = !state.isGenerating,
            title = scenery?.poemTitle?.let { "《$it》" },
            subtitle = scenery?.poemExcerpt,
            onDismiss = { showGenerate.value = false },
            onGenerate = { mood, style, element ->
                showGenerate.value = false
                viewModel.generate(mood, style, element)
            },
        )
    }
    // Choosing a past scenery closes the sheet first, then selects the snapshot.
    if (showHistory.value) {
        ModalBottomSheet(onDismissRequest = { showHistory.value = false }) {
            Text("往日诗景", Modifier.padding(horizontal = 22.dp), fontSize = 20.sp, fontFamily = FontFamily.Serif)
            LazyColumn(contentPadding = PaddingValues(horizontal = 22.dp, vertical = 12.dp)) {
                snapshotItems(state.history) { snapshot ->
                    showHistory.value = false
                    viewModel.selectSnapshot(snapshot)
                }
            }
        }
    }
    // The selection and note are remembered inside this block, so dismissing, which nulls the
    // target, discards them, and a reopened sheet or a new target starts empty.
    feedbackTarget.value?.let { target ->
        val selected = remember(target) { mutableStateOf(emptySet<PoemKind>()) }
        val note = remember(target) { mutableStateOf("") }
        // The submit callable is rebuilt only when the view model or the target changes.
        val submit = remember(viewModel, target) { ScopedLambda(viewModel, 14, target) }
        ModalBottomSheet(onDismissRequest = { feedbackTarget.value = null }) {
            BottomSheetLambda(
                onSubmit = { kinds, text -> submit(kinds, text) },
                onDismiss = { feedbackTarget.value = null },
                selected = selected,
                note = note,
            )
        }
    }
}
