/*
 * Renders one of ten fixed pieces of list or button content, chosen by an integer kind: section
 * headers, an info row, a loading placeholder, and icon-and-label or text-only button labels.
 * Callers use the preallocated companion instances, each pairing a name with its kind, and invoke
 * one inside the scope the host composable provides. The kind is fixed at construction, so each
 * instance always draws the same content.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.ui3.PoetryUiUtils
import app.ui.theme.ColorTokens

/** Item, header and button contents selected by [kind]. */
class PoetryItemContent(
    private val kind: Int
) {
    /**
     * Kinds 0 through 9 each have exactly one shared instance here, so callers need not create new
     * ones per composition.
     */
    companion object {
        val infoRowContent = PoetryItemContent(0)
        val recommendHeader = PoetryItemContent(1)
        val loadingListItem = PoetryItemContent(2)
        val readForYouHeader = PoetryItemContent(3)
        val retryButtonContent = PoetryItemContent(4)
        val reloadButtonContent = PoetryItemContent(5)
        val recommendHeaderSecondary = PoetryItemContent(6)
        val reloadButtonContentSecondary = PoetryItemContent(7)
        val doneButtonContent = PoetryItemContent(8)
        val cancelButtonContent = PoetryItemContent(9)
    }

    @Composable
    operator fun invoke(scope: Any) {
        // Kinds 1 and 6 draw the same header and kinds 5 and 7 the same reload label. Kind 9 and
        // any value outside 0 to 8 fall to the cancel text.
        when (kind) {
            0 -> PoetryUiUtils.InfoRow(null)
            1 -> {
                val modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 4.dp)
                Text(
                    text = "诗词推荐",
                    modifier = modifier,
                    color = ColorTokens.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 2.sp
                )
            }
            2 -> {
                val modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp)
                // Wrapped in a Box so the padding applies around the shared loading list.
                Box(modifier = modifier) {
                    PoetryUiUtils.LoadingStateList(null)
                }
            }
            3 -> {
                val modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                Box(modifier = modifier) {
                    PoetryUiUtils.SectionTitle("为你而读", null)
                }
            }
            4 -> {
                // The leading spaces in the label separate it from the 16dp icon. The retry label
                // is also smaller, at 12sp, than the 14sp reload label.
                Icon(PoetryIcons.refresh, null, Modifier.size(16.dp))
                Text(
                    text = "  重试",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            5, 7 -> {
                Icon(PoetryIcons.refresh, null, Modifier.size(18.dp))
                Text(
                    text = "  重新加载",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            6 -> {
                val modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 4.dp)
                Text(
                    text = "诗词推荐",
                    modifier = modifier,
                    color = ColorTokens.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 2.sp
                )
            }
            // Only the done label is tinted with the primary colour; the cancel label keeps Text's
            // default colour.
            8 -> {
                Text(
                    text = "完成",
                    color = ColorTokens.primary,
                    fontWeight = FontWeight.SemiBold
                )
            }
            else -> {
                Text(text = "取消")
            }
        }
    }
}
