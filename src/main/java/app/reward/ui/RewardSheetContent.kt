/*
 * Lays out the body of a reward sheet for a feature whose free uses for today are used up. It
 * shows a title and notice, then the feature's bullet lines with a note on the ad and Pro terms,
 * then up to three actions. The gate decides whether the watch-ad row appears at all. The loading
 * flag disables that row and swaps its label, while the Pro row and the dismiss button stay
 * active. Each action only calls the lambda passed in, so the caller owns ad loading, upgrading
 * and closing the sheet.
 */
package app.reward.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AdButtonBackground
import app.theme.ProGradientEnd
import app.theme.ProGradientStart

class RewardSheetContent(
    val gate: RewardedFeatureGate,
    val loading: Boolean,
    val onWatchAd: () -> Unit,
    val onUpgrade: () -> Unit,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        val feature = gate.feature
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = feature.title, color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(text = "今天的免费次数已用完。", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One Text per bullet, in list order; an empty bullets list leaves only the note
                // below.
                feature.bullets.forEach { line ->
                    Text(text = line, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
                }
                Text(text = "看完广告可再用 1 次;Pro 用户无限使用且无广告。", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
            // When rewardAvailable is false the ad row is left out entirely, so the Pro row
            // becomes the first action.
            if (gate.rewardAvailable) {
                // Modifier order matters here: clip before background rounds the fill, and
                // clickable before padding makes the whole padded area tappable. Setting enabled
                // to !loading blocks repeated taps while an ad loads.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AdButtonBackground)
                        .clickable(enabled = !loading, onClick = onWatchAd)
                        .padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A Color.Unspecified tint draws the vector in its own colors instead of
                    // tinting it. With contentDescription null, accessibility relies on the label
                    // beside it.
                    Icon(
                        imageVector = Icons.Outlined.PlayCircle,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                    // The label switches to a loading message while loading is true.
                    // Color.Unspecified lets the text fall back to its style or LocalContentColor.
                    Text(
                        text = if (loading) "正在加载广告…" else "看广告再用一次",
                        modifier = Modifier.padding(start = 8.dp),
                        color = Color.Unspecified,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // This row has no enabled flag, so it stays tappable even while an ad is loading.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.linearGradient(listOf(ProGradientStart, ProGradientEnd)))
                    .clickable(onClick = onUpgrade)
                    .padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Text("开通 Pro 无限使用", color = Color.Unspecified, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
            // The button's content comes from TextButtonContent, which receives the button's
            // RowScope.
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                TextButtonContent(this)
            }
        }
    }
}
