/*
 * Full-screen view of today's picks. A two-color gradient background sits behind a header with an
 * icon, the caller's title, a fixed heading and a close button. Below the header are a horizontal
 * pager of poems and, optionally, a row of page dots. Both colors are State objects read inside
 * invoke, so a change to either recomposes the view. Each pager page is delegated to
 * PoemPagerContent with 4, the poems list and the click callback, while the caller-owned
 * pagerState drives both the pager and the highlighted dot.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.author.PoemPagerContent
import app.ui.theme.ColorTokens

/**
 * Takes every input as a field so invoke needs no parameters. pagerState is owned by the caller
 * and must outlive recompositions for paging to keep its position.
 */
internal class TodayPoemsContent(
    val startColor: State<Color>,
    val endColor: State<Color>,
    val pagerState: PagerState,
    val showIndicator: Boolean,
    val onClose: () -> Unit,
    val title: String,
    val poems: List<*>,
    val onPoemClick: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // GradientBackground receives endColor before startColor. Reading .value here subscribes
        // this composition to both states.
        Box(modifier = Modifier.fillMaxSize().drawBehind(
            GradientBackground(endColor.value, startColor.value)
        )) {
            Column(
                modifier = Modifier.fillMaxSize().padding(top = 18.dp, bottom = 18.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp, end = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services do not announce it.
                    Icon(
                        imageVector = Icons.Outlined.AutoAwesome,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = ColorTokens.Accent
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The caller's title is a small 10sp caption at 75% of the secondary text
                        // alpha, shown above the fixed 18sp heading.
                        Text(
                            text = title,
                            color = ColorTokens.TextSecondary.copy(alpha = 0.75f),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Text(
                            text = "微诗 · 今日精选",
                            color = ColorTokens.TextPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Pushes the action button to the end of the header row.
                    Spacer(modifier = Modifier.weight(1f))
                    // onClose runs on tap. The icon shown inside the button comes from
                    // HomeComposables.headerActionIcon.
                    IconButton(
                        onClick = onClose,
                        content = HomeComposables.headerActionIcon
                    )
                }
                // weight(1f) gives the pager all the height left after the header and the optional
                // dots. The 16dp side padding with 12dp page spacing lets neighbouring pages show
                // at the edges.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    pageSpacing = 12.dp,
                    pageContent = { page -> PoemPagerContent(4, poems, onPoemClick)(this, page) }
                )
                // When showIndicator is false, neither the spacer nor the dots are added, and the
                // pager takes the freed height.
                if (showIndicator) {
                    Spacer(modifier = Modifier.height(14.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One dot per poems entry, so the dot count stays in step with the poems
                        // list rather than with the pager's page count. The dot whose index equals
                        // currentPage is drawn wide (22dp) in the accent color, and the others are
                        // 6dp muted circles.
                        poems.forEachIndexed { index, _ ->
                            val selected = index == pagerState.currentPage
                            // With three poems and currentPage 1, the dots are 6dp, 22dp and 6dp
                            // wide, each with 3dp on either side. The 3dp corner radius turns the
                            // 6dp squares into circles and rounds the ends of the wide pill.
                            Box(
                                modifier = Modifier.padding(horizontal = 3.dp)
                                    .height(6.dp)
                                    .width(if (selected) 22.dp else 6.dp)
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(
                                        color = if (selected) ColorTokens.Accent else ColorTokens.TextSecondary.copy(
                                            alpha = 0.25f
                                        )
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}
