/*
 * Renders the poem poster editor in Jetpack Compose. drawPosterScreen holds the screen state: the
 * photo URI, the candidate poem ids, the selected id, the PosterStyle, the editor tab and the
 * sheet and export flags. It passes plain values and change callbacks down to draw helpers that
 * hold no state of their own. PoemDetailViewModel supplies the poem, and its selected lines
 * override the phrases split from the poem text. PhotoMatchViewModel match events replace the
 * candidate list and select its first id. The card is recorded into a graphics layer so that
 * sharing exports the same pixels shown on screen, and shareBitmap sends a PNG to a share chooser
 * through a FileProvider URI.
 */
package app.poem.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.lannelio.poetry.R
import com.lannelio.poetry.MainActivity
import app.reward.ui.RewardSheetContent
import detail.PoemDetailViewModel
import app.poetry.data.PoemForm
import app.poetry.model.Poem
import com.lannelio.poetry.data.model.Dynasty
import kotlinx.coroutines.launch
import theme.ButtonBackground
import theme.ButtonText
import theme.PoemFontFamily
import theme.SheetBackground
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

const val ZERO = 0

/**
 * Highlight color for the selected tile or chip in drawLayoutPicker and drawLayoutOptions, used
 * both at full strength for borders and labels and at 20% alpha for fills.
 */
val accentColor = Color(0xFF52A7FF)

/** The card's poem while the detail has not loaded: an empty id, which is what the card checks. */
private val notLoadedPoem = Poem(
    "", "", null, null, Dynasty.OTHER, PoemForm.SHI, "", emptyList(), null, emptyList(), emptyList(), emptyList(),
    0, null, null, emptyList(), null, emptyList(), emptyList(), emptyList(), null, null, null
)

/**
 * Rounded chip with a white badge showing the number and a single-line label. It is used for the
 * candidate poem chips and for the rows of the line sheet. Selection changes only the fill alpha,
 * the border width and alpha, and the label alpha, so selected and unselected chips keep the same
 * 44dp height.
 */
@Composable
fun drawNumberedItem(
    index: Int,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Clip comes first so the fill, the border and the click ripple stay inside the rounded shape.
    // clickable sits before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = if (selected) 0.18f else 0.08f))
            .border(
                if (selected) 1.2.dp else 1.dp,
                Color.White.copy(alpha = if (selected) 0.82f else 0.3f),
                RoundedCornerShape(10.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp)
            .height(44.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Callers pass a 1-based number (index + 1), which is drawn as given inside a fixed 16dp
        // circle.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Text(
                index.toString(),
                color = Color.Black.copy(alpha = 0.78f),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // maxLines = 1 keeps a long title from growing the chip vertically; extra text is cut off
        // instead.
        Text(
            label,
            color = Color.White.copy(alpha = if (selected) 1f else 0.7f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = PoemFontFamily,
            maxLines = 1
        )
    }
}

/**
 * Owns every piece of state on the poster screen. photoUri may be blank (no photo yet), poemIds is
 * a comma-separated candidate list, and autoMatch asks for one photo search once a photo is
 * present. The view models default to viewModel(), so they are shared with anything else in the
 * same ViewModelStoreOwner that asks for the same types.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawPosterScreen(
    photoUri: String,
    poemId: String,
    poemIds: String,
    autoMatch: Boolean,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    detailViewModel: PoemDetailViewModel = viewModel(),
    matchViewModel: PhotoMatchViewModel = viewModel()
) {
    val context = LocalContext.current
    // Scope for the share coroutine started from the top bar. It is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Comma separated ids; falls back to the single poem id when the list is empty.
    val poemIdList = remember(poemId, poemIds) {
        // Example: poemIds " a, b,,a" splits to [" a", " b", "", "a"], trims and drops blanks to
        // [a, b, a], and distinct then gives [a, b]. With poemIds "" and poemId "p1", the list is
        // [p1]. When both are empty, the list is empty and the picker shows no chips.
        val ids = poemIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // distinct is applied after the fallback, so duplicates are removed from whichever list is
        // used.
        mutableStateOf(ids.ifEmpty { listOfNotNull(poemId.takeIf { it.isNotEmpty() }) }.distinct())
    }
    // Keyed on poemId only, so chip taps and match results overwrite it until a new poemId
    // argument resets it. It starts at poemId even when poemIds is given, so no chip is marked
    // selected unless poemId appears in that list.
    val currentPoemId = remember(poemId) { mutableStateOf(poemId) }
    // Restarts whenever the selected id changes, so each chip tap or match result leads to one
    // loadPoem call for the new id.
    LaunchedEffect(currentPoemId.value) {
        detailViewModel.loadPoem(currentPoemId.value)
    }
    // Read for isMatching, which drives the match button spinner, and for rewardGate, which opens
    // the reward sheet at the end of this function.
    val matchState = matchViewModel.uiState.collectAsState()
    // The MutableState itself is handed to PurchaseLauncher, and its value is passed to
    // RewardSheetContent.
    val rewardLoading = remember { mutableStateOf(false) }
    // Map from poem id to title, used by the picker chips that are not showing the loaded poem's
    // title.
    val poemTitles = remember { mutableStateOf(emptyMap<String, String>()) }
    // Reloads the titles whenever the candidate list is replaced, for example by a match result.
    // Until the load finishes, chips fall back to their numbered label.
    LaunchedEffect(poemIdList.value) {
        poemTitles.value = loadPoemTitles(context, poemIdList.value)
    }
    // Keyed on photoUri, so a new navigation argument replaces a photo picked inside the screen;
    // otherwise the picked photo stays.
    val photoUriState = remember(photoUri) { mutableStateOf(photoUri) }
    // GetContent returns null when the user backs out of the picker, which leaves the current
    // photo unchanged.
    val photoLauncher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            photoUriState.value = uri.toString()
        }
    }
    // Remembered per launcher so drawPhotoPicker receives the same lambda instance across
    // recompositions.
    val pickPhoto = remember(photoLauncher) { { photoLauncher.launch("image/*") } }
    // A blank URI means there is no photo. This flag chooses between the text-only card and the
    // photo layouts, and decides which picker buttons appear.
    val hasPhoto = photoUriState.value.isNotBlank()
    // Collects match events while this composition lives. Only a MatchResults event with at least
    // one candidate has an effect; other events and empty results are ignored. A result replaces
    // the whole chip list and selects its first id, and the keyed effects above then reload the
    // titles and load that poem.
    LaunchedEffect(matchViewModel) {
        matchViewModel.eventFlow.collect { event ->
            val ids = (event as? MatchResults)?.candidateIds.orEmpty()
            if (ids.isNotEmpty()) {
                poemIdList.value = ids
                currentPoemId.value = ids.first()
            }
        }
    }
    // rememberSaveable keeps this one-shot flag across configuration changes and saved-state
    // restore, so the automatic search runs at most once per saved screen rather than again after
    // rotation.
    val autoMatched = rememberSaveable { mutableStateOf(false) }
    // Also keyed on hasPhoto: when autoMatch is on but the screen opens without a photo, picking a
    // photo later flips hasPhoto and starts the search at that point.
    LaunchedEffect(autoMatch, hasPhoto) {
        if (autoMatch && hasPhoto && !autoMatched.value) {
            // The flag is set before searchPhoto is called, so a restart of this effect cannot
            // start a second automatic search.
            autoMatched.value = true
            matchViewModel.searchPhoto(photoUriState.value)
        }
    }
    val poemState = detailViewModel.uiState.collectAsState()
    // One PosterSaver per Context. The share action passes it the exported bitmap and the
    // subtitle.
    val posterSaver = remember(context) { PosterSaver(context) }
    // Starting style: AUTO theme and text color, PHOTO_TOP layout, and line spacing 16.
    // Orientation is vertical only when the screen opens without a photo. The block has no keys,
    // so a later photo change keeps whatever the user chose.
    val style = remember {
        mutableStateOf(
            PosterStyle(
                PosterTheme.AUTO,
                PosterLayout.PHOTO_TOP,
                PosterTextColor.AUTO,
                if (photoUri.isBlank()) TextOrientation.VERTICAL else TextOrientation.HORIZONTAL,
                16f
            )
        )
    }
    // Selects which panel drawEditorPanel shows, by EditorTab ordinal.
    val editorTab = remember { mutableStateOf(EditorTab.THEME) }
    // True while a share is running. It disables the share button so repeated taps cannot start
    // overlapping exports.
    val exporting = remember { mutableStateOf(false) }
    // Controls whether the line picker sheet (drawPoemSection) is shown.
    val showLineSheet = remember { mutableStateOf(false) }

    // Until the view model has a poem, the placeholder with an empty id stands in, so the code
    // below reads fields without null checks.
    val poem = poemState.value.poem ?: notLoadedPoem
    // Gates the share button and the line picker button, and decides whether the selected chip
    // shows the loaded poem's title.
    val poemLoaded = poem.id.isNotEmpty()
    // One Coil painter is shared by the card, the picker thumbnail and every photo pane, so a
    // single load serves all of them. A blank model simply never succeeds.
    val photoPainter = rememberAsyncImagePainter(model = photoUriState.value)
    // A bitmap exists only when the load succeeded and produced a BitmapDrawable. While loading,
    // after an error, or for another drawable type this is null, and null is what the theme
    // functions receive.
    val photoBitmap: ImageBitmap? =
        ((photoPainter.state as? AsyncImagePainter.State.Success)?.result?.drawable as? BitmapDrawable)
            ?.bitmap?.asImageBitmap()
    // The card records its drawing into this layer on every draw, and the share action reads the
    // last recorded content back as an image.
    val graphicsLayer = rememberGraphicsLayer()

    // Split paragraphs into phrases at punctuation and strip quote and bracket marks.
    val posterLines = remember(poem.paragraphs, poem.content) {
        // When the poem has no paragraphs, the whole content string is treated as a single
        // paragraph.
        val source = poem.paragraphs.ifEmpty { listOf(poem.content) }
        // Characters that end a phrase. They are dropped rather than kept at the end of the
        // phrase.
        val breaks = charArrayOf(
            '\uff0c', '\u3002', '\uff01', '\uff1f', '\uff1b', '\u3001', '\uff1a', ',', '.', '!', '?', ';', ':'
        )
        // Characters removed from each phrase after splitting. This includes the plain space, so
        // phrases come out with no internal spaces.
        val stripped = setOf(
            '\u300a', '\u300b', '\u201c', '\u201d', '\u2018', '\u2019', '\u300c', '\u300d', '\u300e', '\u300f',
            '\uff08', '\uff09', '(', ')', '\u3010', '\u3011', '\u3000', ' '
        )
        // Example with ASCII marks: the paragraph "AB,CD." yields [AB, CD]. A run of breaks such
        // as ",," adds nothing, because an empty builder is never flushed.
        source.flatMap { paragraph ->
            val parts = ArrayList<String>()
            val builder = StringBuilder()
            for (ch in paragraph) {
                if (ch in breaks) {
                    if (builder.isNotEmpty()) {
                        parts.add(builder.toString())
                        builder.setLength(0)
                    }
                } else {
                    builder.append(ch)
                }
            }
            // Flushes the last phrase when the paragraph does not end with a break character.
            if (builder.isNotEmpty()) {
                parts.add(builder.toString())
            }
            // A phrase made only of stripped characters, such as "()", becomes empty in the map
            // below and is filtered out.
            parts
        }.map { part -> part.filterNot { it in stripped }.trim() }
            .filter { it.isNotEmpty() }
    }
    // A blank title is replaced by a fixed placeholder, and a null or blank author is dropped. The
    // result is therefore "title · author", or just the title.
    val subtitle = remember(poem.title, poem.authorName.orEmpty()) {
        listOf(if (poem.title.isBlank()) "无题" else poem.title, poem.authorName.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(" · ")
    }
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Transparent scaffold and top bar colors let whatever is behind this Scaffold show through
    // the whole screen.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(subtitle, maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        enabled = poemLoaded && !exporting.value,
                        onClick = {
                            scope.launch {
                                // exporting is set inside the coroutine, and the finally block
                                // clears it whether toImageBitmap or share completes or throws.
                                exporting.value = true
                                try {
                                    // toImageBitmap suspends and captures what the card last
                                    // recorded into the layer, so the exported image matches what
                                    // is on screen at that moment.
                                    val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                                    posterSaver.share(bitmap, subtitle)
                                } finally {
                                    exporting.value = false
                                }
                            }
                        }
                    ) {
                        Icon(Icons.Outlined.Share, contentDescription = "分享")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                scrollBehavior = scrollBehavior
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The card shows the user's chosen lines when there are any; otherwise it shows every
            // phrase split from the poem.
            drawPosterCard(
                style.value,
                hasPhoto,
                photoPainter,
                photoBitmap,
                poemState.value.selectedLines.ifEmpty { posterLines },
                subtitle,
                Modifier
                    .weight(1f)
                    .drawWithContent {
                        // Recording the content into graphicsLayer and then drawing the layer
                        // makes the on-screen card and the exported bitmap come from one
                        // recording. Without drawLayer the card would record but show nothing.
                        graphicsLayer.record { this@drawWithContent.drawContent() }
                        drawLayer(graphicsLayer)
                    }
            )
            // The picker writes the chosen id into currentPoemId, which triggers loadPoem through
            // the effect above. Photo and match actions go through the launcher and
            // matchViewModel.
            drawPhotoPicker(
                photoPainter = photoPainter,
                hasPhoto = hasPhoto,
                selectedPoemId = currentPoemId.value,
                selectedTitle = poem.title,
                poemIds = poemIdList.value,
                poemTitles = poemTitles.value,
                poemLoaded = poemLoaded,
                matching = matchState.value.isMatching,
                onSelectPoem = { currentPoemId.value = it },
                onPickPhoto = pickPhoto,
                onChooseLines = { showLineSheet.value = true },
                onAiMatch = { matchViewModel.searchPhoto(photoUriState.value) }
            )
            // Each style change replaces the whole PosterStyle value, which recomposes the card
            // with the new style.
            drawEditorPanel(
                style.value,
                editorTab.value,
                { style.value = it },
                { editorTab.value = it }
            )
        }
        // Line sheet: phrases come from posterLines, the selection marks come from the view model,
        // and each tap goes straight to detailViewModel.toggleLine.
        if (showLineSheet.value) {
            drawPoemSection(
                poemText = posterLines,
                appliedLines = poemState.value.selectedLines,
                onPoemLineClick = detailViewModel::toggleLine,
                onSelectFirstTwoLines = detailViewModel::selectFirstTwoLines,
                onSelectAllPoem = detailViewModel::selectAllLines,
                onClearPoem = detailViewModel::clearLines,
                onDismiss = { showLineSheet.value = false }
            )
        }
    }

    // A non-null rewardGate opens the reward sheet. Every exit path (swipe dismiss, upgrade,
    // close) calls matchViewModel.resetState.
    val rewardGate = matchState.value.rewardGate
    if (rewardGate != null) {
        // The photo match's reward sheet: the rewarded ad (PurchaseLauncher type 0), the upgrade
        // or dismiss.
        ModalBottomSheet(onDismissRequest = matchViewModel::resetState) {
            // RewardSheetContent returns a composable with a ColumnScope receiver, which is
            // invoked here with the sheet's scope through (this).
            RewardSheetContent(
                rewardGate,
                rewardLoading.value,
                PurchaseLauncher(context, (context as? MainActivity)?.adManager, rewardGate, rewardLoading, matchViewModel, 0)::invoke,
                {
                    matchViewModel.resetState()
                    onUpgrade()
                },
                matchViewModel::resetState
            )(this)
        }
    }
}

/**
 * Draws one equal-width tile per PosterLayout entry, each with its miniature from drawStyleIcon
 * and its label. A tap copies the style with that layout and leaves every other field unchanged.
 */
@Composable
fun drawLayoutPicker(
    style: PosterStyle,
    onStyleChange: (PosterStyle) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PosterLayout.entries.forEach { layout ->
            val selected = style.layout == layout
            val labelColor = if (selected) accentColor else Color.White.copy(alpha = 0.72f)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(86.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        if (selected) accentColor.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.08f)
                    )
                    .border(
                        1.5.dp,
                        if (selected) accentColor else Color.White.copy(alpha = 0.2f),
                        RoundedCornerShape(14.dp)
                    )
                    .clickable { onStyleChange(style.copy(layout = layout)) }
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                drawStyleIcon(layout)
                Spacer(Modifier.height(8.dp))
                Text(layout.label, color = labelColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/**
 * Draws the painter cropped to fill its parent, heavily blurred, at 18% alpha and with reduced
 * saturation. Saturation 0.7 keeps some color, so the result is not fully gray.
 */
@Composable
fun drawGrayscaleImage(
    painter: AsyncImagePainter
) {
    // In setToSaturation, 1 keeps the original colors and 0 gives gray, so 0.7 keeps 70% of the
    // saturation.
    val colorMatrix = ColorMatrix().apply {
        setToSaturation(0.7f)
    }

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .blur(28.dp)
            .alpha(0.18f),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.colorMatrix(colorMatrix)
    )
}

/**
 * Draws two labeled rows. The first is an orientation toggle with one chip per TextOrientation
 * entry; the second is a line-spacing slider. Both report changes as a copied PosterStyle.
 */
@Composable
fun drawLayoutOptions(
    style: PosterStyle,
    onStyleChange: (PosterStyle) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "布局",
                modifier = Modifier.width(34.dp),
                color = Color.White.copy(alpha = 0.76f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                TextOrientation.entries.forEach { orientation ->
                    val selected = style.textDirection == orientation
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                if (selected) accentColor.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.08f)
                            )
                            .border(
                                1.2.dp,
                                if (selected) accentColor else Color.White.copy(alpha = 0.2f),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable { onStyleChange(style.copy(textDirection = orientation)) }
                            .padding(vertical = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            orientation.label,
                            color = if (selected) accentColor else Color.White.copy(alpha = 0.72f),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "间距",
                modifier = Modifier.width(34.dp),
                color = Color.White.copy(alpha = 0.76f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            // Range 4..40 with 35 steps gives 37 snap positions one unit apart (steps counts only
            // the inner points). The whole number shown by toInt() therefore matches the snapped
            // value.
            Slider(
                value = style.lineSpacing,
                onValueChange = { onStyleChange(style.copy(lineSpacing = it)) },
                modifier = Modifier.weight(1f),
                valueRange = 4f..40f,
                steps = 35,
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.White.copy(alpha = 0.3f)
                )
            )
            // The fixed 28dp width keeps the slider length stable when the value goes from one
            // digit to two.
            Text(
                style.lineSpacing.toInt().toString(),
                modifier = Modifier.width(28.dp),
                color = Color.White.copy(alpha = 0.62f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Draws a filled rounded rectangle whose size comes entirely from the caller's modifier.
 * drawStyleIcon builds its layout miniatures from these.
 */
@Composable
fun drawDivider(
    color: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(3.dp))
            .background(color)
    )
}

/**
 * Draws two equal halves side by side. The text pane sits on the card's background color and the
 * photo pane is cropped to fill. textFirst puts the text on the start side.
 */
@Composable
fun drawSplitPane(
    textFirst: Boolean,
    style: PosterStyle,
    photoPainter: AsyncImagePainter,
    backgroundColor: Color,
    lines: List<String>,
    subtitle: String,
    textColor: Color
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // The panes are local composable lambdas, so both orderings share one definition and only
        // the call order differs.
        val textPane: @Composable (Modifier) -> Unit = { paneModifier ->
            Box(modifier = paneModifier.background(backgroundColor)) {
                drawPoemPreview(style, lines, subtitle, textColor, Modifier.fillMaxSize())
            }
        }
        val photoPane: @Composable (Modifier) -> Unit = { paneModifier ->
            Image(photoPainter, null, paneModifier, contentScale = ContentScale.Crop)
        }
        // Both panes get weight 0.5, so their widths stay equal in either order.
        if (textFirst) {
            textPane(Modifier.fillMaxHeight().weight(0.5f))
            photoPane(Modifier.fillMaxHeight().weight(0.5f))
        } else {
            photoPane(Modifier.fillMaxHeight().weight(0.5f))
            textPane(Modifier.fillMaxHeight().weight(0.5f))
        }
    }
}

/**
 * Draws a small diagram for a layout, chosen by ordinal. Ordinals 0 and 1 show stacked blocks, 2
 * and 3 side-by-side blocks, and 4 a small block centered on a full one. This follows the same
 * ordinal order that drawPosterCard uses, so reordering PosterLayout changes both, and a sixth
 * entry throws.
 */
@Composable
fun drawStyleIcon(
    layout: PosterLayout
) {
    Box(
        modifier = Modifier
            .size(width = 44.dp, height = 40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = 0.16f))
            .padding(7.dp),
        contentAlignment = Alignment.Center
    ) {
        val bright = Color.White.copy(alpha = 0.86f)
        val dim = Color.White.copy(alpha = 0.48f)
        when (layout.ordinal) {
            0 -> Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                drawDivider(dim, Modifier.fillMaxWidth().height(8.dp))
                drawDivider(bright, Modifier.fillMaxWidth().height(13.dp))
            }
            1 -> Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                drawDivider(bright, Modifier.fillMaxWidth().height(13.dp))
                drawDivider(dim, Modifier.fillMaxWidth().height(8.dp))
            }
            2 -> Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                drawDivider(dim, Modifier.fillMaxHeight().width(12.dp))
                drawDivider(bright, Modifier.fillMaxHeight().weight(1f))
            }
            3 -> Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                drawDivider(bright, Modifier.fillMaxHeight().weight(1f))
                drawDivider(dim, Modifier.fillMaxHeight().width(12.dp))
            }
            4 -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                drawDivider(dim, Modifier.fillMaxSize())
                drawDivider(bright, Modifier.size(width = 11.dp, height = 16.dp))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Draws a pill button whose width comes from the caller's modifier. Only vertical padding is
 * added, so the text is centered in whatever width the caller gives.
 */
@Composable
fun drawActionText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(ButtonBackground)
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = ButtonText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = PoemFontFamily
        )
    }
}

/**
 * Shows a line picker sheet that opens fully expanded. Each phrase in poemText gets a numbered
 * chip, marked selected when appliedLines contains an equal string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawPoemSection(
    poemText: List<String>,
    appliedLines: List<String>,
    onPoemLineClick: (String) -> Unit,
    onSelectFirstTwoLines: () -> Unit,
    onSelectAllPoem: () -> Unit,
    onClearPoem: () -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = SheetBackground
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Selection is matched by string equality, so two identical phrases in a poem always
            // show the same selected state.
            poemText.forEachIndexed { index, line ->
                drawNumberedItem(
                    index + 1, line, appliedLines.contains(line),
                    onClick = { onPoemLineClick(line) }
                )
            }
        }
    }
}

/**
 * Draws the control strip. It holds the photo thumbnail (or an add button), a match button that
 * appears only with a photo, a horizontally scrolling row of candidate chips, and the line picker
 * button, enabled once the poem has loaded.
 */
@Composable
fun drawPhotoPicker(
    photoPainter: AsyncImagePainter,
    hasPhoto: Boolean,
    selectedPoemId: String,
    selectedTitle: String,
    poemIds: List<String>,
    poemTitles: Map<String, String>,
    poemLoaded: Boolean,
    matching: Boolean,
    onSelectPoem: (String) -> Unit,
    onPickPhoto: () -> Unit,
    onChooseLines: () -> Unit,
    onAiMatch: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black.copy(alpha = 0.55f))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a photo, the thumbnail itself reopens the picker and carries a small badge in its
        // bottom-end corner.
        if (hasPhoto) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.5.dp, Color.White.copy(alpha = 0.9f), RoundedCornerShape(8.dp))
                    .clickable(onClick = onPickPhoto),
                contentAlignment = Alignment.BottomEnd
            ) {
                Image(
                    photoPainter,
                    "更换照片",
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .background(Color.Black.copy(alpha = 0.55f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Outlined.AddPhotoAlternate, null, Modifier.size(11.dp), tint = Color.White)
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.12f))
                    .border(1.5.dp, Color.White.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
                    .clickable(onClick = onPickPhoto)
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Outlined.AddPhotoAlternate,
                    "添加照片",
                    Modifier.size(20.dp),
                    tint = Color.White.copy(alpha = 0.85f)
                )
                Text(
                    "添加照片",
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1
                )
            }
        }
        // While matching, the button shows a spinner and ignores taps, so only one search at a
        // time can be started from here.
        if (hasPhoto) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.18f))
                    .clickable(enabled = !matching, onClick = onAiMatch),
                contentAlignment = Alignment.Center
            ) {
                if (matching) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Icon(Icons.Outlined.AutoAwesome, "AI 配诗", Modifier.size(20.dp), tint = Color.White)
                }
            }
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            poemIds.forEachIndexed { index, poemKey ->
                val selected = poemKey == selectedPoemId
                // The selected chip shows the loaded poem's title. Other chips look in poemTitles
                // under the exact id, then under its lowercase form, then fall back to a numbered
                // label. Example: id "AB" with only "ab" in the map finds the title through the
                // lowercase lookup; with neither key, the second chip gets the fallback with
                // number 2.
                val label = if (selected && poemLoaded) {
                    selectedTitle
                } else {
                    poemTitles[poemKey]
                        ?: poemTitles[poemKey.lowercase(Locale.ROOT)]
                        ?: "诗 ${index + 1}"
                }
                drawNumberedItem(
                    index = index + 1,
                    label = label,
                    selected = selected,
                    onClick = { if (!selected) onSelectPoem(poemKey) }
                )
            }
        }
        // Opens the line sheet, and only once the poem has loaded.
        drawIconButton(Icons.Outlined.TextFields, poemLoaded, onChooseLines)
    }
}

/**
 * Centers the poem text in the space left above a footer row. The footer holds the brand seal at
 * the start and the subtitle at the end.
 */
@Composable
fun drawPoemPreview(
    style: PosterStyle,
    lines: List<String>,
    subtitle: String,
    textColor: Color,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 22.dp, vertical = 24.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Vertical mode draws 22sp characters and uses lineSpacing as the gap between columns
            // in dp. Horizontal mode joins the lines with newlines at 20sp and adds lineSpacing to
            // the line height, so spacing 16 gives 36sp lines.
            if (style.textDirection == TextOrientation.VERTICAL) {
                drawVerticalText(lines, textColor.copy(alpha = 0.94f), 22.sp, style.lineSpacing)
            } else {
                Text(
                    text = lines.joinToString(separator = "\n"),
                    color = textColor.copy(alpha = 0.94f),
                    fontSize = 20.sp,
                    fontFamily = PoemFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = (20 + style.lineSpacing).sp
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painterResource(R.drawable.brand_seal),
                "微诗",
                Modifier.height(24.dp),
                contentScale = ContentScale.Fit,
                alpha = 0.6f
            )
            // The spacer takes the leftover width, pushing the subtitle to the end edge.
            Spacer(Modifier.weight(1f))
            Text(
                subtitle,
                color = textColor.copy(alpha = 0.55f),
                fontSize = 11.sp,
                fontFamily = PoemFontFamily,
                maxLines = 1
            )
        }
    }
}

/**
 * Resolves the text and background colors from the style and the decoded photo, then lays out the
 * card by layout ordinal. Without a photo it shows only the text preview.
 */
@Composable
fun drawPosterCard(
    style: PosterStyle,
    hasPhoto: Boolean,
    photoPainter: AsyncImagePainter,
    photoBitmap: ImageBitmap?,
    lines: List<String>,
    subtitle: String,
    modifier: Modifier
) {
    // With AUTO, the theme decides from the photo bitmap (null until the photo decodes) between a
    // fixed dark color and white. A chosen text color that has no color of its own falls back to
    // white.
    val textColor = if (style.textColor == PosterTextColor.AUTO) {
        if (style.theme.prefersDarkText(photoBitmap)) Color(0xFF151515) else Color.White
    } else {
        style.textColor.color ?: Color.White
    }
    // Background also depends on the bitmap, so both colors can change once the photo finishes
    // loading.
    val backgroundColor = style.theme.backgroundColor(photoBitmap)
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(22.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // Without a photo every layout draws the same text-only preview, so the layout choice has
        // no visible effect until a photo is added.
        if (!hasPhoto) {
            drawPoemPreview(style, lines, subtitle, textColor, Modifier.fillMaxSize())
        } else {
            // Branches follow PosterLayout declaration order, the same order drawStyleIcon uses.
            // Ordinals 0 and 2 put the text pane first.
            when (style.layout.ordinal) {
                0 -> drawStackedPane(true, style, photoPainter, backgroundColor, lines, subtitle, textColor)
                1 -> drawStackedPane(false, style, photoPainter, backgroundColor, lines, subtitle, textColor)
                2 -> drawSplitPane(true, style, photoPainter, backgroundColor, lines, subtitle, textColor)
                3 -> drawSplitPane(false, style, photoPainter, backgroundColor, lines, subtitle, textColor)
                // Overlay layout, drawn in child order from bottom to top: the photo blurred by
                // 6dp, the background color at 72% alpha, a radial gradient that darkens toward
                // the edges, then the text.
                4 -> {
                    Image(
                        photoPainter,
                        null,
                        Modifier
                            .fillMaxSize()
                            .blur(6.dp),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundColor.copy(alpha = 0.72f))
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.radialGradient(
                                    0f to Color.Transparent,
                                    1f to Color.Black.copy(alpha = 0.22f)
                                )
                            )
                    )
                    drawPoemPreview(style, lines, subtitle, textColor, Modifier.fillMaxSize())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/**
 * Shows the editor content chosen by tab ordinal in EditorTab declaration order, above the tab
 * row. The content box has a fixed 92dp height, so switching tabs does not change the panel's
 * height.
 */
@Composable
fun drawEditorPanel(
    style: PosterStyle,
    tab: EditorTab,
    onStyleChange: (PosterStyle) -> Unit,
    onTabChange: (EditorTab) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(92.dp),
            contentAlignment = Alignment.TopStart
        ) {
            when (tab.ordinal) {
                // Theme swatches preview each theme's background as computed without a photo, by
                // passing null.
                0 -> drawSwatchRow(
                    PosterTheme.entries,
                    { it.label },
                    { it.backgroundColor(null) },
                    { it == style.theme },
                    { onStyleChange(style.copy(theme = it)) }
                )
                1 -> drawLayoutPicker(style, onStyleChange)
                // Text color swatches show white for any entry that has no color of its own.
                2 -> drawSwatchRow(
                    PosterTextColor.entries,
                    { it.label },
                    { it.color ?: Color.White },
                    { it == style.textColor },
                    { onStyleChange(style.copy(textColor = it)) }
                )
                3 -> drawLayoutOptions(style, onStyleChange)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        drawTabRow(tab, onTabChange)
    }
}

/**
 * Draws a 44dp tile. Disabled, it only dims the icon to 40% and stops clicks. The content
 * description is fixed text whatever icon is passed.
 */
@Composable
fun drawIconButton(
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = 0.18f))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            "选择诗句",
            Modifier.size(20.dp),
            tint = Color.White.copy(alpha = if (enabled) 1f else 0.4f)
        )
    }
}

/**
 * Draws a horizontally scrolling row of circular swatches. The caller supplies how to label,
 * color, test selection for and select each item, so themes and text colors share one row.
 */
@Composable
fun <T> drawSwatchRow(
    items: List<T>,
    label: (T) -> String,
    color: (T) -> Color,
    isSelected: (T) -> Boolean,
    onSelect: (T) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 6.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        items.forEach { item ->
            val selected = isSelected(item)
            Column(
                modifier = Modifier
                    .width(58.dp)
                    .clickable { onSelect(item) },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The outer 56dp ring carries the selection border and the inner 48dp circle
                // carries the color, leaving a 4dp gap on each side.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .border(
                            if (selected) 3.dp else 1.dp,
                            if (selected) Color(0xFF4D8DFF) else Color.White.copy(alpha = 0.18f),
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(color(item)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only an item whose label equals this fixed text also gets that text
                        // drawn inside its swatch.
                        if (label(item) == "自动") {
                            Text("自动", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
                Text(
                    label(item),
                    color = Color.White.copy(alpha = if (selected) 0.92f else 0.58f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * Draws one equal-width tab per EditorTab entry. Unselected tabs keep a transparent underline, so
 * every tab has the same height as the selected one.
 */
@Composable
fun drawTabRow(
    tab: EditorTab,
    onTabChange: (EditorTab) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        EditorTab.entries.forEach { entry ->
            val selected = tab == entry
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTabChange(entry) },
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    entry.label,
                    color = if (selected) Color.White else Color.White.copy(alpha = 0.36f),
                    fontSize = 17.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium
                )
                Box(
                    modifier = Modifier
                        .size(width = 30.dp, height = 3.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(if (selected) Color.White else Color.Transparent)
                )
            }
        }
    }
}

/**
 * Draws the vertical counterpart of drawSplitPane. The text pane gets 44% of the height and the
 * photo 56%, with textFirst putting the text on top.
 */
@Composable
fun drawStackedPane(
    textFirst: Boolean,
    style: PosterStyle,
    photoPainter: AsyncImagePainter,
    backgroundColor: Color,
    lines: List<String>,
    subtitle: String,
    textColor: Color
) {
    Column(modifier = Modifier.fillMaxSize()) {
        val textPane: @Composable (Modifier) -> Unit = { paneModifier ->
            Box(modifier = paneModifier.background(backgroundColor)) {
                drawPoemPreview(style, lines, subtitle, textColor, Modifier.fillMaxSize())
            }
        }
        val photoPane: @Composable (Modifier) -> Unit = { paneModifier ->
            Image(photoPainter, null, paneModifier, contentScale = ContentScale.Crop)
        }
        if (textFirst) {
            textPane(Modifier.fillMaxWidth().weight(0.44f))
            photoPane(Modifier.fillMaxWidth().weight(0.56f))
        } else {
            photoPane(Modifier.fillMaxWidth().weight(0.56f))
            textPane(Modifier.fillMaxWidth().weight(0.44f))
        }
    }
}

/**
 * Draws text top to bottom as one Text per character, with each line, or each chunk of a long
 * line, forming its own column.
 */
@Composable
fun drawVerticalText(
    lines: List<String>,
    color: Color,
    fontSize: TextUnit,
    columnSpacing: Float,
    maxCharsPerColumn: Int = 14
) {
    // Long lines wrap into several columns; columns read right to left.
    val columns = remember(lines, maxCharsPerColumn) {
        // Example: lines [ABC, DEFGH] with maxCharsPerColumn 4 chunk into [ABC, DEFG, H].
        // Reversed, that is [H, DEFG, ABC], so the first line ends up rightmost in the Row.
        lines.flatMap { it.chunked(maxCharsPerColumn) }.reversed()
    }
    // The character gap is 18% of the font size number, applied as dp; 22sp gives 3.96dp.
    val charSpacing = fontSize.value * 0.18f
    // columnSpacing is the style's lineSpacing value, used directly as dp between columns.
    Row(horizontalArrangement = Arrangement.spacedBy(columnSpacing.dp)) {
        columns.forEach { column ->
            Column(verticalArrangement = Arrangement.spacedBy(charSpacing.dp)) {
                column.forEach { ch ->
                    Text(
                        ch.toString(),
                        color = color,
                        fontSize = fontSize,
                        fontFamily = PoemFontFamily,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Writes the bitmap as a PNG under cacheDir/shares, then opens a share chooser carrying that image
 * and the given text. An IOException from creating or writing the file stops it before any intent
 * is sent.
 */
@Throws(IOException::class)
fun shareBitmap(context: Context, bitmap: Bitmap, text: String) {
    // A millisecond timestamp names each file, so successive shares write to different files.
    val fileName = "photo-poem-${System.currentTimeMillis()}"
    // mkdirs returns false when the folder already exists. That result is not needed, because a
    // missing folder surfaces as an exception from FileOutputStream.
    val shareDir = File(context.cacheDir, "shares").apply { mkdirs() }
    val imageFile = File(shareDir, "$fileName.png")

    // use closes the stream even if compress throws. The quality argument 100 has no effect for
    // PNG, which is lossless.
    FileOutputStream(imageFile).use { output ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
    }

    // The authority must match a FileProvider declared in the manifest whose paths cover this
    // cache folder; otherwise getUriForFile throws IllegalArgumentException.
    val imageUri: Uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        imageFile
    )

    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, imageUri)
        putExtra(Intent.EXTRA_TEXT, text)
        // Grants the receiving app read access to the content URI; without it, the target cannot
        // open the image.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // The chooser wraps the send intent, so the user picks a target app on each share.
    context.startActivity(Intent.createChooser(sendIntent, "分享图片"))
}
