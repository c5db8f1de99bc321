/*
 * Supplies the API-key screen's composable content in one of two forms, fixed by which constructor
 * built it: a page for a list entry, or a Scaffold body. Both forms read the same ApiKeysUiState.
 * Both pass actions to ProfileViewModel3, with the stored Context going to the clipboard copy.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ItemContent : @Composable (Any) -> Unit {
    private val viewModel: ProfileViewModel3
    private val context: Context
    // 0：列表项内容；1：Scaffold 主体内容
    private val mode: Int
    private val state: State<ApiKeysUiState>
    constructor(
        state: MutableState<ApiKeysUiState>,
        viewModel: ProfileViewModel3,
        context: Context
    ) {
        // The constructor that takes the MutableState first builds the Scaffold-body form.
        mode=1
        this.state =state
        this.viewModel =viewModel
        this.context =context
    }
    constructor( viewModel: ProfileViewModel3, context: Context, state: State<ApiKeysUiState>) {
        mode=0
        this.viewModel =viewModel
        this.context =context
        this.state =state
    }
    @Composable
    override fun invoke(scope: Any) =(
        if (mode==0) ApiKeyPage(state.value.isLoading, state.value.isLoggedIn&&!state.value.isLoading, state.value.message, viewModel::create) {
            viewModel.copyToClipboard(context, it)
        }
        else {
            // In body form the argument must be the Scaffold's PaddingValues, or the cast fails.
            val padding = scope as PaddingValues
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, padding.calculateTopPadding()+20.dp, 16.dp, padding.calculateBottomPadding()+24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                apiKeyItems(state, viewModel, context)
            }
        })
}
