package app.reward.ui

/** A feature that a rewarded ad can unlock for the day. */
data class RewardFeature(val id: String, val title: String, val bullets: List<String> = emptyList())
