package app.poem.ui

import app.reward.ui.RewardedFeature
import app.reward.ui.RewardedFeatureGate
import kotlinx.coroutines.CoroutineScope

internal class PhotoSearchJob(private val kind: Int, private val viewModel: PhotoMatchViewModel, private val photoUri: String) {

// kind 0 re-checks the match allowance, any other kind checks pro status or consumes the feature quota
internal suspend fun run(scope: CoroutineScope) {
  // Both branches clear rewardGate first so the gate dialog closes whether or not the search runs.
  if (kind == 0) {
val state = viewModel.uiState
if (viewModel.photoMatchUseCase.isMatchAllowed()) {
  state.value = state.value.copy(rewardGate = null)
  viewModel.runSearch()
} else {
  state.value = state.value.copy(rewardGate = null)
  viewModel.events.send(ToastMessage("今日看广告次数已用完"))
}
  } else {
val gateUseCase = viewModel.photoMatchUseCase
// Pro users skip the quota, and consume is only reached for non-pro users, so it is never charged
// for them.
val allowed = if (gateUseCase.entitlementRepository.proState.value) true else gateUseCase.proFeatureQuota.consumeDailyQuota(1, RewardedFeature.PHOTO_MATCH.id)
if (allowed) {
  viewModel.runSearch()
} else {
  // The uri is kept so a later kind 0 job can rerun the search after the reward gate.
  viewModel.photoUri = photoUri
  // The ad is offered unless the user is ad-free.
  viewModel.uiState.value = viewModel.uiState.value.copy(rewardGate = RewardedFeatureGate(
  feature = RewardedFeature.PHOTO_MATCH,
  rewardAvailable = !gateUseCase.entitlementRepository.adFreeState.value))
}
  }
}

}
