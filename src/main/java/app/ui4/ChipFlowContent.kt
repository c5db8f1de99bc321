/*
 * Draws a flow row of chips, one per pair in items: each centered column stacks the optional
 * second element as a small label above the first element, a Char, drawn large as the symbol. The
 * pair is read as (symbol, label), so the order inside each pair is the reverse of the order on
 * screen. The colors and the shadow come from the constructor and apply to every chip.
 */
package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Flow row content: one centered column per pair, with the label on top and the symbol below.
 */
@OptIn(ExperimentalLayoutApi::class)
internal class ChipFlowContent(
    private val items: List<Pair<Char, String?>>,
    private val labelColor: Color,
    private val textColor: Color,
    private val shadow: Shadow,
) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // Chips are drawn in list order, and an empty list draws nothing.
        for (item in items) {
            val symbol = item.first
            val label = item.second
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null label falls back to a single space, so the label line still takes its
                // 13.sp height and the symbol sits at the same height as in labelled chips.
                Text(
                    text = label ?: " ",
                    style =
                        TextStyle(
                            color = labelColor,
                            fontSize = 10.5.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 13.sp,
                        ),
                )
                // The Char is turned into a one-character string, and only the symbol gets the
                // shadow.
                Text(
                    text = symbol.toString(),
                    style =
                        TextStyle(
                            color = textColor,
                            fontSize = 25.sp,
                            fontFamily = q2.i_2.x,
                            shadow = shadow,
                            textAlign = TextAlign.Center,
                        ),
                )
            }
        }
    }
}
