package widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** The app's title bar (HomeContent's mode 1 calls it by this name): a title, the 返回 button and the page's actions. */
object TopBars {
    /**
     * TopAppBar is experimental in Material3 and needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun titleBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
        // Actions default to none. The back icon's description 返回 lets screen readers, and the
        // tests' tap by content description, find it.
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            },
            actions = actions,
        )
    }
}
