/*
 * Builds Compose screens for two flows: a bottom sheet for making a picture from a poem, and a
 * page for deleting an account. In the sheet, GenerateDialog keeps the chosen mood, painting style
 * and scene element in its own remembered state. It draws each enum's entries through
 * PoemHistoryList as a two-column grid of PoemInfoRow cells, and a tapped cell writes its item
 * back into that state. The GeneratingStatus button then hands the three current values to
 * onGenerate. PoemDialogHost tracks a local confirm flag and otherwise reacts to
 * AuthViewModel.uiState. PoemResultCard and ErrorMessageRow show the outcome, and every part
 * shares the accent colour.
 */
package poem.ui

import account.DeleteAccountDone
import account.DeleteAccountLoading
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import app.poetry.ui.DeleteAccountContent
import app.ui.ComposeContentLambda
import app.ui3.AuthViewModel
import app.ui3.ErrorResult
import app.ui3.NicknameMenuItems
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HighlightOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.WishEnergyState
import app.ui.theme.ColorTokens
import coil.compose.AsyncImage
import generate.PaintingStyle
import generate.PoemMood
import generate.SceneElement

/**
 * The realm's generate dialog and its parts (quota, option groups, generate button, result
 * card, error row) and the delete-account page. The rest of this object (byte, parcel and
 * preference helpers, the ad prompt) stands in PoemUiHelpers.library.kt, out of the build.
 */
object PoemUiHelpers {
    /**
     * A getter rather than a stored value, so each read takes ColorTokens.accent as it stands at
     * that moment.
     */
    private val accent: Color get() = ColorTokens.accent

    /**
     * enabled selects the highlight label colour and the card's border. PoemHistoryList passes its
     * selection through this parameter.
     */
    @Composable
    fun PoemInfoRow(label: String, value: String, enabled: Boolean, onClick: () -> Unit) {
        // One shape feeds clip, background and border, so the highlight fill and its outline
        // follow the same 14 dp corners.
        val shape = RoundedCornerShape(14.dp)
        // The fixed 62 dp height keeps the two cells of a grid row equal whatever their text.
        // Because clickable comes after clip, its ripple stays inside the rounded shape. Because
        // padding comes after clickable, the whole card, padding included, takes the tap.
        Column(
            Modifier.fillMaxWidth().height(62.dp).clip(shape)
                .background(if (enabled) accent.copy(alpha = 0.12f) else MaterialTheme.colorScheme.surfaceVariant, shape)
                .border(1.dp, if (enabled) accent else Color.Transparent, shape)
                .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Only the label changes colour with selection; the value line keeps the same muted
            // colour either way.
            Text(label, color = if (enabled) accent else MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontFamily = FontFamily.Serif)
            Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }

    /**
     * Hosts the delete-account content. A confirmation dialog shows while showConfirm is true,
     * then a done dialog on DeleteAccountDone or an error dialog on ErrorResult. The AuthViewModel
     * is taken from the nearest ViewModelStoreOwner unless state hands one in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PoemDialogHost(onBack: () -> Unit, onDeleted: () -> Unit, state: AuthViewModel? = null) {
        // hiltViewModel is only reached when no AuthViewModel is passed in, so a caller that
        // supplies one decides which instance drives the page.
        val currentViewModel = state ?: hiltViewModel<AuthViewModel>()
        // Every new uiState value recomposes this host, and that new value picks the dialogs drawn
        // below.
        val uiState = currentViewModel.uiState.collectAsState()
        // This same MutableState object is handed to DeleteAccountContent, so that content and the
        // confirmation dialog below read and write one flag. Because it uses remember and not
        // rememberSaveable, the flag resets to false when the composition is recreated.
        val showConfirm = remember { mutableStateOf(false) }
        // True only while uiState is DeleteAccountLoading. A Done or Error state turns it back to
        // false.
        val deleting = uiState.value is DeleteAccountLoading
        // The pinned behaviour keeps the bar fixed. Its nestedScrollConnection still has to be
        // attached to the Scaffold modifier so the bar can react to scrolling in the content.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                TopAppBar(
                    title = { Text("注销账号") },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                    scrollBehavior = scrollBehavior,
                )
            },
        ) { padding -> DeleteAccountContent(deleting, 1, showConfirm)(padding) }
        // The confirm action clears the flag before it calls deleteAccount, so this dialog is gone
        // while the request runs. Dismissing the dialog or pressing the second button only clears
        // the flag.
        if (showConfirm.value) {
            AlertDialog(
                onDismissRequest = { showConfirm.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        showConfirm.value = false
                        currentViewModel.deleteAccount()
                    }, content = NicknameMenuItems.NicknameMenu)
                },
                dismissButton = { TextButton(onClick = { showConfirm.value = false }, content = NicknameMenuItems.SignatureMenu) },
                title = NicknameMenuItems.AvatarMenu,
                text = NicknameMenuItems.PrivacyMenu,
            )
        }
        // These dialogs depend only on uiState, not on showConfirm. DeleteAccountDone leads to
        // onDeleted whether the dialog is dismissed or its button is pressed. ErrorResult is
        // dismissed through dismissError. Any other state draws nothing here.
        when (val value = uiState.value) {
            is DeleteAccountDone -> AlertDialog(
                onDismissRequest = onDeleted,
                confirmButton = { TextButton(onClick = onDeleted, content = NicknameMenuItems.BlockListMenu) },
                title = NicknameMenuItems.NotifyMenu,
                text = NicknameMenuItems.ThemeMenu,
            )
            is ErrorResult -> AlertDialog(
                onDismissRequest = currentViewModel::dismissError,
                confirmButton = { ComposeContentLambda(1, currentViewModel)() },
                title = NicknameMenuItems.AboutMenu,
                text = { ComposeContentLambda(2, value)() },
            )
            else -> {}
        }
    }

    /** An error line after a HighlightOff icon. */
    @Composable
    fun ErrorMessageRow(message: String?) {
        // Top alignment keeps the icon level with the first line when a long message wraps.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            Icon(Icons.Outlined.HighlightOff, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.error.copy(alpha = 0.85f))
            // A null message becomes empty text, but the icon is still drawn. weight(1f) gives the
            // text all the width left after the icon and gap, so it wraps rather than overflowing.
            Text(message.orEmpty(), Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Normal)
        }
    }

    /** The image a wish made ([content] is its URL), with the poem's [title] below when there is one. */
    @Composable
    fun PoemResultCard(content: String?, title: String?) {
        // The shape rounds both the card background and the clipped image, so their corners match.
        val shape = RoundedCornerShape(18.dp)
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, shape).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("已生成", color = accent, fontSize = 16.sp, fontFamily = FontFamily.Serif)
            // The aspect ratio sets height to width times 3/4: a 320 dp wide card gives a 240 dp
            // tall image. The surface background sits behind the image and shows wherever no
            // picture is drawn.
            AsyncImage(
                model = content, contentDescription = "生成的诗境图",
                modifier = Modifier.fillMaxWidth().aspectRatio(1.3333334f).clip(shape).background(MaterialTheme.colorScheme.surface),
            )
            // isNullOrBlank skips null, empty and whitespace-only titles, and smart-casts title to
            // String inside the branch.
            if (!title.isNullOrBlank()) {
                Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp, fontFamily = FontFamily.Serif)
            }
        }
    }

    /**
     * Opens a modal sheet with the quota, an optional heading, three single-choice grids and the
     * generate button. onGenerate receives the three selections as they stand at tap time.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun GenerateDialog(
        energy: WishEnergyState?,
        enabled: Boolean,
        title: String?,
        subtitle: String?,
        onDismiss: () -> Unit,
        onGenerate: (PoemMood, PaintingStyle, SceneElement) -> Unit,
    ) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height
        // stage.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The starting choices are QUIET, INK_WASH and WIND. They last through recompositions but
        // return to these defaults each time the sheet leaves the composition.
        val mood = remember { mutableStateOf(PoemMood.QUIET) }
        val style = remember { mutableStateOf(PaintingStyle.INK_WASH) }
        val element = remember { mutableStateOf(SceneElement.WIND) }
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = MaterialTheme.colorScheme.surface) {
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 22.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                DailyQuotaCard(energy)
                // The subtitle is shown only together with a title; a subtitle without a title is
                // not drawn.
                if (title != null) {
                    Column {
                        Text(title, fontSize = 17.sp, fontFamily = FontFamily.Serif)
                        if (subtitle != null) Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                    }
                }
                // The three grids are passed no icon, and each one writes only to its own state
                // holder.
                PoemHistoryList("心境", "此刻的心绪", null, PoemMood.entries, mood.value, { it.label }, { it.description }) { mood.value = it }
                PoemHistoryList("画风", "落笔的样子", null, PaintingStyle.entries, style.value, { it.label }, { it.description }) { style.value = it }
                PoemHistoryList("声景", "画里的声音", null, SceneElement.entries, element.value, { it.label }, { it.description }) { element.value = it }
                // generating is fixed to false here, so the button shows its idle label. enabled
                // alone decides whether a tap reaches onGenerate.
                GeneratingStatus(generating = false, enabled = enabled) { onGenerate(mood.value, style.value, element.value) }
                // Leaves room below the button at the end of the scrolling column.
                Spacer(Modifier.height(12.dp))
            }
        }
    }

    /**
     * Draws a header with icon, title and subtitle, then the items two per row. Each cell is a
     * PoemInfoRow, highlighted when its item equals selected; a lone item keeps half the width.
     */
    @Composable
    fun <T> PoemHistoryList(
        title: String,
        subtitle: String,
        icon: ImageVector?,
        items: List<T>,
        selected: T,
        labelOf: (T) -> String,
        descriptionOf: (T) -> String,
        onSelect: (T) -> Unit,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The tinted circle is drawn even when icon is null, so the header keeps its
                // layout with or without an icon.
                Box(Modifier.size(28.dp).background(accent.copy(alpha = 0.15f), CircleShape), Alignment.Center) {
                    if (icon != null) Icon(icon, null, tint = accent)
                }
                Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(title, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontFamily = FontFamily.Serif)
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            }
            // chunked(2) splits the items into rows: five items give rows of 2, 2 and 1. An empty
            // list draws only the header.
            items.chunked(2).forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each cell takes weight 1f, so the two cells of a full row share the width
                    // equally.
                    row.forEach { item ->
                        Box(Modifier.weight(1f)) {
                            // Selection is decided by equals, so only the item equal to selected
                            // is highlighted.
                            PoemInfoRow(labelOf(item), descriptionOf(item), item == selected) { onSelect(item) }
                        }
                    }
                    // For an odd last row, this spacer takes the second half so the lone cell does
                    // not stretch across the full width.
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }

    /**
     * While generating, a 16 dp spinner and an 8 dp gap come before the label. enabled picks the
     * fill, border and text colours; a disabled button does nothing.
     */
    @Composable
    fun GeneratingStatus(generating: Boolean, enabled: Boolean, onClick: () -> Unit) {
        // clickable(enabled = enabled) drops taps when disabled, even though onClick is still
        // supplied. Because clip comes before background, the fill and ripple follow the pill
        // shape.
        Row(
            Modifier.fillMaxWidth().clip(CircleShape)
                .background(if (enabled) accent else accent.copy(alpha = 0.18f), CircleShape)
                .border(1.dp, if (enabled) accent else MaterialTheme.colorScheme.outline, CircleShape)
                .clickable(enabled = enabled, onClick = onClick).padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spinner is white, so it is drawn to sit on the enabled accent fill.
            if (generating) {
                CircularProgressIndicator(Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                Spacer(Modifier.size(8.dp))
            }
            Text(
                if (generating) "正在生成" else "生成今日诗境",
                color = if (enabled) Color.White else MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 16.sp, fontFamily = FontFamily.Serif,
            )
        }
    }

    /**
     * Without an Energy, "1 / 1" is shown. Otherwise it shows remaining over the daily maximum: 3
     * remaining of 5 gives "3 / 5".
     */
    @Composable
    fun DailyQuotaCard(energy: WishEnergyState?) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("生成 今日 诗境", color = MaterialTheme.colorScheme.onSurface, fontSize = 22.sp, fontFamily = FontFamily.Serif)
            // The values are shown as given, without clamping or checks. A null energy falls back
            // to a fixed "1 / 1".
            val quota = if (energy == null) "1 / 1" else "${energy.remaining} / ${energy.maxCount}"
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("今日的精力 —", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                Text(quota, color = accent, fontSize = 12.sp)
                Text("· 本次生成用 1", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}
