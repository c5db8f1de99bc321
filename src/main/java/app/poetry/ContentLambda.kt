/*
 * Bundles many small callbacks into one function object. The constructor captures two values and a
 * case index. Each call to invoke casts those values and its one argument to the types that case
 * expects, then runs that case. Some cases only forward to library helpers and return their
 * result; the rest act for their side effects and return Unit. Several cases fill a builder passed
 * as p1 with items whose content is another callback object. The last case handles a picked date:
 * it closes the picker, clamps the date, widens the loaded date window when needed and selects the
 * date.
 */
package app.poetry

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewModelScope
import app.author.PoemPagerContent
import app.home.PoemDates
import app.home.UiState
import app.ui4.Candidate
import poem.creation.BackgroundSource
import poem.creation.BackgroundTone
import poem.creation.CreationOptionItem
import poem.creation.CreationViewModel
import poem.creation.DraftTemplate
import poem.creation.FontStyle
import poem.creation.MusicStyle
import poem.creation.PoemTextColorChoice
import poem.creation.PoemVoiceSample
import app.poems.ui.HomeUiState
import app.poems.ui.PoemStickyHeader
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.auth.AuthenticatedSupabaseApi
import io.github.jan.supabase.plugins.SupabasePluginProvider
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import app.poem.ItemLambda
import lists.StateItemContent
import app.poem.ui.PhotoEventViewModel
import app.poetry.ui.PoetryScreenLambda
import app.ui3.ProfileViewModel3
import profile.copyToClipboard
import tabs.PoemTabs
import app.lambda.CoroutineTask
import app.poetry.ui3.PoetryUtils

/**
 * arg1 and arg2 have no fixed type; each case casts them to its own types. An object built with a
 * case index and arguments that do not match fails with ClassCastException on the first invoke.
 */
class ContentLambda(
    private val arg1: Any?,
    private val caseIndex: Int,
    private val arg2: Any?
) : (Any?) -> Any? {

    // Each case index selects one of the merged lambda bodies
    override fun invoke(p1: Any?): Any? {

        // Indexes 0 to 19 have their own branch, and every other value, negative ones included,
        // falls to the date-picking branch.
        when (caseIndex) {

            0 -> {
                val scaleState = this.arg1 as State<*>
                val alphaState = this.arg2 as State<*>
                val drawScope = p1 as GraphicsLayerScope

                // One scale value drives both axes, so the layer scales uniformly.
                drawScope.scaleX = ((scaleState.value) as Number).toFloat()
                drawScope.scaleY = ((scaleState.value) as Number).toFloat()
                // Alpha is capped at 70% of the state value, so a state of 1.0 gives alpha 0.7 and
                // 0.5 gives 0.35.
                drawScope.alpha = ((alphaState.value) as Number).toFloat() * 0.7f

                return Unit
            }

            1 -> {
                val uri = this.arg1 as Uri?
                val viewModel = this.arg2 as PhotoEventViewModel

                // Nothing is launched when p1 is false or no uri was captured. The uri's string
                // form is handed to the task as its key.
                if ((p1 as Boolean) && uri != null) {
                    val scopeKey = uri.toString()

                    val localLambda = CoroutineTask(viewModel, scopeKey, null, 8)

                    viewModel.viewModelScope.launch(block = localLambda)
                }

                return Unit
            }

            2 -> {
                val clipboard = this.arg1 as ProfileViewModel3
                val context = this.arg2 as Context
                val text = p1 as String

                // The clipboard entry gets the fixed label "API Key" and carries the text passed
                // in as p1.
                copyToClipboard(context, "API Key", text)

                // After copying, the view model's draft text is replaced with a fixed confirmation
                // message.
                clipboard.updateDraftText("\u5df2\u590d\u5236\u6700\u65b0\u751f\u6210\u7684 API Key\u3002")

                return Unit
            }

            3 -> {
                // Cases 3, 4, 5 and 11 add no logic of their own. They cast the captured values
                // and p1 and return whatever the helper returns.
                return SupabaseClientBuilder.b(this.arg1 as SupabasePluginProvider, this.arg2, p1 as SupabaseClient)
            }

            4 -> {
                return AuthenticatedSupabaseApi.a(
                    this.arg1 as AuthenticatedSupabaseApi,
                    this.arg2 as (Any?) -> Any?,
                    p1 as HttpRequestBuilder
                )
            }

            5 -> {
                return BuildersKt.m(this.arg1 as Int?, this.arg2 as (Any?) -> Any?, p1 as HttpRequestBuilder)
            }

            6 -> {
                val block = this.arg1 as (Any?) -> Any?
                val tag = this.arg2 as Candidate

                // p1 is ignored; the captured Candidate is always the value passed to block.
                block.invoke(tag)

                return Unit
            }

            7 -> {
                val block = this.arg1 as (Any?) -> Any?
                val offsetState = this.arg2 as MutableFloatState
                val event = p1 as j1.c_2

                // The guard skips the call when the divisor is zero or negative, so block never
                // receives a division by zero. For example, 50 over a state of 200 passes 0.25.
                if (offsetState.floatValue > 0f) {
                    block.invoke(j1.c_2.e(event.a) / offsetState.floatValue)
                }

                return Unit
            }

            8 -> {
                val handlerHost = this.arg1 as kh.d_2
                val scopedTask = this.arg2 as ab.o0_2

                // p1 is ignored; this case only removes scopedTask through removeCallbacks on
                // handlerHost.w.
                handlerHost.w.removeCallbacks(scopedTask)

                return Unit
            }

            9 -> {
                val candidateList = this.arg1 as List<*>
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                // The item count and both content objects come from the same candidateList, so the
                // count passed below matches the list the content reads from.
                val candidateSize = candidateList.size

                val listProvider = ItemLambda(1, candidateList)

                val listContent = PoemPagerContent(1, candidateList, block)

                w.e_2.U(items, candidateSize, listProvider, z0.a_2(true, 1095572695, listContent), 4)

                return Unit
            }

            10 -> {
                val state = this.arg1 as HomeUiState
                val selectAuthor = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                // The featured entry is added only when there is something to show, and it comes
                // before every group.
                if (!state.featured.isEmpty()) {
                    val content = PoetryScreenLambda(state, 14, selectAuthor)

                    w.e_2.S(items, "featured", z0.a_2(true, 431025545, content), 2)
                }

                val groups = state.groups.entries

                for (group in groups) {
                    // Each group key becomes two string keys, for example 3 gives "header-3" and
                    // "group-3". Distinct group keys therefore give distinct item keys.
                    val key = (group.key as Number).toInt()
                    val month = (group.value as List<*>)
                    val journeyStableKey = "header-$key"
                    val dateFormatter = PoemStickyHeader(key, month)
                    val headerContent = z0.a_2(true, 1958757324, dateFormatter)

                    // Register the header position before adding it as a sticky item
                    var headerIndexes = items.d
                    if (headerIndexes == null) {
                        // The index list is created lazily on the first header and then reused for
                        // every later group.
                        headerIndexes = ArrayList<Any?>()
                        items.d = headerIndexes
                    }
                    headerIndexes.add(items.c.w)
                    items.R(journeyStableKey, headerContent)

                    val datePickerDialogKey = "group-$key"
                    val pinIcon = PoemTabs(3, month, selectAuthor)
                    // The group body follows its own header, so headers and bodies alternate in
                    // map iteration order.
                    w.e_2.S(items, datePickerDialogKey, z0.a_2(true, 412835273, pinIcon), 2)
                }

                return Unit
            }

            11 -> {
                return HttpAuthHeader.Parameterized.a(
                    this.arg1 as HttpAuthHeader.Parameterized,
                    this.arg2 as HeaderValueEncoding,
                    p1 as HeaderValueParam
                )
            }

            12 -> {
                val sourceAdapter = this.arg1 as BackgroundSource
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                // values() yields every constant of the enum, so each one gets an item. Cases 12
                // to 15 and 17 to 19 share this shape and differ only in the enum and in the
                // PoetryScreenLambda case, 15 to 21, that renders an entry.
                val sourceFlow = BackgroundSource.values()

                val content = PoetryScreenLambda(sourceAdapter, 15, block)

                PoetryUtils.renderWithArgs(items, sourceFlow, z0.a_2(true, -1233645501, content))

                return Unit
            }

            13 -> {
                val adapter = this.arg1 as BackgroundTone
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                val toneCount = BackgroundTone.values()

                val content = PoetryScreenLambda(adapter, 16, block)

                PoetryUtils.renderWithArgs(items, toneCount, z0.a_2(true, 227598124, content))

                return Unit
            }

            14 -> {
                val adapter = this.arg1 as FontStyle
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                val pagerSource = FontStyle.values()

                val content = PoetryScreenLambda(adapter, 17, block)

                PoetryUtils.renderWithArgs(items, pagerSource, z0.a_2(true, -1626205477, content))

                return Unit
            }

            15 -> {
                val sourceAdapter = this.arg1 as MusicStyle
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                val musicSource = MusicStyle.values()

                val contentLambda = PoetryScreenLambda(sourceAdapter, 18, block)

                PoetryUtils.renderWithArgs(items, musicSource, z0.a_2(true, -1583360131, contentLambda))

                return Unit
            }

            16 -> {
                val adapter = this.arg1 as State<*>
                val startDestination = this.arg2 as CreationViewModel
                val items = p1 as w.e_2

                // Thirteen unkeyed items are added in a fixed order. A StateItemContent comes
                // first, then CreationOptionItem variants 4 to 11, then 0 to 3, all sharing the
                // same view model and state.
                val selected = StateItemContent(adapter, 4)
                w.e_2.S(items, null, z0.a_2(true, -1964388360, selected), 3)

                val selectedContent = CreationOptionItem(startDestination, adapter, 4)
                w.e_2.S(items, null, z0.a_2(true, 1308517423, selectedContent), 3)

                val androidContent = CreationOptionItem(startDestination, adapter, 5)
                w.e_2.S(items, null, z0.a_2(true, -555699408, androidContent), 3)

                val webContent = CreationOptionItem(startDestination, adapter, 6)
                w.e_2.S(items, null, z0.a_2(true, 1875051057, webContent), 3)

                val windowContent = CreationOptionItem(startDestination, adapter, 7)
                w.e_2.S(items, null, z0.a_2(true, 10834226, windowContent), 3)

                val routeHeaderContent = CreationOptionItem(startDestination, adapter, 8)
                w.e_2.S(items, null, z0.a_2(true, -1853382605, routeHeaderContent), 3)

                val todoId = CreationOptionItem(startDestination, adapter, 9)
                w.e_2.S(items, null, z0.a_2(true, 577367860, todoId), 3)

                val todoTitleLambda = CreationOptionItem(startDestination, adapter, 10)
                w.e_2.S(items, null, z0.a_2(true, -1286848971, todoTitleLambda), 3)

                val journeyTodoId = CreationOptionItem(startDestination, adapter, 11)
                w.e_2.S(items, null, z0.a_2(true, 1143901494, journeyTodoId), 3)

                val index = CreationOptionItem(startDestination, adapter, 0)
                w.e_2.S(items, null, z0.a_2(true, -720315337, index), 3)

                val featuredContent = CreationOptionItem(startDestination, adapter, 1)
                w.e_2.S(items, null, z0.a_2(true, 1214838641, featuredContent), 3)

                val session = CreationOptionItem(startDestination, adapter, 2)
                w.e_2.S(items, null, z0.a_2(true, -649378190, session), 3)

                val body = CreationOptionItem(startDestination, adapter, 3)
                w.e_2.S(items, null, z0.a_2(true, 1781372275, body), 3)

                return Unit
            }

            17 -> {
                val adapter = this.arg1 as DraftTemplate
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                // Same pattern as the other enum cases, here over the DraftTemplate constants with
                // PoetryScreenLambda case 19.
                val templateCount = DraftTemplate.values()

                val content = PoetryScreenLambda(adapter, 19, block)

                PoetryUtils.renderWithArgs(items, templateCount, z0.a_2(true, 1362970706, content))

                return Unit
            }

            18 -> {
                val adapter = this.arg1 as PoemTextColorChoice
                val block = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                val pagerSource = PoemTextColorChoice.values()

                val content = PoetryScreenLambda(adapter, 20, block)

                PoetryUtils.renderWithArgs(items, pagerSource, z0.a_2(true, -361787858, content))

                return Unit
            }

            19 -> {
                val sampleList = this.arg1 as PoemVoiceSample
                val startIndex = this.arg2 as (Any?) -> Any?
                val items = p1 as w.e_2

                // Every PoemVoiceSample constant is listed. startIndex is the callback handed to
                // PoetryScreenLambda case 21.
                val listPages = PoemVoiceSample.values()

                val content = PoetryScreenLambda(sampleList, 21, startIndex)

                PoetryUtils.renderWithArgs(items, listPages, z0.a_2(true, -712299096, content))

                return Unit
            }

            else -> {
                val dates = this.arg1 as PoemDates
                val pickerOpen = this.arg2 as MutableState<Boolean>
                var targetDate = p1 as LocalDate

                // The picker is closed first, so this holds on both the early-return path and the
                // reload path.
                pickerOpen.value = false

                val pickerFlow = dates.uiState

                // Dates in the future are clamped to today
                if (targetDate.isAfter(PoemDates.today())) {
                    targetDate = PoemDates.today()
                }

                val selectedMonth = PoemDates.formatDate(targetDate)

                // The comparison is by formatted text, so two dates that format alike count as the
                // same entry.
                val existing = (pickerFlow.value as UiState).dates

                // The current list already holds the chosen date: only the selection changes
                if (existing.any { PoemDates.formatDate(it) == selectedMonth }) {
                    pickerFlow.value = (pickerFlow.value as UiState).copy(existing, selectedMonth)
                    dates.selectDate(selectedMonth)
                    return Unit
                }

                // Because of the clamp above, bump is never negative. The window reaches 30 days
                // past the chosen date but never exceeds 120: 10 days back gives 40, and 100 days
                // back gives 130, which is capped to 120.
                val bump = ChronoUnit.DAYS.between(targetDate, PoemDates.today()).toInt()
                val append = PoemDates.today()
                val stackCount = PoemDates.recentDates(
                    append,
                    if (bump + 30 > 120) 120 else bump + 30
                )
                // The date list and the selection are written in one copy, then selectDate is
                // called with the same formatted value, as in the early-return branch.
                pickerFlow.value = (pickerFlow.value as UiState).copy(stackCount, selectedMonth)
                dates.selectDate(selectedMonth)

                return Unit
            }
        }
    }
}
