/*
 * A list item body that only shows EmptyPoemsPlaceholder.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val LazyItemLambda: @Composable LazyItemScope.() -> Unit = {
    EmptyPoemsPlaceholder()
}
