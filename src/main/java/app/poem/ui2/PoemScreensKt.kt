/*
 * Compose building blocks for a screen that filters poetry places by dynasty and category and
 * shows places, their poems and the stops of a poet's route. poemScreen is the entry point: it
 * collects the view model's uiState in a lifecycle-aware way and passes that state, the selected
 * place and the poem-click callback to placesTopBar and placesContent. The other composables keep
 * no state of their own. Each takes its data and selection flags as parameters and reports taps
 * through callbacks, so filter and selection state stay with the caller. dynastyColor and
 * categoryIcon give each dynasty and category one shared colour and icon, and normalizeCoordinates
 * turns longitude/latitude into clamped fractions of a map area.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.poem.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationCity
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Route
import androidx.compose.material.icons.outlined.Terrain
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dynasty.Dynasty
import app.poetry.model.PoetRouteStop as TrackPoint
import app.poetry.model.PoetryPlace as Place
import place.PlaceCategory
import place.PlaceQuery
import place.PoemPlaceInfo
import theme.Accent
import theme.AccentDeep
import theme.CardPaper
import theme.HanColor
import theme.Ink
import theme.LaterDynastyColor
import theme.MingColor
import theme.Paper
import theme.PaperHighlight
import theme.PreQinColor
import theme.QingColor
import theme.SongColor
import theme.TagPaper
import theme.TangColor
import theme.WeiJinColor
import theme.YuanColor

/**
 * The order of this list sets the order of the dynasty chips in filterSection. Dynasties not
 * listed here, such as OTHER, get no chip and can only be matched through the "all" chip.
 */
val dynasties = listOf(
    Dynasty.PRE_QIN,
    Dynasty.HAN,
    Dynasty.WEI_JIN,
    Dynasty.TANG,
    Dynasty.SONG,
    Dynasty.YUAN,
    Dynasty.MING,
    Dynasty.QING,
)

/**
 * The order of this list sets the order of the category chips. Each entry's icon comes from
 * categoryIcon.
 */
val categories = listOf(
    PlaceCategory.CITY,
    PlaceCategory.MOUNTAIN,
    PlaceCategory.RIVER,
    PlaceCategory.ROUTE,
    PlaceCategory.REGION,
    PlaceCategory.SCENIC,
)

/**
 * Shows a pill-shaped tag for one dynasty. The very large corner radius turns any text width into
 * a fully rounded pill, and the background is the dynasty's own colour at 14% alpha behind text
 * drawn in that colour.
 */
@Composable
fun dynastyTag(dynasty: Dynasty) {
    val color = dynastyColor(dynasty)
    Text(
        text = dynasty.label,
        modifier = Modifier
            .background(color.copy(alpha = 0.14f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * The caller must supply the modifier. Padding is appended to it, so the caller's size and
 * alignment come first. The button only invokes onRetry; what a retry does is up to the caller.
 */
@Composable
fun errorPanel(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = MaterialTheme.colorScheme.error,
        )
        TextButton(onClick = onRetry) {
            Text("重试")
        }
    }
}

/**
 * Both rows use the same toggle rule: tapping an unselected chip passes that item, and tapping the
 * selected chip passes null, which clears the filter. The leading "all" chip is selected exactly
 * when the current value is null and always passes null.
 */
@Composable
fun filterSection(
    dynasty: Dynasty?,
    onDynastyClick: (Dynasty?) -> Unit,
    kind: PlaceCategory?,
    onKindClick: (PlaceCategory?) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each row remembers its own scroll state, so the dynasty and category rows scroll
        // independently.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(
                selected = dynasty == null,
                onClick = { onDynastyClick(null) },
                label = { Text("全部") },
            )
            dynasties.forEach { item ->
                FilterChip(
                    selected = dynasty == item,
                    onClick = { onDynastyClick(if (dynasty == item) null else item) },
                    label = { Text(item.label) },
                )
            }
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(
                selected = kind == null,
                onClick = { onKindClick(null) },
                label = { Text("全部") },
                leadingIcon = { Icon(Icons.Outlined.Place, contentDescription = null) },
            )
            categories.forEach { item ->
                FilterChip(
                    selected = kind == item,
                    onClick = { onKindClick(if (kind == item) null else item) },
                    label = { Text(item.label) },
                    leadingIcon = { Icon(item.categoryIcon, contentDescription = null) },
                )
            }
        }
    }
}

/**
 * Lays out the given places in one horizontally scrolling row inside a card. A place counts as
 * selected when it compares equal to selectedPlace under Place's equals. A null selectedPlace
 * marks none.
 */
@Composable
fun poemGroup(
    places: List<Place>,
    selectedPlace: Place?,
    onPlaceClick: (Place) -> Unit,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = CardPaper),
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            places.forEach { place ->
                poemCard(
                    place = place,
                    selected = place == selectedPlace,
                    onClick = { onPlaceClick(place) },
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Shows a coloured dot with the first character of the name above the full name. The whole column
 * is clickable.
 */
@Composable
fun poemCard(
    place: Place,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The colour follows only the first listed dynasty. A place with an empty dynasty list falls
    // back to OTHER, which dynastyColor maps to Ink.
    val accent = dynastyColor(place.dynasties.firstOrNull() ?: Dynasty.OTHER)

    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A selected place gets a larger dot (26dp instead of 20dp) at full opacity, while other
        // places are drawn at 0.82 alpha.
        val dotSize = if (selected) 26.dp else 20.dp
        Box(
            modifier = Modifier
                .size(dotSize)
                .background(accent.copy(alpha = if (selected) 1f else 0.82f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = place.name.take(1),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Text(
            text = place.name,
            color = Ink,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Same pill shape as dynastyTag, but with a fixed TagPaper background and Ink text.
 */
@Composable
fun titleText(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .background(TagPaper, RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = Ink,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Shows the place name, then the poems tied to that place. When collapsed, only the first three
 * poems are shown.
 */
@Composable
fun poemDetailCard(
    place: Place,
    poems: List<PoemPlaceInfo>,
    expanded: Boolean,
    onClick: (PoemPlaceInfo) -> Unit,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            titleText(title = place.name)
            // take(3) on a list with fewer than three items returns the whole list, so short lists
            // look the same whether expanded or not.
            val shown = if (expanded) poems else poems.take(3)
            shown.forEach { info ->
                poemInfoCard(
                    info = info,
                    onClick = { onClick(info) },
                )
            }
        }
    }
}

/**
 * One clickable poem entry. The clickable modifier comes before the padding, so taps inside the
 * padded area also trigger onClick.
 */
@Composable
fun poemInfoCard(
    info: PoemPlaceInfo,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Paper, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = info.title?.takeIf { it.isNotBlank() } ?: "无题",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = when (info.relation) {
                    "composed_at" -> "创作地"
                    "departure" -> "出发地"
                    "destination" -> "目的地"
                    else -> "诗中提及"
                },
                color = Accent,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Text(
            text = "${info.dynasty.label} · ${info.author ?: ""}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        // Splits the content on line breaks and drops blank lines, so each non-blank line becomes
        // its own Text. Content with no line breaks becomes a single entry.
        info.content.lineSequence().filter { it.isNotBlank() }.toList().forEach { sentence ->
            Text(
                text = sentence,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The check lets note be used as non-null inside the branch. A long note is cut to two
        // lines with an ellipsis.
        if (!info.note.isNullOrBlank()) {
            Text(
                text = info.note,
                color = AccentDeep,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * A place row whose card background switches to PaperHighlight when selected. The full-width card
 * is the click target.
 */
@Composable
fun favoriteButton(
    place: Place,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) PaperHighlight else MaterialTheme.colorScheme.surface,
        ),
    ) {
        Text(
            text = place.name,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * Wraps resultsContent in a surface-coloured card. The call passes its arguments by position and
 * in a different order from this function's parameters, so that order must match resultsContent's
 * signature exactly.
 */
@Composable
fun resultsPanel(
    places: List<Place>,
    query: PlaceQuery,
    poems: List<PoemPlaceInfo>,
    loading: Boolean,
    expanded: Boolean,
    message: String,
    onPlaceClick: (Place) -> Unit,
    onPoemClick: (PoemPlaceInfo) -> Unit,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        resultsContent(message, poems, places, loading, expanded, query, onPlaceClick, onPoemClick)
    }
}

/**
 * The view model defaults to the one that Hilt provides for the current navigation scope.
 * onPoemClick receives a String, not a PoemPlaceInfo, and is passed through to placesContent.
 */
@Composable
fun poemScreen(
    onPoemClick: (String) -> Unit,
    viewModel: PoetryMapViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below the started state.
    // The State object itself, not its value, is passed on to placesContent.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val selectedPlace = state.value.selectedPlace
    // Connecting this behaviour to the scaffold's nestedScroll lets the top bar react to scrolling
    // in the content. The top bar uses the same behaviour object.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { placesTopBar(scrollBehavior, viewModel) },
    ) { innerPadding ->
        placesContent(viewModel, state, selectedPlace, onPoemClick, innerPadding)
    }
}

/**
 * A fixed 160dp-tall paper panel whose full-size canvas is painted by drawPlaces with the given
 * places.
 */
@Composable
fun chipGroup(places: List<Place>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(Paper, RoundedCornerShape(8.dp)),
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawPlaces(places)
        }
    }
}

/**
 * One numbered stop in a route list. The number is whatever index the caller passes; nothing here
 * starts it at 0 or 1.
 */
@Composable
fun locationCard(
    index: Int,
    point: TrackPoint,
    onClick: (TrackPoint) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (point.poemId != null) Modifier.clickable { onClick(point) } else Modifier)
            .background(PaperHighlight, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(AccentDeep, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = index.toString(),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = point.place?.displayName() ?: "未知地点",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The text beside the name comes from yearLabel(), and nothing is shown when it
                // returns null.
                val categoryText = point.yearLabel()
                if (categoryText != null) {
                    Text(
                        text = categoryText,
                        color = Accent,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // A null or blank event is skipped, and a long one is cut to two lines with an
            // ellipsis.
            if (!point.event.isNullOrBlank()) {
                Text(
                    text = point.event,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // This hint is shown under the same poemId condition that makes the row clickable, so
            // it appears only when a tap does something.
            if (point.poemId != null) {
                Text(
                    text = "查看关联诗词",
                    color = AccentDeep,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * A two-line label and value block, with the value drawn in the muted onSurfaceVariant colour.
 */
@Composable
fun labelValue(
    label: String,
    value: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = label,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * MOUNTAIN and SCENIC share the Terrain icon. Any category not listed here, including one added to
 * PlaceCategory later, falls back to the city icon.
 */
val PlaceCategory.categoryIcon: ImageVector
    get() = when (this) {
        PlaceCategory.CITY -> Icons.Outlined.LocationCity
        PlaceCategory.MOUNTAIN -> Icons.Outlined.Terrain
        PlaceCategory.RIVER -> Icons.Outlined.WaterDrop
        PlaceCategory.ROUTE -> Icons.Outlined.Route
        PlaceCategory.REGION -> Icons.Outlined.Map
        PlaceCategory.SCENIC -> Icons.Outlined.Terrain
        else -> Icons.Outlined.LocationCity
    }

/**
 * The else branch covers every Dynasty value not named here and gives it LaterDynastyColor. OTHER
 * is mapped to Ink on purpose, which is what poemCard relies on for places with no dynasty.
 */
@Composable
fun dynastyColor(dynasty: Dynasty): Color =
    when (dynasty) {
        Dynasty.PRE_QIN -> PreQinColor
        Dynasty.HAN -> HanColor
        Dynasty.WEI_JIN -> WeiJinColor
        Dynasty.TANG -> TangColor
        Dynasty.SONG -> SongColor
        Dynasty.YUAN -> YuanColor
        Dynasty.MING -> MingColor
        Dynasty.QING -> QingColor
        Dynasty.OTHER -> Ink
        else -> LaterDynastyColor
    }

// Maps a longitude/latitude inside roughly 73–135°E, 18–54°N to clamped 0..1 fractions of the map area.
fun normalizeCoordinates(longitude: Double, latitude: Double): Pair<Float, Float> {
    // For example, longitude 104 gives (104−73)/62 = 0.5. Longitude 140 gives about 1.08, which is
    // clamped to 0.92, so points stay off the right edge.
    val x = ((longitude - 73.0) / 62.0).toFloat().coerceIn(0.05f, 0.92f)
    // Latitude is flipped so that north is near 0, at the top. For example, latitude 36 gives
    // (54−36)/36 = 0.5, and latitude 18 gives 1.0, which is clamped to 0.86.
    val y = ((54.0 - latitude) / 36.0).toFloat().coerceIn(0.06f, 0.86f)
    return Pair(x, y)
}
