/*
 * Draws a skeleton placeholder for one tune item in a lazy list: a short rounded bar above a
 * wrapping row of pulses taken from skeletonRow. The file-wide opt-in is needed because FlowRow is
 * an experimental layout API.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.poems.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

val TuneItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The bar is a fixed 90 by 14dp, and its 7dp corner radius is half its height, so both
        // ends are fully round.
        Box(
            modifier = Modifier
                .width(90.dp)
                .height(14.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
        // Because it reuses skeletonRow, the row always holds ten pulses, spaced 10dp across and
        // 12dp between wrapped lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = skeletonRow,
        )
    }
}
