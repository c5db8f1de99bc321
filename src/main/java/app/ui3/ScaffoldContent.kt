/*
 * Fills a Scaffold's body with the settings list: a full-size LazyColumn whose rows come from a
 * ListContent built from this class's states and callbacks. The Scaffold's top inset becomes the
 * list's top content padding, so the first row starts below the top bar and can still scroll under
 * it. The bottom padding comes from contentBottomPadding rather than from the Scaffold.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.contentBottomPadding
import app.modifier.screenModifier
import app.poetry.model.Profile

/**
 * Keeps no state of its own and passes every value on unchanged, almost all of them to
 * ListContent. ListContent takes them by position, so the call below has to follow its parameter
 * order.
 */
internal class ScaffoldContent(
    private val repository: Profile?,
    private val cacheEnabled: MutableState<Boolean>,
    private val autoPlayEnabled: MutableState<Boolean>,
    private val authState: MutableState<AuthState>,
    private val onCacheToggle: () -> Unit,
    private val onAutoPlayToggle: () -> Unit,
    private val onWifiToggle: () -> Unit,
    private val onClearCache: () -> Unit,
    private val onRefresh: () -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val viewModel: SettingsViewModel,
    private val editState: State<Edit?>,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val title: String,
    private val onSave: () -> Unit,
    private val description: String,
    private val onBack: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    /**
     * Uses only the top of the Scaffold padding, and the start and end insets are dropped. Rows
     * are spaced 0dp apart, so any gaps come from the rows themselves.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        // 屏幕主体内容 (Body)
        LazyColumn(
            modifier = Modifier.fillMaxSize().screenModifier(),
            // 核心实现：将顶栏高度转换为内容区的顶部内边距
            contentPadding = PaddingValues(
                top = padding.calculateTopPadding(),
                bottom = contentBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            content = ListContent(
                repository, onCacheToggle, onAutoPlayToggle, onWifiToggle, onClearCache, onRefresh,
                cacheEnabled, autoPlayEnabled, authState,
                showDialog, onDismiss, viewModel, editState, onEdit, onDelete, title, onSave, description, onBack)
        )
    }
}
