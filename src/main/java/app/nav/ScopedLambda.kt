package app.nav

import androidx.lifecycle.viewModelScope
import app.poetry.model.PoemKind
import app.poetry.model.WishTarget
import app.realm.RealmViewModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Kind 14, the realm's feedback submit: (kinds, note) sent about [second], the target, for the
 * hero of [first], the realm's view model. The other kinds (composable restart lambdas of other
 * screens) stand in ScopedLambda.library.kt, out of the build.
 */
@Suppress("UNCHECKED_CAST")
class ScopedLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            14 -> {
                val viewModel = first as RealmViewModel
                val target = second as WishTarget
                // An empty set of kinds sends nothing; the note alone is never submitted.
                val kinds = p1 as Set<PoemKind>
                val note = p2 as String
                val uiState = viewModel.uiState
                if (!kinds.isEmpty()) {
                    // Ordinals 0 and 2 key the feedback by the hero's code, lowercased with
                    // Locale.ROOT so the key is the same under any device locale; 1 and 3 key it
                    // by id, and any other target sends a null key.
                    val targetKey = when (target.ordinal) {
                        // A missing hero leaves targetKey null, but the feedback is still
                        // submitted.
                        0, 2 -> uiState.value.hero?.code?.lowercase(Locale.ROOT)
                        1, 3 -> uiState.value.hero?.id
                        else -> null
                    }
                    // The submit runs in viewModelScope, so it is cancelled if the view model is
                    // cleared before it completes.
                    viewModel.viewModelScope.launch {
                        viewModel.submitFeedback(target, targetKey, kinds, note, "android_realm_hero")
                    }
                }
            }
        }
        return Unit
    }
}
