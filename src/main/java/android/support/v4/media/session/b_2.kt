/*
 * Builds the poem detail and poem collection screens in Jetpack Compose, plus small shared helpers
 * for icons, pointer input, bundles, time units and Hilt view-model factories. PoemDetailScreen
 * loads a poem through its view model and keeps its toggles in local state. It hands the loaded
 * poem to j, which lays out the text and ends with l for the explanation, author and related-work
 * sections. CollectionsScreen lists collections as b cards and shows CollectionEditorDialog
 * whenever its editor state is non-null. The icon builders store their vectors in module-level
 * variables, so calls after the first return the stored vector instead of building it again.
 */
@file:JvmName("b_2")
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package android.support.v4.media.session

import android.content.Context
import android.content.ContextWrapper
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Notes
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.SentimentSatisfied
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import collection.CollectionEditorDialog
import collection.CollectionEditorState
import app.poem.MetaChipData
import app.poem.NoteAndTagsContent
import app.poem.PoemLinesItem
import app.poetry.model.CollectionSummary
import app.poetry.model.Poet
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import collection.CollectionsViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import detail.PoemDetailViewModel
import icons.bookmarkIcon
import icons.categoryIcon
import icons.emptyShelfIcon
import icons.forwardIcon
import icons.imageryIcon
import icons.lockIcon
import icons.shelfIcon
import icons.styleIcon
import icons.themeIcon
import icons.tuneIcon
import icons.verifiedIcon
import java.io.Closeable
import java.lang.invoke.MethodHandles
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.launch
import app.poetry.model.Poem
import model.PoemMeta
import model.PoemTags
import theme.FontTokens
import ui.AuthorAvatar
import ui.EraBadge
import ui.SectionTitle
import ui.cardSurface
import ui.splitTags

// Lazily built icon vectors, cached after the first request.
var a_4: ImageVector? = null
var b: ImageVector? = null
var c: ImageVector? = null
var d: ImageVector? = null
var e: ImageVector? = null
var f: ImageVector? = null
var g: ImageVector? = null
var h: ImageVector? = null
var i: ImageVector? = null
var j: ImageVector? = null

/**
 * Returns the vector cached in f if there is one. Otherwise it builds a 24 by 24 dp vector on a 24
 * by 24 viewport, stores it in f and returns it. The other icon builders here use the same
 * pattern, each with its own cache variable.
 */
fun C(): ImageVector {
    f?.let { return it }
    return ImageVector.Builder(
        name = "Outlined.Brush",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The icon is one filled path; each moveTo starts a separate sub-shape within it, and
        // close ends the current one.
        path(fill = SolidColor(Color.Black)) {
            moveTo(7f, 16f)
            curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f)
            curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
            curveToRelative(-0.17f, 0f, -0.33f, -0.02f, -0.5f, -0.05f)
            curveToRelative(0.31f, -0.55f, 0.5f, -1.21f, 0.5f, -1.95f)
            curveToRelative(0f, -0.55f, 0.45f, -1f, 1f, -1f)
            moveTo(18.67f, 3f)
            curveToRelative(-0.26f, 0f, -0.51f, 0.1f, -0.71f, 0.29f)
            lineTo(9f, 12.25f)
            lineTo(11.75f, 15f)
            lineToRelative(8.96f, -8.96f)
            curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
            lineToRelative(-1.34f, -1.34f)
            curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.7f, -0.29f)
            close()
            moveTo(7f, 14f)
            curveToRelative(-1.66f, 0f, -3f, 1.34f, -3f, 3f)
            curveToRelative(0f, 1.31f, -1.16f, 2f, -2f, 2f)
            curveToRelative(0.92f, 1.22f, 2.49f, 2f, 4f, 2f)
            curveToRelative(2.21f, 0f, 4f, -1.79f, 4f, -4f)
            curveToRelative(0f, -1.66f, -1.34f, -3f, -3f, -3f)
            close()
        }
    }.build().also { f = it }
}

/**
 * Same lazy pattern as C, but cached in c; the path is a single closed outline filled in black, to
 * be tinted by the caller.
 */
fun D(): ImageVector {
    c?.let { return it }
    return ImageVector.Builder(
        name = "Filled.ChevronRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(10f, 6f)
            lineTo(8.59f, 7.41f)
            lineTo(13.17f, 12f)
            lineToRelative(-4.58f, 4.59f)
            lineTo(10f, 18f)
            lineToRelative(6f, -6f)
            close()
        }
    }.build().also { c = it }
}

/**
 * Same lazy pattern, cached in h; the path holds an outer frame and an inner closed shape drawn in
 * the same fill.
 */
fun E(): ImageVector {
    h?.let { return it }
    return ImageVector.Builder(
        name = "Outlined.Image",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(19f, 5f)
            verticalLineToRelative(14f)
            lineTo(5f, 19f)
            lineTo(5f, 5f)
            horizontalLineToRelative(14f)
            moveToRelative(0f, -2f)
            lineTo(5f, 3f)
            curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            verticalLineToRelative(14f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(14f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(21f, 5f)
            curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            close()
            moveTo(14.14f, 11.86f)
            lineToRelative(-3f, 3.87f)
            lineTo(9f, 13.14f)
            lineTo(6f, 17f)
            horizontalLineToRelative(12f)
            lineToRelative(-3.86f, -5.14f)
            close()
        }
    }.build().also { h = it }
}

/**
 * Same lazy pattern, cached in a_4. With autoMirror set, Compose flips the vector horizontally in
 * right-to-left layouts, so the arrow keeps pointing in the reading direction.
 */
fun F(): ImageVector {
    a_4?.let { return it }
    return ImageVector.Builder(
        name = "AutoMirrored.Filled.KeyboardArrowRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(8.59f, 16.59f)
            lineTo(13.17f, 12f)
            lineTo(8.59f, 7.41f)
            lineTo(10f, 6f)
            lineToRelative(6f, 6f)
            lineToRelative(-6f, 6f)
            lineToRelative(-1.41f, -1.41f)
            close()
        }
    }.build().also { a_4 = it }
}

/**
 * Same lazy pattern, cached in j; the reflective curve commands reuse the mirror of the previous
 * control point, which keeps the round sections smooth.
 */
fun G(): ImageVector {
    j?.let { return it }
    return ImageVector.Builder(
        name = "Outlined.Place",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 12f)
            curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
            reflectiveCurveToRelative(0.9f, -2f, 2f, -2f)
            reflectiveCurveToRelative(2f, 0.9f, 2f, 2f)
            reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f)
            close()
            moveTo(18f, 10.2f)
            curveTo(18f, 6.57f, 15.35f, 4f, 12f, 4f)
            reflectiveCurveToRelative(-6f, 2.57f, -6f, 6.2f)
            curveToRelative(0f, 2.34f, 1.95f, 5.44f, 6f, 9.14f)
            curveToRelative(4.05f, -3.7f, 6f, -6.8f, 6f, -9.14f)
            close()
            moveTo(12f, 2f)
            curveToRelative(4.2f, 0f, 8f, 3.22f, 8f, 8.2f)
            curveToRelative(0f, 3.32f, -2.67f, 7.25f, -8f, 11.8f)
            curveToRelative(-5.33f, -4.55f, -8f, -8.48f, -8f, -11.8f)
            curveTo(4f, 5.22f, 7.8f, 2f, 12f, 2f)
            close()
        }
    }.build().also { j = it }
}

/**
 * Returns the last value a progression from first with this step actually reaches without passing
 * last, which can be below last when the step does not divide the distance. For first=0, last=10,
 * step=3 it returns 9 (0, 3, 6, 9). A zero step throws.
 */
fun H(first: Int, last: Int, step: Int): Int {
    if (step > 0) {
        // When the progression is already empty or a single value (first at or past last), last is
        // returned unchanged.
        return if (first >= last) {
            last
        } else {
            // floorMod keeps each remainder in 0 until step even for negative numbers, so the
            // difference is how far last overshoots the progression. For first=0, last=10, step=3:
            // floorMod(10,3)=1, floorMod(0,3)=0, and 10 minus 1 gives 9. For first=1 the
            // remainders match and 10 is returned.
            last - Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step)
        }
    } else if (step < 0) {
        return if (first <= last) {
            last
        } else {
            // Mirror of the positive case with -step as the modulus. For first=10, last=0,
            // step=-3: floorMod(10,3)=1, floorMod(0,3)=0, so 0 plus 1 gives 1, matching 10, 7, 4,
            // 1.
            last + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(last, -step), -step)
        }
    } else {
        // A zero step would never advance, so no last element exists and the call fails with
        // IllegalArgumentException.
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Asks for link annotations over the whole text range and reports whether any exist, whatever
 * their kind.
 */
fun I(text: AnnotatedString): Boolean {
    return text.getLinkAnnotations(0, text.length).isNotEmpty()
}

/**
 * True only when every pointer change in the event comes from a mouse; fastAll also yields true
 * for an event with no changes.
 */
fun J(event: PointerEvent): Boolean {
    return event.changes.fastAll { it.type == PointerType.Mouse }
}

/**
 * Tries to merge the rendered lower and upper bounds of a flexible type into one string. It strips
 * each expected prefix and puts foldedPrefix in front of the lower remainder. Identical remainders
 * give that string as is; remainders that differ only in nullability (per Q) give it with "!"
 * appended; anything else gives null.
 */
fun M(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String,
): String? {
    // If either rendered string lacks its prefix, the bounds cannot be compared and the function
    // falls through to return null.
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
        val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)
        val simpleTypeWithoutFlexibility = foldedPrefix + lowerWithoutPrefix
        return when {
            lowerWithoutPrefix == upperWithoutPrefix -> simpleTypeWithoutFlexibility
            // Example with empty prefixes: lower "kotlin.String" and upper "kotlin.String?"
            // differ, but Q accepts them, so the result is "kotlin.String!".
            Q(lowerWithoutPrefix, upperWithoutPrefix) -> "$simpleTypeWithoutFlexibility!"
            else -> null
        }
    }
    return null
}

/**
 * Resolves a string resource by id from the current context's resources.
 */
@Composable
fun P(id: Int): String {
    // The read is kept for its effect: reading LocalConfiguration makes this composable recompose
    // on configuration changes, so the string is looked up again, for example after a locale
    // change.
    LocalConfiguration.current
    return LocalContext.current.resources.getString(id)
}

/**
 * Accepts the pair when upper is lower with nullability added: removing every "?" from upper gives
 * lower, or upper is lower plus a trailing "?", or upper is lower wrapped in parentheses followed
 * by "?". For lower "() -> Unit" the third case accepts "(() -> Unit)?".
 */
fun Q(lower: String, upper: String): Boolean =
    lower == upper.replace("?", "") ||
        upper.endsWith("?") && (lower + "?") == upper ||
        "($lower)?" == upper

/**
 * Prepares a bundle from outside so its contents can be read, returning null for a null bundle or
 * one whose contents fail to unparcel.
 */
fun R(bundle: Bundle?): Bundle? {
    if (bundle == null) return null
    // The class loader is set before any read, so parcelable values are unparceled with the loader
    // of the class that holds this function.
    bundle.classLoader = MethodHandles.lookup().lookupClass().classLoader
    try {
        // Reading isEmpty forces the bundle to unparcel now, so a bad payload fails here with
        // BadParcelableException instead of at some later read.
        bundle.isEmpty
    } catch (e: BadParcelableException) {
        Log.e("MediaSessionCompat", "Could not unparcel the data.")
        return null
    }
    return bundle
}

/**
 * Shows a related poem's headline and detail as two stacked texts. Each line is left out when its
 * value is null or blank, so a meta with neither renders an empty column.
 */
@Composable
fun a(meta: PoemMeta) {
    val headline = meta.headline?.takeIf { it.isNotBlank() }
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        if (headline != null) {
            Text(
                text = headline,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp,
            )
        }
        val detail = meta.detail?.takeIf { it.isNotBlank() }
        if (detail != null) {
            Text(
                text = detail,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        }
    }
}

/**
 * Draws one collection card with a gradient background, a 24 dp rounded outline and the whole card
 * clickable. isPublic picks the top-left icon, the badge colour and its label ("公开" public or "私密"
 * private).
 */
@Composable
fun b(collection: CollectionSummary, onClick: () -> Unit) {
    val isPublic = collection.isPublic
    val colors = MaterialTheme.colorScheme
    val titleColor = colors.onSurface
    val bodyColor = colors.onSurfaceVariant
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 190.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(
                Brush.linearGradient(
                    listOf(ColorTokens.colorW.copy(alpha = 0.92f), colors.surface.copy(alpha = 0.86f))
                )
            )
            .border(1.dp, colors.onSurface.copy(alpha = 0.08f), RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(13.dp))
                    .background(colors.surface.copy(alpha = 0.86f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (isPublic) shelfIcon() else lockIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = titleColor,
                )
            }
            // The weighted spacer pushes the status badge to the right edge of the top row.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (isPublic) ColorTokens.accent else ColorTokens.textSecondary)
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (isPublic) "公开" else "私密",
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // With the card at least 190 dp tall, this weighted spacer takes the spare height and
        // pushes the name, description and count to the bottom.
        Spacer(Modifier.weight(1f))
        Text(
            text = collection.name,
            color = titleColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontTokens.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // A null or blank description falls back to a fixed placeholder, so the two-line slot is
        // never empty.
        Text(
            text = collection.description?.ifBlank { null } ?: "暂未填写描述",
            color = bodyColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = bookmarkIcon(),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = ColorTokens.accent,
            )
            Text(
                text = "${collection.poemsCount} 个收藏",
                color = ColorTokens.accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Empty-state card shown when there are no collections; its button calls onClick, which in
 * CollectionsScreen opens the editor for a new collection.
 */
@Composable
fun c(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 260.dp)
            .cardSurface(),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = emptyShelfIcon(),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            tint = ColorTokens.accent,
        )
        Text(
            text = "还没有诗集",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontTokens.title,
        )
        Text(
            text = "先新建一个，比如“月夜与思乡”或“豪放词”，之后收藏诗时就能直接放进去。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onClick, shape = CircleShape) {
            Text(text = "新建诗集")
        }
    }
}

/**
 * Gradient header card at the top of the collection list, with its own button for creating a
 * collection.
 */
@Composable
fun d(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(30.dp))
            .background(Brush.linearGradient(listOf(ColorTokens.colorA, ColorTokens.colorB, ColorTokens.accent)))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text(
            text = "把喜欢的诗归成自己的书架",
            color = Color.White,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontTokens.title,
        )
        Text(
            text = "创建主题诗集，收藏时直接归档；这里不再只是本地自动生成的临时诗单。",
            color = Color.White.copy(alpha = 0.84f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        Button(
            onClick = onClick,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 11.dp),
        ) {
            Text(text = "新建诗集")
        }
    }
}

/**
 * Collection list screen. It collects uiState from the view model with lifecycle awareness and
 * shows the header, then either the empty-state card or one card per collection. It holds the
 * editor dialog state locally. Opening a card passes the collection's id and name to
 * onOpenCollection.
 */
@Composable
fun CollectionsScreen(
    onBack: () -> Unit,
    onOpenCollection: (String, String) -> Unit,
    viewModel: CollectionsViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // null means no dialog is shown. The FAB, the header button and the empty-state button all set
    // a fresh CollectionEditorState, and dismissing the dialog sets it back to null.
    var editor by remember { mutableStateOf<CollectionEditorState?>(null) }
    // Scope tied to this composable's place in the composition; work launched through the dialog's
    // onLaunch is cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    // Pinned scroll behaviour: the top bar stays in place, and its nestedScrollConnection on the
    // Scaffold lets it react to the list's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { editor = CollectionEditorState() }) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = padding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The header item is always first, so the list is never empty even with no
            // collections.
            item { d(onClick = { editor = CollectionEditorState() }) }
            if (uiState.collections.isEmpty()) {
                item { c(onClick = { editor = CollectionEditorState() }) }
            } else {
                // Each card captures its own collection, so a tap opens the id and name of the
                // card that was tapped.
                items(uiState.collections) { collection ->
                    b(collection = collection, onClick = { onOpenCollection(collection.id, collection.name) })
                }
            }
        }
    }
    // Copying the delegated state into a local val allows the null check to smart-cast, and the
    // same state object is passed to both the dialog and viewModel.save.
    val current = editor
    if (current != null) {
        // The dialog is drawn outside the Scaffold, so it sits above the list and the FAB.
        CollectionEditorDialog(
            state = current,
            onDismiss = { editor = null },
            onSave = { name, description, isPublic -> viewModel.save(current, name, description, isPublic) },
            onLaunch = { task -> scope.launch { task() } },
        )
    }
}

/**
 * Small pill badge with an icon and the label "已校对" in the accent colour on a faint accent
 * background.
 */
@Composable
fun f() {
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(ColorTokens.accent.copy(alpha = 0.12f))
            .padding(horizontal = 9.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = verifiedIcon(),
            contentDescription = null,
            modifier = Modifier.size(11.dp),
            tint = ColorTokens.accent,
        )
        Text(
            text = "已校对",
            color = ColorTokens.accent,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.sp,
        )
    }
}

/**
 * Centered prompt with an icon, a title and an explanation, laid out in whatever space the
 * caller's modifier gives it.
 */
@Composable
fun g(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = shelfIcon(),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            tint = ColorTokens.accent,
        )
        Text(
            text = "登录后管理诗集",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontTokens.title,
        )
        Text(
            text = "诗集会同步到后端，手机和其他设备上看到的是同一份收藏结构。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Read-only chip with a label and a leading icon; the click handler does nothing. When selected it
 * gets an accent tint, a faint accent fill and an accent border. When not selected it uses the
 * surface-variant fill with no border.
 */
@Composable
fun h(label: String, icon: ImageVector, selected: Boolean) {
    val contentTint = if (selected) {
        ColorTokens.accent
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The two branches differ only in colours and border, so both states keep the same chip size.
    if (selected) {
        AssistChip(
            onClick = {},
            label = { Text(text = label, color = contentTint, fontSize = 12.sp) },
            leadingIcon = {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = contentTint)
            },
            colors = AssistChipDefaults.assistChipColors(containerColor = ColorTokens.accent.copy(alpha = 0.08f)),
            border = BorderStroke(1.dp, ColorTokens.accent.copy(alpha = 0.5f)),
        )
    } else {
        AssistChip(
            onClick = {},
            label = { Text(text = label, color = contentTint, fontSize = 12.sp) },
            leadingIcon = {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = contentTint)
            },
            colors = AssistChipDefaults.assistChipColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
            ),
            border = null,
        )
    }
}

/**
 * Splits text into tags and shows each as a non-interactive suggestion chip, with rows centered
 * and wrapped as needed.
 */
@Composable
fun i(text: String) {
    // Keyed on text, so splitTags runs again only when the input string changes, not on every
    // recomposition.
    val tags = remember(text) { splitTags(text) }
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        tags.forEach { tag ->
            SuggestionChip(onClick = {}, label = { Text(text = tag) })
        }
    }
}

/**
 * Scrolling body of the poem detail screen: title, lines, optional summary and notes, a collect
 * button, then the sections from l. The toggles are owned by the caller and only read here.
 */
@Composable
fun j(
    poem: Poem,
    showTranslation: Boolean,
    showNotes: Boolean,
    onOpenPoem: (String) -> Unit,
    onCollect: () -> Unit,
    author: Poet?,
    related: List<PoemMeta>,
    isRelatedLoading: Boolean,
    onOpenAuthor: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp),
    ) {
        item {
            // A blank title falls back to "无题" so the heading is never empty.
            Text(
                text = poem.title.ifBlank { "无题" },
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.titleTextStyles.current,
            )
        }
        // The lines of the poem, each followed by its translation while translations are shown.
        item { PoemLinesItem(showTranslation, poem, false) }
        // The summary and notes items exist only while notes are switched on; with a null summary
        // its item renders nothing.
        if (showNotes) {
            item { poem.summary?.let { Text(text = it) } }
            // Notes with no text are left out; with none left there is no notes item.
            val notes = poem.annotations.filter { !it.text.isNullOrBlank() }
            if (notes.isNotEmpty()) {
                item { NoteAndTagsContent(0, notes) }
            }
        }
        // Only raises onCollect; the caller decides what collecting opens.
        item {
            Button(onClick = onCollect) {
                Icon(imageVector = bookmarkIcon(), contentDescription = "收藏到诗集")
            }
        }
        item { l(poem, author, related, isRelatedLoading, onOpenAuthor, onOpenPoem) }
    }
}

/**
 * Poem detail screen. It loads the poem for poemId, shows view-model toasts once each, and keeps
 * the translation, notes, collect-sheet and share flags in local state. The body, bottom bar and
 * collect sheet appear only once uiState.poem is non-null, so before loading only the top bar
 * shows.
 */
@Composable
fun PoemDetailScreen(
    poemId: String,
    onBack: () -> Unit,
    onAgentClick: (String) -> Unit,
    onOpenCollections: (String) -> Unit,
    onOpenPoem: (String) -> Unit,
    viewModel: PoemDetailViewModel = hiltViewModel(),
) {
    // Keyed on poemId, so navigating to another poem reloads, while recomposition with the same id
    // does not.
    LaunchedEffect(poemId) { viewModel.load(poemId) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the toast value, so the effect runs again whenever the message changes.
    LaunchedEffect(uiState.toast) {
        uiState.toast?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            // Called after the toast is shown to report that the message has been handled.
            viewModel.consumeMessage()
        }
    }
    val poem = uiState.poem
    // The sheet and share flags use plain remember and reset after a configuration change, while
    // the translation and notes toggles below use rememberSaveable and survive it.
    var showCollectSheet by remember { mutableStateOf(false) }
    var showTranslation by rememberSaveable { mutableStateOf(false) }
    var showNotes by rememberSaveable { mutableStateOf(false) }
    var showShare by remember { mutableStateOf(false) }
    // True only if the poem exists and has at least one non-blank translation line; the comparison
    // with true turns a null chain into false.
    val hasTranslation = poem?.translation?.any { it.isNotBlank() } == true
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Keyed on the poem id only, so the tags are rebuilt when another poem loads but not when
    // other fields of the same poem change.
    val tags = remember(poem?.id) { poem?.let { PoemTags.from(it.emotionTags, it.styleTags, it.themeTags) } }
    val isDark = isSystemInDarkTheme()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = poem?.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
                actions = {
                    if (hasTranslation) {
                        // The translation toggle is offered only when hasTranslation holds, so it
                        // never switches on an empty translation.
                        IconButton(onClick = { showTranslation = !showTranslation }) {
                            Icon(imageVector = imageryIcon(), contentDescription = "译文")
                        }
                    }
                    // The notes toggle appears only when the poem has a summary or notes to show.
                    if (poem?.summary?.isNotBlank() == true || poem?.annotations?.isNotEmpty() == true) {
                        IconButton(onClick = { showNotes = !showNotes }) {
                            Icon(imageVector = Icons.AutoMirrored.Outlined.Notes, contentDescription = "注释")
                        }
                    }
                    // The label tells whether the poem is bookmarked.
                    IconButton(onClick = viewModel::toggleBookmark) {
                        Icon(imageVector = bookmarkIcon(), contentDescription = if (uiState.isBookmarked) "已收藏" else "收藏")
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            if (poem != null) {
                // Bottom bar with one button that opens the collections screen for the current
                // poem's id.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Button(onClick = { onOpenCollections(poem.id) }) {
                        Icon(imageVector = shelfIcon(), contentDescription = "我的诗集")
                    }
                }
            }
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Until a poem is loaded the box stays empty.
            if (poem != null) {
                j(
                    poem = poem,
                    showTranslation = showTranslation,
                    showNotes = showNotes,
                    onOpenPoem = onOpenPoem,
                    onCollect = { showCollectSheet = true },
                    author = uiState.authorPoet,
                    related = uiState.relatedPoems.map(PoemMeta::of),
                    isRelatedLoading = uiState.isLoadingRelated,
                    onOpenAuthor = onAgentClick,
                )
            }
        }
    }
    // The sheet needs both the flag and a loaded poem; skipPartiallyExpanded makes it open fully
    // instead of stopping at half height.
    if (showCollectSheet && poem != null) {
        ModalBottomSheet(
            onDismissRequest = { showCollectSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            // Picking a collection asks the view model to add the poem to it and closes the sheet
            // in the same tap.
            uiState.collections.forEach { collection ->
                b(collection = collection, onClick = {
                    viewModel.addToCollection(collection)
                    showCollectSheet = false
                })
            }
        }
    }
}

/**
 * Sections below the poem: the explanation card with info and keyword chips, the appreciation, the
 * author and related works. onNavigate receives an author id and onOpenPoem a poem id. Each
 * optional section is left out when its text is null or blank.
 */
@Composable
fun l(
    poem: Poem,
    author: Poet?,
    related: List<PoemMeta>,
    isRelatedLoading: Boolean,
    onNavigate: (String) -> Unit,
    onOpenPoem: (String) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val authorId = poem.authorId
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            SectionTitle("题解")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .cardSurface(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = poem.title.ifBlank { "无题" },
                        color = colors.onSurface,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppTypography.titleTextStyles.current,
                        lineHeight = 36.sp,
                    )
                    // A null or blank author name shows as "佚名".
                    val authorName = poem.authorName?.ifBlank { null } ?: "佚名"
                    Text(
                        text = poem.dynasty.displayName() + " · " + authorName,
                        color = colors.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // The form chip is always added; the cipai and difficulty chips are added only
                // when those values are present, and a blank cipai counts as absent.
                val infoTags = buildList {
                    add(MetaChipData(poem.form.label, categoryIcon()))
                    poem.cipai?.ifBlank { null }?.let { add(MetaChipData("词牌 $it", tuneIcon())) }
                    poem.difficulty?.let { add(MetaChipData("难度 ${it.toInt()}", Icons.Outlined.Speed)) }
                }
                if (infoTags.isNotEmpty()) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        infoTags.forEach { h(it.text, it.icon, false) }
                    }
                }
                val preface = poem.summary?.ifBlank { null }
                if (preface != null) {
                    Text(
                        text = preface,
                        color = colors.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontFamily = AppTypography.titleTextStyles.current,
                        lineHeight = 27.sp,
                    )
                }
                // Gathers theme, emotion, scene and style tags in that order, each with its own
                // icon. distinctBy keeps the first chip for each text, so a word listed as both
                // theme and emotion keeps the theme icon.
                val keywordTags = buildList {
                    for (theme in poem.themeTags) add(MetaChipData(theme, themeIcon()))
                    for (mood in poem.emotionTags) add(MetaChipData(mood, Icons.Outlined.SentimentSatisfied))
                    for (image in poem.sceneTags) add(MetaChipData(image, imageryIcon()))
                    for (style in poem.styleTags) add(MetaChipData(style, styleIcon()))
                }.distinctBy { it.text }
                if (keywordTags.isNotEmpty()) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        keywordTags.forEach { h(it.text, it.icon, false) }
                    }
                }
            }
        }

        // The appreciation section is left out entirely when the text is null or blank.
        val appreciation = poem.appreciation?.ifBlank { null }
        if (appreciation != null) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                SectionTitle("赏析")
                Text(
                    text = appreciation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .cardSurface(),
                    color = colors.onSurface,
                    fontSize = 16.sp,
                    fontFamily = AppTypography.titleTextStyles.current,
                    lineHeight = 28.sp,
                )
            }
        }

        // The author section appears when there is an author id or a non-blank author name; with
        // neither it is skipped.
        if (authorId != null || !poem.authorName.isNullOrBlank()) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                SectionTitle("作者")
                // A loaded Poet gets the full card from m; otherwise a simpler card is built from
                // the poem's own author fields.
                if (author != null) {
                    m(author = author, fallbackTheme = poem.form.label, onClick = { onNavigate(author.id) })
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .cardSurface()
                            .then(
                                if (authorId != null) {
                                    // The fallback card is clickable, and shows the forward arrow,
                                    // only when the poem has an author id to navigate to.
                                    Modifier.clickable { poem.authorId?.let(onNavigate) }
                                } else {
                                    Modifier
                                }
                            ),
                        verticalArrangement = Arrangement.spacedBy(18.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AuthorAvatar(poem.authorName, null, poem.dynasty, 56.dp)
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(7.dp),
                            ) {
                                Text(
                                    text = poem.authorName?.ifBlank { null } ?: "佚名",
                                    color = colors.onSurface,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                EraBadge(poem.dynasty)
                            }
                            if (authorId != null) {
                                Icon(
                                    imageVector = forwardIcon(),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = ColorTokens.accent,
                                )
                            }
                        }
                    }
                }
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Without an author id the title reads as general further reading; with one it reads
            // as more works by the same author.
            SectionTitle(if (authorId == null) "继续读下去" else "同作者更多作品")
            // Loading takes priority over the list, so a spinner replaces any related items while
            // isRelatedLoading is true.
            if (isRelatedLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .cardSurface()
                        .height(120.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else if (related.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .cardSurface(),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "相关作品整理中",
                        color = colors.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = "稍后再来看看。",
                        color = colors.onSurfaceVariant,
                        fontSize = 13.sp,
                    )
                }
            } else {
                // Each related item opens its own poem id when tapped.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    items(related) { meta ->
                        Box(modifier = Modifier.clickable { onOpenPoem(meta.id) }) { a(meta) }
                    }
                }
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Full author card: avatar, name, era badge and optional year range, a three-line bio, stat tiles
 * and up to six keyword chips. The whole card triggers onClick.
 */
@Composable
fun m(author: Poet, fallbackTheme: String, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardSurface()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AuthorAvatar(author.name, author.avatarUrl, author.dynasty, 56.dp)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                Text(
                    text = author.name.ifBlank { "佚名" },
                    color = colors.onSurface,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    EraBadge(author.dynasty)
                    val lifespan = author.yearRange
                    if (lifespan != null) {
                        Text(
                            text = lifespan,
                            color = colors.onSurfaceVariant,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            maxLines = 1,
                        )
                    }
                }
            }
            Icon(
                imageVector = forwardIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ColorTokens.accent,
            )
        }
        // bioEnhanced is preferred whenever it is non-null, so a blank bioEnhanced leads to the
        // placeholder rather than to bio.
        Text(
            text = (author.bioEnhanced ?: author.bio)?.ifBlank { null } ?: "暂无作者资料。",
            color = colors.onSurfaceVariant,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 23.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            n(author.poemsCount.toString(), "作品", Modifier.weight(1f))
            // Uses the first theme tag unless it is missing or blank, then fallbackTheme; from l
            // that is the poem's form label.
            n(author.themeTags.firstOrNull()?.ifBlank { null } ?: fallbackTheme, "代表主题", Modifier.weight(1f))
            // The style tile appears only when there are style tags and shows at most the first
            // two, for example "豪放 · 雄浑".
            if (author.styleTags.isNotEmpty()) {
                n(author.styleTags.take(2).joinToString(" · "), "风格", Modifier.weight(1f))
            }
        }
        // Merges theme and style tags, trims them, drops empties and duplicates in first-seen
        // order, and keeps at most six.
        val keywords = (author.themeTags + author.styleTags)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(6)
        if (keywords.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                keywords.forEach { keyword ->
                    SuggestionChip(onClick = {}, label = { Text(text = keyword) })
                }
            }
        }
    }
}

/**
 * Stat tile with a bold value of up to two lines over a smaller label; the caller's modifier comes
 * first, so weights set by m apply before the clip and padding.
 */
@Composable
fun n(value: String, label: String, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(colors.surfaceVariant.copy(alpha = 0.6f))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = value,
            color = colors.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Text(
            text = label,
            color = colors.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Suspends through pointer events on the Main pass until one arrives in which every change went
 * up, even if already consumed, and returns that event.
 */
suspend fun AwaitPointerEventScope.o(): PointerEvent {
    var event = awaitPointerEvent(PointerEventPass.Main)
    // fastAll is true for an event with no changes, so such an event also ends the wait.
    while (!event.changes.fastAll { it.changedToUpIgnoreConsumed() }) {
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    return event
}

/**
 * Checks that the character at index is a hyphen, throwing IllegalArgumentException through
 * require if not; an index outside the string fails on the read with an index exception instead.
 */
fun p(index: Int, uuid: String) {
    require(uuid[index] == '-') { "Expected '-' (hyphen) at index 8, but was ${uuid[index]}" }
}

/**
 * Closes the receiver, keeping the first error. A null receiver is ignored; with no cause any
 * exception from close propagates, and with a cause a close failure is attached to it as
 * suppressed instead of replacing it.
 */
fun Closeable?.t(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            // The caller still owns cause and is expected to rethrow it; here it only gains the
            // close failure.
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Converts a fractional amount between duration units. When a source unit is worth at least one
 * target unit it multiplies; otherwise it divides by how many source units make one target unit.
 */
fun u(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    // TimeUnit.convert truncates, so this is 0 when the source unit is smaller than the target.
    // SECONDS to MILLISECONDS gives 1000, so 2.5 seconds becomes 2500.0.
    val sourceInTargets = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    if (sourceInTargets > 0L) {
        return value * sourceInTargets
    }
    // Reached for smaller-to-larger conversions. MILLISECONDS to SECONDS divides by 1000, so
    // 1500.0 milliseconds becomes 1.5.
    return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

/**
 * Integer conversion through TimeUnit.convert, which truncates toward zero and saturates at
 * Long.MIN_VALUE or Long.MAX_VALUE on overflow.
 */
fun v(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

/**
 * Creates a Hilt view-model factory for the given owner, wrapping the owner's default factory. It
 * returns null when the owner has no default factory, and it needs a ComponentActivity somewhere
 * in the current context chain.
 */
@Composable
fun x(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    if (viewModelStoreOwner !is HasDefaultViewModelProviderFactory) return null
    var context: Context = LocalContext.current
    val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
    // Walk the context wrappers until the hosting activity is found.
    while (true) {
        // Checked before the activity test: once the chain reaches a context that is not a wrapper
        // it cannot go further, so the call fails with IllegalStateException.
        if (context !is ContextWrapper) {
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
            )
        }
        // The first ComponentActivity found is passed with the owner's default factory, which
        // serves view models the Hilt factory does not create.
        if (context is ComponentActivity) {
            return HiltViewModelFactory.createInternal(context, delegateFactory)
        }
        // Steps one wrapper inward; each pass either returns, throws or moves deeper along the
        // chain.
        context = context.baseContext
    }
}
