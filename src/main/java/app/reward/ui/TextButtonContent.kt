/*
 * Supplies a fixed label for the sheet's dismiss button; rowScope goes unused.
 */
package app.reward.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TextButtonContent {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text("稍后再说")
    }
}
