package app.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The rule under the feed's first post. */
@Composable
fun FirstItemFooter(modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier.
    HorizontalDivider(modifier = modifier ?: Modifier)
}
