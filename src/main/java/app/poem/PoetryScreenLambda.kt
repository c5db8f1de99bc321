/*
 * Renders one of many poetry-screen content blocks through a single class. The class holds three
 * untyped values and a kind number, and its composable invoke casts them to the types that kind
 * expects. It then hands them to one of the private composables below. Those composables read
 * State or MutableState values during composition, so they recompose when a view model publishes a
 * new UI state. User actions go back out through the captured callbacks or view-model method
 * references.
 */
package app.poem

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * Content blocks used by several poetry screens; [kind] selects which block is shown
 * and the three captured values are interpreted accordingly.
 */
@Suppress("UNCHECKED_CAST")
class PoetryScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) {
    /**
     * Takes the function-typed argument in second position and stores it as third. This lets
     * callers pass (value, callback, value, kind) while invoke still reads the callback from
     * third.
     */
    constructor(first: Any?, third: Function<*>, second: Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Fixes kind to 5 and reorders the callbacks so that branch 5 reads onSupportAction from
     * first, onProductAction from second and onOpenLink from third.
     */
    constructor(onProductAction: () -> Unit, onOpenLink: (String) -> Unit, onSupportAction: () -> Unit) :
        this(onSupportAction, onProductAction as Any?, onOpenLink, 5)

    /**
     * The meaning of scope depends on kind: PaddingValues for the full-screen branches, or a
     * receiver scope for kinds 1, 8 and 11. The other kinds ignore it. Each cast must match its
     * kind. A mismatched non-generic type throws ClassCastException during composition, while
     * generic element types are not checked at the cast.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> PoemHeader(first as PoemDetail, second as () -> Unit, third as (String) -> Unit)
            // The cast scope becomes the receiver because SegmentedButton can only be called
            // inside SingleChoiceSegmentedButtonRowScope.
            1 -> (scope as SingleChoiceSegmentedButtonRowScope).HeartKindButtons(
                first as List<Pair<PoemHeartKind, String>>,
                second as PoemHeartKind,
                third as (PoemHeartKind) -> Unit
            )
            2 -> HeartPoemsContent(
                scope as PaddingValues,
                first as HeartPoemsViewModel,
                second as State<HeartPoemsUiState>,
                third as (String, Int) -> Unit
            )
            3 -> PoetFeedContent(
                scope as PaddingValues,
                first as PoetFeedViewModel,
                second as PullToRefreshState,
                third as MutableState<PoetFeedUiState>
            )
            4 -> PoetShareAction(first as State<PoetDetailUiState>, second as Context, third as String)
            5 -> AboutContent(
                scope as PaddingValues,
                second as () -> Unit,
                third as (String) -> Unit,
                first as () -> Unit
            )
            6 -> CollectionsContent(
                scope as PaddingValues,
                first as State<CollectionsUiState>,
                second as (String, String) -> Unit,
                third as MutableState<String?>
            )
            7 -> FollowingFeedContent(
                scope as PaddingValues,
                first as FollowingFeedViewModel,
                second as State<FollowingFeedUiState>,
                third as (String) -> Unit
            )
            8 -> (scope as ColumnScope).DailyHistorySheet(
                first as List<DailyPoem>,
                second as String?,
                third as (DailyPoem) -> Unit
            )
            9 -> {
                // Tags come from the live UI state, but the colour theme comes from the first
                // category of the captured page. A page with no categories uses
                // PoemCategory.OTHER.
                val uiState = second as State<PoemPageUiState>
                val tags = uiState.value.tags
                val category = (first as PoemPage).categories.firstOrNull()
                TagSection(tags, categoryTheme(category ?: PoemCategory.OTHER), third as (String) -> Unit)
            }
            10 -> RelatedPoemsSection(first as List<PoemSummary>, third as (String, Int) -> Unit, second as () -> Unit)
            // LazyItemScope is entered with `with` because Modifier.animateItem is only available
            // on that receiver. The item then animates its placement when the lazy list changes.
            11 -> with(scope as LazyItemScope) {
                KeywordSection(
                    first as String,
                    (second as State<SearchUiState>).value.results,
                    third as (String) -> Unit,
                    Modifier.animateItem()
                )
            }
            12 -> PoemListSection(first as List<PoemSummary>, second as SnackbarHostState, third as (String) -> Unit)
            13 -> PoemAnalysisContent(
                scope as PaddingValues,
                first as State<PoemAnalysisUiState>,
                second as PoemAnalysisViewModel,
                third as (String) -> Unit
            )
            14 -> BindPhoneContent(
                scope as PaddingValues,
                first as ScrollState,
                second as BindPhoneViewModel,
                third as State<BindPhoneUiState>
            )
            15 -> CodeLoginContent(
                scope as PaddingValues,
                first as String,
                second as CodeLoginViewModel,
                third as State<CodeLoginUiState>
            )
            // The padding applies only to start, top and end. The bottom edge is left to the
            // section or the surrounding list.
            16 -> PoemGroupSection(
                first as PoemGroup,
                second as ArrayList<PoemSummary>,
                third as (String) -> Unit,
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
            )
            17 -> PoetryMapCardContent(first as List<MapPlace>, second as MapPlace?, third as (MapPlace) -> Unit)
            18 -> {
                val viewModel = second as PoetryMapViewModel
                val uiState = third as MutableState<PoetryMapUiState>
                // The captured place is passed unchanged. The nearby list is recomputed from
                // whatever map state is current on each recomposition, and a tap routes the chosen
                // place to the view model's selectPlace.
                NearbyPlacesRow(uiState.value.nearbyPlaces(), first as MapPlace, { viewModel.selectPlace(it) })
            }
            19 -> {
                val uiState = second as MutableState<PoetryMapUiState>
                val state = uiState.value
                val selected = state.selectedPlace()
                // The poem list is looked up by the selected place's id, not by the captured
                // place. If nothing is selected, or the map has no entry for that id, an empty
                // list is shown.
                val poems = if (selected != null) state.poemsByPlace[selected.id] else null
                PlacePoemsSection(
                    first as MapPlace,
                    poems ?: emptyList(),
                    uiState.value.isLoadingPoems,
                    third as (String) -> Unit
                )
            }
            else -> {
                // Every kind not matched above, including negatives and values of 20 or more,
                // lands here and must supply a PoetryMapViewModel in first and a MutableState of
                // PoetryMapUiState in second.
                val uiState = second as MutableState<PoetryMapUiState>
                val poets = uiState.value.routePoets
                val state = uiState.value
                // Falls back to the first poet when the selected id is not in the list
                val selectedPoet = state.routePoets.firstOrNull { it.id == state.selectedRoutePoetId }
                    ?: state.routePoets.firstOrNull()
                val viewModel = first as PoetryMapViewModel
                RoutePoetSection(
                    poets,
                    selectedPoet,
                    uiState.value.routeStops,
                    uiState.value.isRouteLoading,
                    uiState.value.showsRouteLine,
                    uiState.value.routeError,
                    viewModel::selectRoutePoet,
                    third as (String) -> Unit
                )
            }
        }
    }
}

/**
 * Lays out the title, an optional subtitle, and the dynasty-and-author row, all centred. It ends
 * with a badge for reviewed poems.
 */
@Composable
private fun PoemHeader(poem: PoemDetail, onTitleClick: () -> Unit, onAuthorClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank title is replaced with a fixed placeholder. Clip comes before clickable so the
        // ripple stays inside the 8dp rounded corners.
        Text(
            text = if (poem.title.isBlank()) "无题" else poem.title,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { onTitleClick() }
                .padding(vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = PoemFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 40.sp
        )
        // A subtitle that is null or only whitespace drops its whole Text, so no empty line takes
        // up the spacing.
        val subtitle = poem.subtitle?.takeIf { !it.isBlank() }
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = PoemFontFamily,
                textAlign = TextAlign.Center
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = poem.dynasty.displayName() + " · ",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            // A missing or blank author shows a fixed placeholder. The name is accent-coloured and
            // clickable only when authorId is non-null, which keeps a placeholder from opening a
            // poet page.
            val author = poem.author?.takeIf { !it.isBlank() } ?: "佚名"
            val authorId = poem.authorId
            val authorColor = if (authorId != null) AccentColor else MaterialTheme.colorScheme.onSurfaceVariant
            Text(
                text = author,
                modifier = if (authorId != null) Modifier.clickable { onAuthorClick(authorId) } else Modifier,
                color = authorColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // Only these two reviewStatus values show the badge. Any other value, including null,
        // shows nothing.
        if (poem.reviewStatus == "human_reviewed" || poem.reviewStatus == "locked") {
            ReviewedBadge()
        }
    }
}

/**
 * Builds one segmented button per option in list order. The selected button is the one whose kind
 * equals selectedKind.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.HeartKindButtons(
    options: List<Pair<PoemHeartKind, String>>,
    selectedKind: PoemHeartKind,
    onKindSelected: (PoemHeartKind) -> Unit
) {
    // itemShape takes the index and the total count, so the first and last buttons get the outer
    // rounded corners. For three options, index 0 rounds its start edge, index 2 its end edge, and
    // index 1 stays square.
    options.forEachIndexed { index, (kind, label) ->
        SegmentedButton(
            selected = selectedKind == kind,
            onClick = { onKindSelected(kind) },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
            colors = SegmentedButtonDefaults.colors(
                activeContainerColor = AccentColor.copy(alpha = 0.18f),
                activeContentColor = MaterialTheme.colorScheme.onSurface,
                activeBorderColor = AccentColor.copy(alpha = 0.5f)
            ),
            label = { Text(label) }
        )
    }
}

/**
 * Shows the kind selector above one body chosen by priority: loading, then error, then empty, then
 * the list.
 */
@Composable
private fun HeartPoemsContent(
    padding: PaddingValues,
    viewModel: HeartPoemsViewModel,
    uiState: State<HeartPoemsUiState>,
    onPoemClick: (String, Int) -> Unit
) {
    val state by uiState
    Column(modifier = Modifier.fillMaxSize().padding(padding).poetryBackground()) {
        // Passing viewModel::load means picking a kind triggers a reload for that kind directly;
        // the composable does not store the choice itself.
        HeartKindSelector(
            state.kind,
            viewModel::load,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)
        )
        Box(modifier = Modifier.fillMaxSize()) {
            if (state.isLoading) {
                HeartPoemsLoading()
            } else if (state.error != null) {
                // Retry reloads the kind currently held in state, so the selector and the reloaded
                // data stay in step.
                HeartPoemsError(state.error!!, { viewModel.load(state.kind) })
            } else if (state.poems.isEmpty()) {
                HeartPoemsEmpty()
            } else {
                HeartPoemList(state.poems, onPoemClick)
            }
        }
    }
}

/**
 * Wraps the feed list in pull-to-refresh. The spinner follows uiState.isRefreshing, and pulling
 * calls viewModel.refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PoetFeedContent(
    padding: PaddingValues,
    viewModel: PoetFeedViewModel,
    refreshState: PullToRefreshState,
    uiState: MutableState<PoetFeedUiState>
) {
    PullToRefreshBox(
        isRefreshing = uiState.value.isRefreshing,
        onRefresh = viewModel::refresh,
        modifier = Modifier.fillMaxSize().padding(padding),
        state = refreshState
    ) {
        PoetFeedList(viewModel, uiState)
    }
}

/**
 * Draws the share button only once the poet has loaded. Before that the slot stays empty rather
 * than offering a share with no data.
 */
@Composable
private fun PoetShareAction(uiState: State<PoetDetailUiState>, context: Context, shareLink: String) {
    val poet = uiState.value.poet
    if (poet != null) {
        IconButton(onClick = { sharePoet(context, shareLink, poet) }) {
            Icon(Icons.Outlined.Share, contentDescription = null)
        }
    }
}

/**
 * Lays out the about page as a scrolling column of header, three link sections and a footer line.
 */
@Composable
private fun AboutContent(
    padding: PaddingValues,
    onProductAction: () -> Unit,
    onOpenLink: (String) -> Unit,
    onSupportAction: () -> Unit
) {
    // The scaffold padding is applied before verticalScroll, so it stays fixed. The inner
    // 16dp/20dp padding comes after, so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp)
    ) {
        AboutHeader()
        // onOpenLink is shared by all three sections, while the product and support actions each
        // go only to their own section.
        AboutSection("产品") { ProductLinks(onProductAction, onOpenLink) }
        AboutSection("支持") { SupportLinks(onOpenLink, onSupportAction) }
        AboutSection("法律") { LegalLinks(onOpenLink) }
        Text(
            text = "诗笺 · verse-app.example",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Picks one body by priority. A loading label appears only when there is nothing yet to show, so a
 * refresh keeps the existing grid visible.
 */
@Composable
private fun CollectionsContent(
    padding: PaddingValues,
    uiState: State<CollectionsUiState>,
    onOpenCollection: (String, String) -> Unit,
    editingCollection: MutableState<String?>
) {
    val state by uiState
    Box(modifier = Modifier.fillMaxSize().padding(padding).poetryBackground()) {
        val isLoading = state.isLoading
        if (isLoading && state.collections.isEmpty()) {
            LoadingLabel("正在整理诗集", Modifier.align(Alignment.Center))
        } else if (!state.isLoggedIn) {
            LoginPrompt(Modifier.align(Alignment.Center).padding(32.dp))
        } else if (state.error != null && state.collections.isEmpty()) {
            Text(
                text = state.error ?: "",
                modifier = Modifier.align(Alignment.Center).padding(32.dp),
                color = MaterialTheme.colorScheme.error
            )
        } else {
            // Two fixed columns. The 96dp bottom content padding lets the last row scroll clear of
            // anything overlaid on the bottom of the screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 96.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                collectionItems(editingCollection, uiState, onOpenCollection)
            }
        }
    }
}

/**
 * Picks loading, error, empty or list in that order. Loading and error take over the screen only
 * while the feed has no items.
 */
@Composable
private fun FollowingFeedContent(
    padding: PaddingValues,
    viewModel: FollowingFeedViewModel,
    uiState: State<FollowingFeedUiState>,
    onOpenPoem: (String) -> Unit
) {
    val state by uiState
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopCenter
    ) {
        if (state.isLoading && state.items.isEmpty()) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 64.dp))
        } else if (state.error != null && state.items.isEmpty()) {
            ErrorMessageRow(state.error ?: "", viewModel::load)
        } else if (state.items.isEmpty()) {
            // The empty state reuses the error row with a fixed message, so the user still gets a
            // reload action.
            ErrorMessageRow("暂时没有新动态，等关注的诗人更新吧。", viewModel::load)
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                followingFeedItems(uiState, viewModel, onOpenPoem)
            }
        }
    }
}

/**
 * Shows the daily recommendation history newest first, or a sealed empty notice when there are
 * none.
 */
@Composable
private fun ColumnScope.DailyHistorySheet(
    entries: List<DailyPoem>,
    selectedId: String?,
    onSelect: (DailyPoem) -> Unit
) {
    // The sort is cached by remember and recomputed only when the entries list changes. Its result
    // is what the rows and the empty check use.
    val sorted = remember(entries) { entries.sortedWith(compareByDescending { it.date }) }
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        Text(
            text = "每日诗歌",
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
            color = titleTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Serif
        )
        if (sorted.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp, vertical = 36.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PoetrySeal(20.dp, SealTone.DIM)
                Text(
                    text = "还没有每日推荐",
                    color = primaryTextColor(),
                    fontSize = 17.sp,
                    fontFamily = FontFamily.Serif,
                    letterSpacing = 3.sp
                )
                Text(
                    text = "每天回来,这里会留下系统为你推荐过的诗。",
                    color = secondaryTextColor(),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // weight(1f, fill = false) lets the list shrink to its content but never grow past the
            // space left in the sheet, so the footer row below always stays visible.
            LazyColumn(modifier = Modifier.weight(1f, fill = false).fillMaxWidth()) {
                dailyHistoryItems(sorted, selectedId, onSelect)
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = PoetryIcons.dailyHistory,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = secondaryTextColor()
                )
                // The footer counts the unsorted entries, which is the same number as the sorted
                // list.
                Text(
                    text = "共 ${entries.size} 首每日推荐",
                    color = secondaryTextColor(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Shows a spinner, an error or the analysis list. If the state is not loading and has neither
 * error nor analysis, the box stays empty.
 */
@Composable
private fun PoemAnalysisContent(
    padding: PaddingValues,
    uiState: State<PoemAnalysisUiState>,
    viewModel: PoemAnalysisViewModel,
    onOpen: (String) -> Unit
) {
    val state by uiState
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (state.error != null && state.analysis == null) {
            Text(
                text = state.error ?: "",
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.error
            )
        } else if (state.analysis != null) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                analysisItems(viewModel, uiState, onOpen)
            }
        }
    }
}

/**
 * Draws a header with the place count and a fixed-height map box. Places with coordinates are
 * shown as markers laid over a canvas outline.
 */
@Composable
private fun PoetryMapCardContent(
    places: List<MapPlace>,
    selectedPlace: MapPlace?,
    onPlaceClick: (MapPlace) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(PoetryIcons.route, contentDescription = null, tint = MutedIconColor)
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = "九州诗路", style = MaterialTheme.typography.titleLarge)
                Text(
                    text = "从古地名进入诗词、诗人和行旅关系",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The count covers every place passed in, including those that have no coordinates or
            // fall past the marker limit.
            Text(
                text = "${places.size} 处",
                color = AccentColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // Markers are children of this Box, aligned TopStart and offset by padding. Their
        // positions are relative to the box's top-left corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .background(Brush.verticalGradient(listOf(MapGradientTop, MapGradientBottom)), RoundedCornerShape(8.dp))
        ) {
            // The outline is drawn first, so markers added after it in the same Box sit on top of
            // it.
            Canvas(modifier = Modifier.fillMaxSize()) { drawMapOutline() }
            // Only places with coordinates are drawn, at most 80 of them
            places.filter { it.latitude != null && it.longitude != null }.take(80).forEach { place ->
                val (x, y) = projectToMap(place.longitude ?: 108.5, place.latitude ?: 34.5)
                // A marker is highlighted when its id matches the selected place. When
                // selectedPlace is null, none is highlighted. The projected pair is scaled to dp
                // offsets: if projectToMap returned (0.5, 0.25), the start is 0.5×270 = 135dp and
                // the top is 0.25×162 = 40.5, which roundToInt turns into 41dp.
                PlaceMarker(
                    place,
                    place.id == selectedPlace?.id,
                    { onPlaceClick(place) },
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = (x * 270).roundToInt().dp, top = (y * 162).roundToInt().dp)
                )
            }
        }
    }
}
