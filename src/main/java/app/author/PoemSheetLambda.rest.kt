// PoemSheetLambda's relation-sheet constructor and kinds 0 and 1 (a poet graph edge's sheet, its
// correction form) and its profile constructor and body (else), moved out of PoemSheetLambda.kt: no
// built job reaches them yet (ReportFormState, FeedbackFormState, PoetLinkAction, CorrectionAction,
// ProfileCard and SettingsCard stand nowhere).
package app.author
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.correction.CorrectionSection
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.poetry.model.Profile
import app.ui.theme.ColorTokens
import app.ui7.ComposeUiHelpers
import app.ui3.DailyDigestHourState
import app.ui3.PrefBackedBooleanState
import app.ui3.ProfileCard
import app.ui3.SettingsCard
import com.google.crypto.tink.shaded.protobuf.n1_2

/**
 * Holds a sheet's inputs in eight untyped fields and composes one of three bodies from them in
 * invokeRest. Each constructor fills the same fields with values of different types. Each branch
 * of invokeRest casts them back. So a slot's type must match between the constructor that writes
 * it and the branch that reads it, or composition fails with a ClassCastException.
 */
class PoemSheetLambdaRest {
    /**
     * Read only by the when in invokeRest. The profile constructor always stores 3. The relation
     * constructor stores whatever it is given.
     */
    private val kind: Int
    /**
     * Holds the nullable source poet for kinds 0 and 1, or a non-null Profile for the profile
     * body.
     */
    private val primary: Any?
    private val secondary: Any?
    private val bookInfo: Any?
    private val callback: Any
    /**
     * Holds a one-argument correction callback in the relation sheets and a nullable String in the
     * profile body, so the branches cast it differently.
     */
    private val onSelect: Any?
    private val navigator: Any
    /**
     * This is the only field with a fixed type. The relation sheets pass it to every link and
     * correction action, and the profile body passes it to ProfileCard in second position.
     */
    private val onDismiss: () -> Unit
    /**
     * The caller supplies kind here. Only 0 and 1 select a relation sheet. Any other value falls
     * to the else branch, which casts primary to Profile and throws for a PoetGraphNode.
     */
    constructor(
        primary: PoetGraphNode?,
        secondary: PoetGraphNode?,
        bookInfo: PoetGraphEdge,
        callback: Any,
        onSelect: (Any?) -> Unit,
        onDismiss: () -> Unit,
        navigator: (Any?) -> Unit,
        kind: Int
    ) {
        // Every field is a val, so each constructor must assign all eight exactly once, or the
        // class does not compile.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.bookInfo = bookInfo
        this.callback = callback
        this.onSelect = onSelect
        this.navigator = navigator
        this.onDismiss = onDismiss
    }
    /**
     * Fills the same slots with profile data. secondary, callback and navigator receive
     * no-argument lambdas, and bookInfo and onSelect receive strings. The else branch of
     * invokeRest reads them back from these exact slots.
     */
    constructor(
        primary: Profile,
        onDismiss: () -> Unit,
        secondary: () -> Unit,
        bookInfo: String?,
        callback: () -> Unit,
        onSelect: String?,
        navigator: () -> Unit
    ) {
        // The value 3 has no branch of its own. It reaches the else branch, which is the profile
        // body.
        this.kind = 3
        this.primary = primary
        this.secondary = secondary
        this.bookInfo = bookInfo
        this.callback = callback
        this.onSelect = onSelect
        this.navigator = navigator
        this.onDismiss = onDismiss
    }

    /**
     * Emits the body chosen by kind. Each branch first copies the fields into typed locals, so a
     * slot holding the wrong type throws at that cast. Nothing from the branch is emitted before
     * the throw, except the profile spacer.
     */
    @Composable
    fun invokeRest(receiver: Any?) {
        when (this.kind) {
            0 -> {
            // The cast is to the nullable type, so a null endpoint passes here and is handled
            // later by the label fallbacks and the link checks.
            val from2 = this.primary as PoetGraphNode?
            val to2 = this.secondary as PoetGraphNode?
            val edge2 = this.bookInfo as PoetGraphEdge
            // The constructor accepts callback as Any, but kind 0 requires a ReportFormState. Kind
            // 1 requires a FeedbackFormState instead, so the same instance cannot be switched
            // between the two kinds.
            val reportState2 = this.callback as ReportFormState
            // The argument type in this cast is erased and not checked, so a lambda built for a
            // narrower argument fails only when it is invoked.
            val onCorrection2 = this.onSelect as (Any?) -> Unit
            val onOpenPoet2 = this.navigator as (Any?) -> Unit
            // The same dismiss lambda goes into both link actions and the correction action, and
            // it is one of the remember keys for each.
            val dismiss2 = this.onDismiss
            // Kind 0 wraps its content in its own vertical scroll. Kind 1 does not, so it relies
            // on the host for scrolling when content is tall.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp).padding(bottom = 28.dp)
            ) {
                // A missing endpoint still yields a readable title. For example, a null
                // destination gives "李白 → 未知诗人".
                val fromLabel2 = from2?.name ?: "未知诗人"
                val toLabel2 = to2?.name ?: "未知诗人"
                // The title always shows both sides. An edge with two null endpoints therefore
                // shows the fallback on both sides of the arrow.
                Text(text = "$fromLabel2 → $toLabel2", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
                // The relation label and the confidence share one row, spaced 10 dp and centred
                // vertically.
                Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    val relation2 = edge2.relation
                    Text(text = relation2.label, color = n1_2.S(relation2), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    // confidence is read once into a local so that the null check and the smart
                    // cast apply to the same value.
                    val conf2 = edge2.confidence
                    if (conf2 != null) {
                        // The percentage is truncated, not rounded. A confidence of 0.876 shows as
                        // "87%" and 0.999 as "99%". No label is shown when confidence is null.
                        Text(text = "${(conf2.toDouble() * 100).toInt()}%", color = ColorTokens.accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The source title is read here but drawn after the evidence box. The display
                // order is always quote first, then source.
                val srcTitle2 = edge2.sourceTitle
                val evid2 = edge2.evidenceQuote
                // Blank quotes are treated like null, so an empty grey box is never drawn.
                if (evid2 != null && !evid2.isBlank()) {
                    // clip comes before background, so the grey fill takes the rounded corners.
                    // The padding after background puts the 16 dp inside the fill rather than
                    // around it.
                    Box(
                        modifier = Modifier.padding(top = 14.dp).fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(16.dp)
                    ) {
                        Text(text = evid2, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                    }
                }
                // The source title is checked independently of the quote. An edge with a source
                // but no quote shows the source right under the relation row, with only its own 12
                // dp top padding.
                if (srcTitle2 != null && !srcTitle2.isBlank()) {
                    Text(
                        text = srcTitle2,
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Row(modifier = Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Each link appears only for an endpoint that exists. If both endpoints are
                    // null, this Row renders empty but keeps its padding.
                    if (from2 != null) {
                        val fromLinkTxt2 = "看 ${from2.name} 主页"
                        // The keys make the click action rebuild whenever the callback, the poet
                        // or the dismiss lambda changes, so a recomposed sheet never opens a stale
                        // poet. The trailing int differs for each link and sheet: 0 and 1 here, 3
                        // and 4 in kind 1.
                        val openFrom2 = remember(onOpenPoet2, from2, dismiss2) { PoetLinkAction(onOpenPoet2, from2, dismiss2, 0) }
                        // clickable is on the Text itself, so only the label's bounds take taps,
                        // not the rest of the row.
                        Text(text = fromLinkTxt2, modifier = Modifier.clickable(onClick = openFrom2), color = ColorTokens.accent, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                    if (to2 != null) {
                        val toLinkTxt2 = "看 ${to2.name} 主页"
                        val openTo2 = remember(onOpenPoet2, to2, dismiss2) { PoetLinkAction(onOpenPoet2, to2, dismiss2, 1) }
                        Text(text = toLinkTxt2, modifier = Modifier.clickable(onClick = openTo2), color = ColorTokens.accent, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                }
                // Names, not ids, are passed to the correction section. A null endpoint is passed
                // on as null.
                val fromID3 = from2?.name
                val toID3 = to2?.name
                // The correction action is keyed on the callback and dismiss only. The poets are
                // passed separately to the section call, so changing them does not rebuild this
                // action.
                val correctionHandler2 = remember(onCorrection2, dismiss2) { CorrectionAction(onCorrection2, dismiss2, 0) }
                // Kind 0 passes the report state, both names and the handler to n1_2.r, in the
                // same order that kind 1 uses for CorrectionSection.
                n1_2.r(reportState2, fromID3, toID3, correctionHandler2)
                // The footer line is drawn in both relation sheets, after the correction block,
                // whatever the edge holds.
                Text(
                    text = "整理自公开资料。后续可通过纠错流程继续校订。",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
            // Uses the same layout as kind 0 except for five points: no scroll of its own, the
            // label colour from colorHex, link tags 3 and 4, correction tag 1, and
            // CorrectionSection fed with a FeedbackFormState.
            1 -> {
            val from1 = this.primary as PoetGraphNode?
            val to1 = this.secondary as PoetGraphNode?
            val edge1 = this.bookInfo as PoetGraphEdge
            val feedbackState1 = this.callback as FeedbackFormState
            val onCorrection1 = this.onSelect as (Any?) -> Unit
            val onOpenPoet1 = this.navigator as (Any?) -> Unit
            val dismiss1 = this.onDismiss
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp)
            ) {
                val fromLabel1 = from1?.name ?: "未知诗人"
                val toLabel1 = to1?.name ?: "未知诗人"
                Text(text = "$fromLabel1 → $toLabel1", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
                Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    val relation1 = edge1.relation
                    // Kind 1 colours the relation label from its hex string. Kind 0 derives the
                    // colour from the relation itself.
                    Text(text = relation1.label, color = ComposeUiHelpers.parseHexColor(relation1.colorHex), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    val conf1 = edge1.confidence
                    // The truncation matches kind 0: 0.5 shows as "50%" and 0.004 shows as "0%".
                    if (conf1 != null) {
                        Text(text = "${(conf1.toDouble() * 100).toInt()}%", color = ColorTokens.accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                val evid1 = edge1.evidenceQuote
                if (evid1 != null && !evid1.isBlank()) {
                    Box(
                        modifier = Modifier.padding(top = 14.dp).fillMaxWidth().clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant).padding(16.dp)
                    ) {
                        Text(text = evid1, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                    }
                }
                // Here the source title is read after the quote box is composed. The on-screen
                // order is the same as in kind 0.
                val srcTitle1 = edge1.sourceTitle
                // Blank and null source titles collapse to null, so the single check below covers
                // both.
                val orSrc1 = if (srcTitle1 != null && !srcTitle1.isBlank()) srcTitle1 else null
                if (orSrc1 != null) {
                    Text(
                        text = orSrc1,
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Row(modifier = Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (from1 != null) {
                        val fromLinkTxt1 = "看 ${from1.name} 主页"
                        val openFrom1 = remember(onOpenPoet1, from1, dismiss1) { PoetLinkAction(onOpenPoet1, from1, dismiss1, 3) }
                        Text(text = fromLinkTxt1, modifier = Modifier.clickable(onClick = openFrom1), color = ColorTokens.accent, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                    if (to1 != null) {
                        val toLinkTxt1 = "看 ${to1.name} 主页"
                        val openTo1 = remember(onOpenPoet1, to1, dismiss1) { PoetLinkAction(onOpenPoet1, to1, dismiss1, 4) }
                        Text(text = toLinkTxt1, modifier = Modifier.clickable(onClick = openTo1), color = ColorTokens.accent, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                }
                val fromID1 = from1?.name
                val toID1 = to1?.name
                // The tag 1 separates this handler from kind 0's tag 0 while sharing the same
                // action type.
                val correctionHandler1 = remember(onCorrection1, dismiss1) { CorrectionAction(onCorrection1, dismiss1, 1) }
                CorrectionSection(feedbackState1, fromID1, toID1, correctionHandler1)
                Text(
                    text = "整理自公开资料。后续可通过纠错流程继续校订。",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
            else -> {
            // The spacer is emitted before the casts, so it is composed even if a later cast
            // throws.
            val spacerH2 = 18.dp
            Spacer(modifier = Modifier.height(spacerH2))
            // The cast target is non-null, so a null primary throws NullPointerException here,
            // after the spacer has been emitted.
            val profile2 = this.primary as Profile
            // secondary becomes notifyAuthor2, which ProfileCard receives as its third argument.
            val notifyAuthor2 = this.secondary as () -> Unit
            // bookInfo and onSelect are cast to nullable Strings, so a null from the profile
            // constructor reaches ProfileCard unchanged.
            val authorProfile2 = this.bookInfo as String?
            val handleProfileAction2 = this.callback as () -> Unit
            val statsSummary2 = this.onSelect as String?
            val openTimeline2 = this.navigator as () -> Unit
            // In this branch, onDismiss serves as the back-from-timeline action.
            val onBackFromTimeline2 = this.onDismiss
            // ProfileCard's parameter order differs from the field names here. onDismiss is passed
            // second and secondary third, so keep this mapping if either list is reordered.
            SettingsCard {
                // ProfileCard is composed inside SettingsCard's trailing lambda, so it appears
                // only where SettingsCard places that content.
                ProfileCard(profile2, onBackFromTimeline2, notifyAuthor2, authorProfile2, handleProfileAction2, statsSummary2, openTimeline2)
            }
        }
        }
    }
}
