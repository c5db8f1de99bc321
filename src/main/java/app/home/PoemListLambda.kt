/*
 * Renders one entry of a lazy list or pager by casting primary and secondary to the types each
 * classId branch expects; index picks the entry in the backing list or array.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.components.PoemCard
import app.poetry.components.TopPoetsRow
import app.poetry.model.HomeTodayThemePick

// Shared item content: classId selects a pager page, a theme pick card, or a generic item renderer.
internal class PoemListLambda(
    val primary: Any?,
    val classId: Int,
    val secondary: Any?
) {
    @Composable
    operator fun invoke(
        item: Any?,
        index: Int,
    ) {
        when (this.classId) {
            0 -> {
                // primary must be an ArrayList whose entries are Lists and index must be in range;
                // otherwise the cast or the lookup throws during composition.
                val page = (primary as ArrayList<*>)[index] as List<*>
                TopPoetsRow(
                    poets = page,
                    onPoemClick = secondary as (Any) -> Unit
                )
                return
            }

            1 -> {
                val pick = (primary as ArrayList<*>)[index] as HomeTodayThemePick
                val onPick = secondary as (HomeTodayThemePick) -> Unit
                Box(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
                    // A recommendation that is blank after trimming becomes null, so PoemCard gets
                    // no reason line instead of an empty one.
                    val reason = pick.recommendation.trim().ifEmpty { null }
                    // Keyed on onPick and pick, so the click lambda keeps its identity across
                    // recompositions until either one changes.
                    val openPoem = remember(onPick, pick) {
                        { onPick(pick) }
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
                // primary is the renderer and secondary holds prepared values indexed in step with
                // the list, so each index reads its own value.
                val content = primary as @Composable (Any?) -> Unit
                val prepared = (secondary as Array<*>)[index]
                content(prepared)
                return
            }
        }
    }
}
