package app.reward.ui

import feature.ProFeature

/** The features a rewarded ad unlocks, as the reward sheet shows them. */
object RewardedFeature {
    val PHOTO_MATCH = RewardFeature(
        ProFeature.PHOTO_MATCH.id,
        "拍照寻诗",
        listOf("拍一张照片，为它找到相配的诗", "生成图文诗卡，保存或分享"),
    )
}
