/*
 * Pairs a feature with whether its watch-ad action is shown.
 */
package app.reward.ui

data class RewardedFeatureGate(
    val feature: RewardFeature,
    val rewardAvailable: Boolean
)
