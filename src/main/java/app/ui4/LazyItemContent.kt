/*
 * Draws one lazy list item in one of three layouts chosen by an integer mode; the untyped text and
 * detail fields are cast in invoke to whatever that mode expects. Mode 0 shows a centered title
 * and subtitle, mode 1 a collection header with counts read from poetry state, and any other mode
 * the entry list. The public constructors decide how the fields are filled: one builds mode 2 with
 * a click callback in text and state in detail, and the other takes the mode directly with a
 * string text. If the mode and the field types do not match, the cast throws a ClassCastException
 * during composition.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.collection.CollectionHeader
import app.collection.EntryList
import app.poetry.ui2.ChatColors
import app.poetry3.PoetryState

/**
 * Lazy list item content. [mode] 0 shows a title and subtitle, 1 the collection header
 * and 2 the entry list; [text] and [detail] hold the values that mode needs.
 */
internal class LazyItemContent private constructor(
    private val mode: Int,
    private val color: Color,
    private val text: Any?,
    private val detail: Any?,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Entry-list form: it stores onClick in text and the state in detail, which is what the casts
     * in the else branch expect.
     */
    constructor(
        color: Color,
        onClick: (Any?) -> Unit,
        state: State<PoetryState>,
    ) : this(2, color, onClick, state)

    /**
     * Title or header form: for mode 0, detail must be a String or null, and for mode 1 a State of
     * PoetryState.
     */
    constructor(
        text: String?,
        color: Color,
        detail: Any?,
        mode: Int,
    ) : this(mode, color, text, detail)

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> {
                val title = text as String?
                val subtitle = detail as String?
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null or blank title is skipped, so "  " draws nothing and leaves only the
                    // subtitle and the spacer.
                    if (title != null && !title.isBlank()) {
                        Text(
                            text = title,
                            style =
                                TextStyle(
                                    color = ChatColors.getOnBackgroundColor(),
                                    fontSize = 32.sp,
                                    fontWeight = q2.s_2.B,
                                    fontFamily = q2.i_2.x,
                                    letterSpacing = 5.sp,
                                    shadow =
                                        Shadow(
                                            color = color.copy(alpha = 0.55f),
                                            blurRadius = 10f,
                                        ),
                                    textAlign = TextAlign.Center,
                                ),
                        )
                    }
                    // The subtitle uses a weaker glow than the title: 50% alpha with a 6f blur,
                    // against 55% alpha with a 10f blur.
                    if (subtitle != null && !subtitle.isBlank()) {
                        Text(
                            text = subtitle,
                            style =
                                TextStyle(
                                    color = ChatColors.getOnPrimaryColor(),
                                    fontSize = 13.5.sp,
                                    fontFamily = q2.i_2.x,
                                    letterSpacing = 4.sp,
                                    shadow =
                                        Shadow(
                                            color = color.copy(alpha = 0.5f),
                                            blurRadius = 6f,
                                        ),
                                    textAlign = TextAlign.Center,
                                ),
                        )
                    }

                    // The spacer is added even when both texts are hidden, and spacedBy puts 12.dp
                    // before it whenever at least one text is shown.
                    Spacer(Modifier.height(6.dp))
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = detail as State<PoetryState>
                // The counts are the sizes of the items and entries lists in the current state
                // value; reading state.value during composition makes this item recompose when the
                // state changes.
                CollectionHeader(text as String?, color, state.value.items.size, state.value.entries.size)
            }

            else -> {
                // The callback stored in text is cast to (Any?) -> Unit and passed to EntryList
                // together with the entries and the accent color.
                @Suppress("UNCHECKED_CAST")
                val state = detail as State<PoetryState>
                @Suppress("UNCHECKED_CAST")
                EntryList(state.value.entries, color, text as (Any?) -> Unit)
            }
        }
    }
}
