/*
 * Builds the settings list by adding rows to a LazyListScope in a fixed order: header, an optional
 * profile editor, profile items, a poem sheet, section links and an optional account section. It
 * only routes the stored states and callbacks into those rows, and the rows decide what they show.
 * The two optional rows depend on the values read while the list content runs, so they come and go
 * with those states.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.poetry.model.Profile

internal class ListContent(
    private val repository: Profile?,
    private val sectionsState: () -> Unit,
    private val onCacheToggle: () -> Unit,
    private val onAutoPlayToggle: () -> Unit,
    private val onWifiToggle: () -> Unit,
    private val onClearCache: () -> Unit,
    private val cacheEnabled: State<Boolean>,
    private val autoPlayEnabled: State<Boolean>,
    private val authState: MutableState<AuthState>,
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
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            SettingsHeader(
                repository,
                sectionsState,
                onCacheToggle,
                onAutoPlayToggle,
                onWifiToggle,
                onClearCache,
                cacheEnabled,
                autoPlayEnabled,
                authState
            )
        }
        // The editor row is left out only when showDialog is false and authState is done. It stays
        // while authState is not done, even with the dialog closed.
        if (showDialog.value || !authState.value.isDone) scope.item {
            ProfileEditor(onDismiss, viewModel, showDialog, editState)
        }
        scope.item { ProfileItemsContent(showDialog, onEdit, onDismiss) }
        scope.item {
                PoemSheetLambda(
                    repository,
                    sectionsState,
                    onDelete,
                    title,
                    onSave,
                    description,
                    onDismiss
                )
            }
        scope.item { SectionContent(onBack) }
        // With a null Profile the account section is left out. The profile value itself is only a
        // condition and is not passed to AccountSection.
        repository?.also {
            scope.item {
                AccountSection(viewModel)
            }
        }
    }
}
