/*
 * Composable content that reads a held State, casts its value to one of four state types picked by
 * the constructor integer, and shows one piece of that state. The argument passed to invoke is
 * ignored.
 */
package app.poem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.author.MapState
import common.ItemList
import app.ui3.UiState2
import app.login.LoginScreenKt2
import app.poetry.ui3.PoetryUtils

class ItemLambda(private val s: State<*>, private val kind: Int) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(a0: Any?) {
        // Reading s.value during composition makes this content recompose whenever the state
        // changes. A value of the wrong type for the kind throws a cast exception.
        when (kind) {
            0 -> {
                val state = s.value as UiState

                Text(
                    "评论 ${state.comments.size}",
                    modifier = Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            1 -> {
                val state = s.value as MapState

                PoetryUtils.PoemInfoRow(
                    "生平足迹",
                    "${state.routeStops.size} 处行迹，循着年代走一遍。"
                )
            }

            2 -> {
                val state = s.value as UiState2

                ItemList(state.items)
            }

            else -> {
                // Any kind other than 0, 1 or 2 expects a creation.UiState and previews its draft.
                val state = s.value as creation.UiState

                PoetryUtils.PoemCardPreview(state.draft)
            }
        }
    }

}
