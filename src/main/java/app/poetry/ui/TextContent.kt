/*
 * Renders text in a style chosen by kind: plain, sized or colored text, a search prompt wrapping
 * it, or a warning above it.
 */
package app.poetry.ui

import app.poetry.ui2.ChatColors
import app.poetry.ui3.ListScreens
import app.ui.theme.AppTypography

class TextContent(val text: String, val kind: Int) : (Any, Any) -> Unit {
    override fun invoke(composer: Any, changed: Any) {
        when (kind) {
            0 -> {
                Text(text, fontSize = ListScreens.sp(14), fontFamily = AppTypography.defaultFontFamily)
            }
            1 -> {
                Text("搜索 $text 的诗词")
            }
            // Kind 2 stacks a fixed copy-it-now warning above the text, in smaller
            // secondary-colored detail font, with 8 between them.
            2 -> {
                Column(verticalArrangement = LayoutArrangements.spacedBy(8), horizontalAlignment = LayoutAlignments.contentHorizontal) {
                    Text("请立即复制保存，它之后不会再完整展示。")
                    Text(text, fontSize = ListScreens.sp(13), color = LocalAppColors.current.secondaryText, fontFamily = FontWeights.detailFamily)
                }
            }
            3 -> {
                Text(text)
            }
            4 -> {
                Text(text, fontSize = ListScreens.sp(15), color = ChatColors.getOnBackgroundColor(), fontFamily = FontWeights.emphasisFamily)
            }
            else -> {
                Text("搜索「$text」的诗词")
            }
        }
    }
}
