/*
 * Supplies reusable composable slot lambdas for list screens: a full-width empty-state notice and
 * a loading spinner for LazyColumn items, plus a block of pulsing placeholders for a FlowRow shown
 * while content loads.
 */
package app.poems.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poems.components.PulseBackground
import app.ui.theme.AppTypography

/**
 * A centered notice, padded 24dp vertically, saying that no poems of this tune have been stored
 * yet.
 */
val emptyItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "暂无词作\n可能还没有该词牌的词作入库。",
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 14.sp,
        fontFamily = AppTypography.defaultFontFamily,
        textAlign = TextAlign.Center,
    )
}

val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Fills the FlowRow with exactly ten PulseBackground placeholders, and the row wraps them to fit
 * its width.
 */
val skeletonRow: @Composable FlowRowScope.() -> Unit = {
    // 预设10个
    repeat(10) {
        PulseBackground()
    }
}
