/*
 * Draws one of three small controls chosen by kind, casting context to a different type in each
 * branch. Kind 0 expects a NavController, kind 1 a MutableState<Boolean> and any other kind a
 * (Boolean) -> Unit; a mismatched pair fails at runtime with a ClassCastException. The meaning of
 * selected also changes by branch: current screen is Search, share enabled, or which of two layout
 * options is chosen.
 */
package app.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import app.poem.ui.filterOption
import com.lannelio.poetry.R
import com.lannelio.poetry.ui.nav.Screen

@Composable
fun HomeScreenContent(
    selected: Boolean,
    kind: Int,
    context: Any,
) {
    when (kind) {
        0 -> {
            val navController = context as NavController
            // Remembered so the same interaction source survives recompositions; with indication
            // set to null the tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Tapping while already on Search does nothing, so repeated taps do not push more
            // Search entries.
            Box(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { if (!selected) navController.navigate(Screen.Search) },
                ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Search,
                    contentDescription = stringResource(R.string.nav_search),
                    modifier = Modifier.size(22.dp),
                    tint = if (selected) BottomNavigation.highlightColor else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        1 -> {
            // Unchecked cast; reading value during composition makes this branch recompose when
            // the flag changes.
            val isExporting = context as MutableState<Boolean>
        // While the flag is true, a small white spinner replaces the share icon entirely.
        if (isExporting.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            // When selected is false the icon is dimmed to 40% alpha.
            Icon(
                imageVector = Icons.Outlined.Share,
                contentDescription = "分享图片",
                tint = if (selected) Color.White else Color.White.copy(alpha = 0.4f),
            )
        }
        }
        else -> {
            val onSelect = context as (Boolean) -> Unit
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each option is paired with the boolean it reports; an option shows as chosen when
            // selected equals that boolean, so exactly one of the two is marked.
            listOf("横排" to false, "竖排" to true).forEach { (label, vertical) ->
                filterOption(label, selected == vertical) {
                    // The chosen boolean is passed to the callback, and the caller decides whether
                    // selected changes.
                    onSelect(vertical)
                }
            }
        }
    }
}
}
