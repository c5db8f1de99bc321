/*
 * Bundles candidates, matching flag and optional reward gate, compared by value.
 */
package app.poem.ui

import app.reward.ui.RewardedFeatureGate
import app.ui4.Candidate

data class UiState(
    val candidateIds: List<Candidate>,
    val isMatching: Boolean,
    val rewardGate: RewardedFeatureGate?,
)
