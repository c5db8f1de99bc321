/*
 * Supplies two button label slots: outlined shows the already-following text and filled shows the
 * follow text.
 */
package app.follow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object FollowButtonContent {
    val outlined: @Composable RowScope.() -> Unit = {
        Text("已关注")
    }

    val filled: @Composable RowScope.() -> Unit = {
        Text("关注")
    }
}
