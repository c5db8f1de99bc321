/*
 * Packs many two-argument lambdas into one class, chosen by kind. Most are composable restart
 * lambdas: given a Composer as p1, they call a composable again with the two values captured at
 * construction in first and second. A few kinds are plain callbacks that read their own arguments
 * instead of a Composer, such as a seek handler fed a pointer change and a selection handler that
 * uses both p1 and p2. The captured values are cast to the kind's expected types on every call.
 */
package app.nav

import androidx.compose.foundation2.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.poetry.collection.CollectionInfo
import app.poetry.model.FeedbackTarget
import app.poetry.model.Poem
import app.poetry.model.PoemCollection
import app.poetry.model.PoemDetail
import app.poetry.model.PoemExplanation
import app.poetry.model.PoemNote
import app.poetry.model.NoteStyle
import app.poetry.model.PoemSection
import app.poetry.model.Quote
import app.poetry.model.RealmScene
import app.poetry.report.Report
import app.poetry.model.ReportStats
import app.poetry.search.SearchResult
import app.poetry.share.ShareContent
import app.poetry.stats.ReadingStats
import app.realm.RealmViewModel
import app.ui.cards.ExplanationCard
import app.ui.cards.NoteCard
import app.ui.cards.PoemDetailCard
import app.ui.cards.PoemListCard
import app.ui.common.CollectionCover
import app.ui.common.QuoteCard
import app.ui.common.ReportCard
import app.ui.common.ReportSummary
import app.ui.common.ScreenContainer
import app.ui.common.SearchResultList
import app.ui.common.SettingsRow
import app.ui.common.StatsChart
import app.ui.daily.DailyPoemSection
import app.ui.filter.FilterChipGroup
import app.ui.home.DailyPoemState
import app.ui.home.GreetingState
import app.ui.home.HomeBanner
import app.ui.home.HomeBannerState
import app.ui.home.HomeTopBar
import app.ui.home.ReadHistoryRow
import app.ui.realm.RealmFilterState
import app.ui.realm.RealmSceneCard
import app.ui.realm.SearchField
import app.ui.settings.SettingItem
import app.ui.share.ShareCard
import app.ui.tags.SectionTitle
import app.ui.tags.TagRow
import app.ui.widgets.GreetingHeader
import app.ui.widgets.RealmFilterBar
import com.lannelio.poetry.data.local.ReadHistoryEntry
import com.google.crypto.tink.shaded.protobuf.n1_2
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The suppression covers the unchecked generic casts, such as the List, MutableState and function
 * types below, which the runtime cannot check past the raw class.
 */
@Suppress("UNCHECKED_CAST")
class ScopedLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?, Any?) -> Any? {

    // The leading argument is not used.
    constructor(tag: Int, kind: Int, first: Any?, second: Any?) : this(first, kind, second)

    // Each kind is a separate two-argument lambda sharing this class.
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // The value of each branch is discarded. Any kind without its own branch, including 14 and
        // anything above 28 or below 0, falls to the SearchResultList call at the end.
        when (kind) {
            // The restart kinds pass updateChangedFlags(1), so the composable runs again even if
            // its arguments look unchanged.
            0 -> AppNavHost(first as NavHostController, second as Modifier, p1 as Composer, updateChangedFlags(1))
            1 -> TagRow(first as List<String>, second as (String, String) -> Unit, p1 as Composer, updateChangedFlags(1))
            2 -> PoemDetailCard(first as PoemDetail, second as (String) -> Unit, p1 as Composer, updateChangedFlags(1))
            3 -> ExplanationCard(first as PoemExplanation, second as (String) -> Unit, p1 as Composer, updateChangedFlags(1))
            4 -> PoemListCard(first as ArrayList<Poem>, second as (Poem) -> Unit, p1 as Composer, updateChangedFlags(1))
            5 -> NoteCard(first as PoemNote, second as NoteStyle, p1 as Composer, updateChangedFlags(1))
            6 -> HomeTopBar(first as () -> Unit, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            7 -> HomeBanner(first as () -> Unit, second as HomeBannerState, p1 as Composer, updateChangedFlags(1))
            8 -> n1_2.l(first as ImageVector, second as String, p1 as Composer, updateChangedFlags(1))
            9 -> b_2.b(first as PoemCollection, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            10 -> DailyPoemSection(first as () -> Unit, second as DailyPoemState, p1 as Composer, updateChangedFlags(1))
            11 -> GreetingHeader(first as () -> Unit, second as GreetingState, p1 as Composer, updateChangedFlags(1))
            // As with the other kinds, the order of first and second follows the composable's
            // parameters, so ShareContent comes before the callback here.
            12 -> ShareCard(first as ShareContent, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            13 -> ReadHistoryRow(first as ReadHistoryEntry, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            // Kind 14 (the realm's feedback submit) is built in ScopedLambda.kt.
            // 49 carries the force bit plus the changed bits for the first two parameters, unlike
            // the plain 1 used by most other kinds.
            15 -> RealmFilterBar(first as RealmFilterState, second as (String) -> Unit, p1 as Composer, updateChangedFlags(49))
            // SectionTitle receives the string first and the PoemSection second, the same order in
            // which both were captured.
            16 -> SectionTitle(first as String, second as PoemSection, p1 as Composer, updateChangedFlags(1))
            17 -> {
                val onSeek = first as (Float) -> Unit
                val trackWidth = second as MutableFloatState
                val change = p1 as PointerInputChange
                // The guard skips the call while the width is still zero, which would otherwise
                // divide by zero. For example, a press at x = 150 on a 300-wide track seeks to 150
                // / 300 = 0.5.
                if (trackWidth.floatValue > 0f) {
                    onSeek(change.position.x / trackWidth.floatValue)
                }
            }
            // Uses the same 49 flags as kind 15.
            18 -> SearchField(first as String, second as (String) -> Unit, p1 as Composer, updateChangedFlags(49))
            19 -> RealmSceneCard(first as RealmScene, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            20 -> QuoteCard(first as Quote, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            21 -> {
                // FilterChipGroup gets a fresh Modifier and the captured ComposableLambda as its
                // content.
                val changed = updateChangedFlags(385)
                FilterChipGroup(first as List<String>, Modifier, second as ComposableLambda, p1 as Composer, changed)
            }
            22 -> {
                val onSelect = first as (String, String) -> Unit
                val showSheet = second as MutableState<Boolean>
                val tag = p1 as String
                val category = p2 as String
                // The sheet is closed before onSelect runs, so the callback already sees showSheet
                // as false.
                showSheet.value = false
                onSelect(tag, category)
            }
            23 -> SettingsRow(first as () -> Unit, second as SettingItem, p1 as Composer, updateChangedFlags(1))
            24 -> ReportCard(first as Report, second as () -> Unit, p1 as Composer, updateChangedFlags(1))
            25 -> ReportSummary(first as Report, second as ReportStats, p1 as Composer, updateChangedFlags(1))
            26 -> StatsChart(first as ReadingStats, second as (String) -> Unit, p1 as Composer, updateChangedFlags(1))
            27 -> CollectionCover(first as CollectionInfo, second as Modifier, p1 as Composer, updateChangedFlags(1))
            // Here the captured first value is the content lambda, passed last among the captured
            // values, after the flags and the Modifier.
            28 -> ScreenContainer(updateChangedFlags(3079), second as Modifier, first as (Composer, Int) -> Unit, p1 as Composer)
            else -> SearchResultList(first as SearchResult, second as (String) -> Unit, p1 as Composer, updateChangedFlags(1))
        }
        // The result is always Unit, whatever the kind.
        return Unit
    }
}
