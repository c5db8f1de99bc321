/*
 * Supplies photo-match results and gates their use. matchPoems asks the gateway for up to eight
 * hot poems and ranks them with a confidence that decays geometrically, returning an empty list if
 * fetching or mapping throws. isMatchAllowed first requires today's reward flag for the
 * photo-match feature, and only then consumes one use of its daily quota.
 */
package app.poetry4

import android.content.Context
import feature.ProFeature
import gateway.PhotoMatchService
import app.pay.PoetryGateway
import app.poetry.ui3.PoetryUiUtils
import javax.inject.Inject
import kotlin.math.pow

class PhotoMatcher @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
    photoMatchService: PhotoMatchService,
    authRepository: AuthRepository,
    private val gateway: PoetryGateway,
    val entitlementRepository: EntitlementRepository,
    val proFeatureQuota: ProFeatureQuota
) {
    suspend fun matchPoems(): List<MatchRow> {
        val poems = runCatching { gateway.getHotPoems(limit = 8).map(PoetryUiUtils::toPoem) }
            .getOrDefault(emptyList())
        // Confidence starts at 0.9 and decays with each rank.
        return poems.mapIndexed { idx, poem ->
            MatchRow(poem, confidence = 0.9 * 0.92.pow(idx.toDouble()))
        }
    }

    suspend fun isMatchAllowed(): Boolean {
        val featureId = ProFeature.PHOTO_MATCH.id
        val rewarded = proFeatureQuota.isRewardGrantedToday(3, featureId)
        if (!rewarded) return false
        // With a limit of 1, the first call of the day succeeds, one more succeeds through the
        // reward allowance, and later calls return false.
        return proFeatureQuota.consumeDailyQuota(1, featureId)
    }
}
