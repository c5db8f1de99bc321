/*
 * Callback for a picked snapshot: it sets visible to false and then makes the snapshot the
 * selection's current one. Both id branches do the same thing.
 */
package app.poetry.ui2

import androidx.compose.runtime.MutableState
import app.poetry.model.WishScenerySnapshot

class SnapshotHandler(
    val viewModel: Selection,
    val visible: MutableState<Boolean>,
    val id: Int,
) : (WishScenerySnapshot) -> Unit {

    override operator fun invoke(snapshot: WishScenerySnapshot) {
        when (id) {
            0 -> {
                visible.value = false
                viewModel.selectSnapshot(snapshot)
            }
            else -> {
                visible.value = false
                viewModel.selectSnapshot(snapshot)
            }
        }
    }
}
