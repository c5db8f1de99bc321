/*
 * Packs ten behaviours into one function object: caseId picks the branch, and the three captured
 * values are cast to the types that branch expects, so a wrong pairing fails with
 * ClassCastException only when invoked. Most branches fill a LazyListScope or LazyGridScope with a
 * header plus keyed items read from a state snapshot. One branch paints a DrawScope, one turns a
 * tap Offset into a width fraction, and two forward their values to static helpers and return
 * their result. Every other branch returns Unit.
 */
package app.poetry.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.poem.ItemLambda
import app.poetry.list.ListUiState
import app.poetry.list.ListViewModel
import app.poetry.model.ModelLambda
import app.poetry.model.PoemHeartReport
import app.poetry.model.PoemHeartReportEnvelope
import app.poetry.ui2.ListItemContent
import app.ui3.ItemContent
import app.poetry.ui3.RowContent
import app.shelf.ShelfHeader
import app.ui3.ApiKeysHeader
import app.ui3.ApiKeysUiState
import app.ui3.ApiKeysViewModel
import app.ui3.LibraryUiState
import app.ui3.ProfileMenuItems
import app.ui3.ShelfUiState
import app.ui3.ShelfViewModel
import app.ui3.ThemeTokens
import app.ui3.dateFormatter
import io.github.jan.supabase.auth.AuthenticatedSupabaseApi
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

internal class ReportScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Takes the third value in second position: callers pass (first, third, second, caseId), and
     * it is stored in the usual order.
     */
    constructor(first: Any?, third: (Any?) -> Any?, second: Any?, caseId: Int) : this(first, second, third, caseId)

    /**
     * Stores lazyAdapter as first, viewTag as second and measure as third, the slots case 8 reads
     * them from.
     */
    constructor(measure: (Float) -> Unit, lazyAdapter: () -> Unit, viewTag: FloatState) : this(lazyAdapter, viewTag, measure, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val report = first as PoemHeartReport; val env = second as PoemHeartReportEnvelope; val onPoem = third as (Any?) -> Any?
            val scope = p1 as LazyListScope
            // Fixed string keys keep each section's identity stable; lazy list keys must be
            // unique, and each key here is added at most once per build. Keywords, poets and poems
            // are added only when their lists are non-empty, and the quote only when present, so
            // an empty report still shows period, reading and summary.
            scope.item("period") { SectionContent(env, 0, report)(this) }
            scope.item("reading") { ReportSectionItem(report, 0)(this) }
            if (report.keywords.isNotEmpty()) scope.item("keywords") { ReportSectionItem(report, 1)(this) }
            if (report.favoritePoets.isNotEmpty()) scope.item("poets") { ReportSectionItem(report, 2)(this) }
            if (report.favoritePoems.isNotEmpty()) scope.item("poems") { SectionContent(report, onPoem)(this) }
            report.goldenQuote?.let { quote -> scope.item("quote") { SectionContent(quote, 2, onPoem)(this) } }
            scope.item("summary") { ReportSectionItem(report, 3)(this) }
            Unit
        }
        1 -> {
            val leftEdge = first as Brush; val topEdge = second as Brush; val rightEdge = third as Brush
            val scope = p1 as DrawScope
            // drawRect with only a brush fills the whole draw area, so the three layers stack in
            // this order, with the right edge on top.
            scope.drawRect(leftEdge); scope.drawRect(topEdge); scope.drawRect(rightEdge)
            Unit
        }
        2 -> {
            val state = first as ApiKeysViewModel; val resolver = second as Context; val usageLabel = third as State<ApiKeysUiState>
            val scope = p1 as LazyListScope
            scope.item { ApiKeysHeader(state, resolver, usageLabel)(this) }
            val formatter = dateFormatter
            when {
                // Exactly one body is chosen. Logged out is checked first, then the loading
                // placeholder, which shows only while no keys are loaded yet. So a refresh with 3
                // existing keys still lands in the else branch and shows the list header and 3
                // rows.
                !usageLabel.value.isLoggedIn -> scope.item(content = ProfileMenuItems.loggedOut)
                usageLabel.value.isLoading && usageLabel.value.keys.isEmpty() -> scope.item(content = ProfileMenuItems.loading)
                else -> {
                    scope.item(content = ProfileMenuItems.listHeader)
                    if (usageLabel.value.keys.isEmpty()) scope.item(content = ProfileMenuItems.emptyList)
                    else {
                        val keys = usageLabel.value.keys
                        val itemKey = ItemLambda(8)
                        // Rows are keyed by the value ItemLambda(8) derives from each entry, so
                        // per-row state follows its entry when the list reorders.
                        scope.items(keys.size, { index -> itemKey(keys[index]) }) { index ->
                            ListItemContent(keys, resolver, state, 1)(this, index)
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val search = first as MutableState<*>; val label = second as State<LibraryUiState>; val searchResult = third as (Any?, Any?) -> Any?
            val scope = p1 as LazyGridScope
            scope.item(key = "hero", span = ItemLambda(11)) { ItemContent(search, 3)(this) }
            // The grid always starts with the hero cell, then shows either the empty placeholder
            // or a section header followed by one cell per library item.
            if (label.value.items.isEmpty()) {
                scope.item(key = "empty", span = ItemLambda(12)) { ItemContent(search, 4)(this) }
            } else {
                scope.item(key = "section", span = ItemLambda(13), content = ThemeTokens.sectionHeader)
                val items = label.value.items
                val itemKey = ItemLambda(14)
                scope.items(items.size, { index -> itemKey(items[index]) }) { index ->
                    GridItemContent(1, items, searchResult)(this, index)
                }
            }
            Unit
        }
        4 -> {
            val label = first as State<ShelfUiState>; val accent = second as ShelfViewModel; val caption = third as (Any?) -> Any?
            val scope = p1 as LazyListScope
            scope.item { ShelfHeader(label, 2)(this) }
            val items = label.value.items
            val itemKey = ItemLambda(15)
            scope.items(items.size, { index -> itemKey(items[index]) }) { index ->
                ListItemContent(items, accent, caption, 2)(this, index)
            }
            Unit
        }
        // Cases 5 and 6 only cast the captured values and the argument, and return whatever the
        // called helper returns.
        5 -> AuthenticatedSupabaseApi.b(first as String, third as (Any?) -> Any?, second as AuthenticatedSupabaseApi, p1 as HttpRequestBuilder)
        6 -> HttpCacheKt.a(first as OutgoingContent, third as (Any?) -> Any?, second as (Any?) -> Any?, p1 as String)
        7 -> {
            val header = first as List<*>; val rowIndent = second as String; val width = third as (Any?) -> Any?
            val scope = p1 as LazyListScope
            // Unlike the other list branches, this one adds no header item; every row comes from
            // the list held in first.
            val itemKey = io.ktor.util.a_2(7)
            scope.items(header.size, { index -> itemKey(header[index]) }) { index ->
                ListItemContent(header, rowIndent, width, 3)(this, index)
            }
            Unit
        }
        8 -> {
            val measure = third as (Float) -> Unit; val lazyAdapter = first as () -> Unit; val viewTag = second as FloatState
            val crossAlignment = p1 as Offset
            // Reports the tapped position as a fraction of the measured width.
            if (viewTag.floatValue > 0f) {
                measure(crossAlignment.x / viewTag.floatValue)
                lazyAdapter()
            }
            Unit
        }
        else -> {
            val row = first as ListViewModel; val resolver = second as State<ListUiState>; val label = third as (Any?) -> Any?
            val scope = p1 as LazyListScope
            // Any caseId not matched above builds this list: a section header, then one RowContent
            // per entry keyed through ModelLambda(1).
            scope.item { SectionContent(row, 13, resolver)(this) }
            val entries = resolver.value.items
            val itemKey = ModelLambda(1)
            scope.items(entries.size, { index -> itemKey(entries[index]) }) { index ->
                RowContent(4, entries, label)(this, index)
            }
            Unit
        }
    }
}
