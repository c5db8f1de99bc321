/*
 * Turns a today theme, its poem, tags and daily recommendation into lazy list items in a fixed
 * order: theme header, subtitle and introduction texts, poet header, reason and closing notes,
 * then a divider with one card per tag, and finally the featured poet card. Because the builder is
 * itself a function of LazyListScope, it can be passed wherever list content is expected, and each
 * call adds the full set of items again. Texts are trimmed and compared with each other so that
 * the same sentence is not shown twice.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.DpSize
import app.nav.EventHandler
import app.poetry.model.HomeDailyRecommendation
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poem

/**
 * Fills the home list with the today theme: header, text blocks, poet header,
 * tags and the featured poet card.
 */
class HomeContentBuilder(
    private val theme: HomeTodayTheme,
    private val poem: Poem?,
    private val tags: ArrayList<String>,
    private val info: HomeDailyRecommendation,
    private val cardWidth: DpSize,
    private val padding: DpSize,
    private val onClick: EventHandler,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { TodayThemeHeader(theme = theme, cardWidth = cardWidth) }

        val introduction = theme.introduction
        val subtitle = theme.subtitle
        val header = introduction?.trim()
            ?.takeIf { it.isNotEmpty() && it != subtitle.trim() }
        val text = subtitle.trim()
        val paragraph = text.takeIf { it.isNotEmpty() }
        val blocks: List<String> = listOfNotNull(paragraph, header)

        blocks.forEach { block ->
            scope.item { PoemCardText(text = block, padding = padding) }
        }
        if (poem != null) {
            scope.item { PoetHeaderSection(poet = poem, onClick = onClick) }
        }

        val introductionText = introduction?.trim().orEmpty()
        val description = subtitle.trim()

        val reasonBlocks = mutableListOf<String>()
        val reason = theme.reasonText.trim()
        // The reason is dropped when it repeats the introduction or the subtitle. The closing is
        // dropped when it repeats the reason or the introduction, but it is not compared with the
        // subtitle.
        if (reason.isNotEmpty() && reason != introductionText && reason != description) {
            reasonBlocks += reason
        }
        theme.closing?.trim()?.let { t ->
            if (t.isNotEmpty() && t !in reasonBlocks && t != introductionText) reasonBlocks += t
        }
        reasonBlocks.forEach { block ->
            scope.item { PoemCardNote(text = block, padding = padding) }
        }

        // ─── tag cloud ───
        if (tags.isNotEmpty()) {
            scope.item { SectionDivider() }
            // Each tag card is keyed by its text, so a card's identity follows its tag when the
            // list changes.
            scope.items(tags, key = { "tag-$it" }) { tag ->
                TagCard(tag, onClick)
            }
        }

        // ─── recommended poet ───
        info.featuredPoet?.let { featured ->
            scope.item { PoemCardFromPoet(poet = featured, cardWidth = cardWidth, padding = padding) }
        }
    }
}
