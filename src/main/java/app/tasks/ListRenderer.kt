/*
 * Emits one Layout per annotated range, each calling the range's composable with the text from
 * start to end, measured by MeasurePolicies.inlineChildren.
 */
package app.tasks

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString

object ListRenderer {
    val defaultPair = Pair(emptyList<Any>(), emptyList<Any>())

    @Composable
    fun renderItems(text: AnnotatedString, list: List<AnnotatedString.Range<@Composable (String) -> Unit>>) {
        for (item in list) {
            val content = item.item
            val start = item.start
            val end = item.end
            // The end is exclusive, as in subSequence.
            Layout(
                content = { content(text.subSequence(start, end).text) },
                measurePolicy = MeasurePolicies.inlineChildren,
            )
        }
    }
}
