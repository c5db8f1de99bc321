package app.nav

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.poem.ui.PhotoMatchViewModel
import app.poem.ui.PhotoSearchJob
import app.reward.ui.RewardedFeature
import app.reward.ui.RewardedFeatureGate
import kotlinx.coroutines.launch

/**
 * Kinds 4 to 6, the photo match's: back, the rewarded ad's reward, the search of a picked photo.
 * The other kinds (other screens' callbacks and library code) stand in DispatchAction.library.kt,
 * out of the build.
 */
@Suppress("UNCHECKED_CAST")
class DispatchAction(@JvmField val target: Any?, @JvmField val caseId: Int, @JvmField val arg: Any?) :
    Function0<Any?> {
    override operator fun invoke(): Any? = when (caseId) {
        4 -> { val vm = (target as PhotoMatchViewModel)
        val onBack = (arg as () -> Unit)
        vm.resetState()
        onBack() }
        5 -> { val vm = (target as PhotoMatchViewModel)
        val g = (arg as RewardedFeatureGate)
        // Only a reward granted for photo search starts a search; the stored uri is cleared before
        // launching so a second grant cannot search the same photo again.
        if (g.feature.id == RewardedFeature.PHOTO_MATCH.id) { val uri = vm.photoUri
        if (uri != null) { vm.photoUri = null
        vm.viewModelScope.launch {
            vm.photoMatchUseCase.proFeatureQuota.grantRewardToday(g.feature.id)
            PhotoSearchJob(0, vm, uri).run(this)
        } } }
        Unit }
        6 -> { (target as PhotoMatchViewModel).searchPhoto(
        (arg as MutableState<String>).value
    ) }
        else -> Unit
    }
}
