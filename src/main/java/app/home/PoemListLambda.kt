package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry2.ClickAction
import app.poetry.components.PoemCard
import app.poetry.components.TopPoetsRow
import app.poetry.model.HomeTodayThemePick
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

// Shared item content: classId selects a pager page, a theme pick card, or a generic item renderer.
internal class PoemListLambda(
    val primary: Any?,
    val classId: Int,
    val secondary: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(
        item: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ) {
        // The meaning of primary and secondary depends on classId, and each branch casts them, so
        // a mismatched pairing throws ClassCastException.
        when (this.classId) {
            0 -> {
                val i = index as Int
                composer as Composer
                // Case 0: primary is a list of pages, and each page is itself a list that goes to
                // TopPoetsRow. An index out of range throws.
                val page = (primary as ArrayList<*>)[i] as List<*>
                TopPoetsRow(
                    poets = page,
                    onPoemClick = secondary as (Any) -> Unit
                )
                return
            }

            1 -> {
                item as LazyItemScope
                val i = index as Int
                composer as Composer
                val pick = (primary as ArrayList<*>)[i] as HomeTodayThemePick
                val onPick = secondary as (HomeTodayThemePick) -> Unit
                Box(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
                    // A blank or whitespace-only recommendation becomes null, so the card shows no
                    // reason.
                    val reason = pick.recommendation.trim().ifEmpty { null }
                    // The click action is keyed on the callback and the pick, so it is rebuilt
                    // only when one of them changes.
                    val openPoem = remember(onPick, pick) {
                        ClickAction(onPick, 20, pick)
                    }
                    PoemCard(
                        poem = pick.poem,
                        reason = reason,
                        onClick = openPoem
                    )
                }
                return
            }

            else -> {
                item as LazyItemScope
                val i = index as Int
                composer as Composer
                val content = primary as Function3<Any?, Composer, Int, Unit>
                // Default case: primary is a composable renderer and secondary is an array of
                // prepared items indexed by position.
                val prepared = (secondary as Array<*>)[i]
                content(prepared, composer, 0)
                return
            }
        }
    }
}
