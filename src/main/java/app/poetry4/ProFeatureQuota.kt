/*
 * Tracks daily per-feature usage in the pro_quota DataStore. Every key ends with today's date in
 * the Asia/Shanghai zone, so each count and flag starts fresh when that date changes.
 * consumeDailyQuota allows uses while today's count is below the limit. After that, it allows one
 * extra use only if grantRewardToday has set today's reward flag. isRewardGrantedToday only reads
 * that flag.
 */
package app.poetry4

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ProFeatureQuota(private val context: Context) {
    suspend fun consumeDailyQuota(limit: Int, featureId: String): Boolean {
        val today = LocalDate.now(zone).format(dateFormat)
        val countKey = intPreferencesKey("ph.proQuota.${featureId}.${today}")
        val usedRewardKey = intPreferencesKey("ph.proQuota.rewardUsed.${featureId}.${today}")
        val keyRewardGranted = booleanPreferencesKey("ph.proQuota.rewardGranted.${featureId}.${today}")
        var allowed = false
        context.proQuotaDataStore.edit { prefs ->
            prefs[countKey]?.let { used ->
                if (used < limit) {
                    prefs[countKey] = used + 1
                    allowed = true
                    return@edit
                }
            } ?: run {
                prefs[countKey] = 1
                allowed = true
                return@edit
            }
            // Past the limit, a use needs today's reward flag and is allowed at most once, counted
            // under usedRewardKey.
            val rewardGranted = prefs[keyRewardGranted] ?: false
            if (!rewardGranted) return@edit
            val usedReward = prefs[usedRewardKey] ?: 0
            if (usedReward < 1) {
                prefs[usedRewardKey] = usedReward + 1
                allowed = true
            }
        }
        return allowed
    }

    suspend fun isRewardGrantedToday(limit: Int, featureId: String): Boolean {
        val today = LocalDate.now(zone).format(dateFormat)
        val key = booleanPreferencesKey("ph.proQuota.rewardGranted.${featureId}.${today}")
        var result = false
        // The read runs inside edit but writes nothing back.
        context.proQuotaDataStore.edit { prefs ->
            result = prefs[key] ?: false
        }
        return result
    }

    /** Records today's rewarded ad for [featureId]: one more use once the daily limit is spent. */
    suspend fun grantRewardToday(featureId: String) {
        val today = LocalDate.now(zone).format(dateFormat)
        context.proQuotaDataStore.edit { prefs ->
            prefs[booleanPreferencesKey("ph.proQuota.rewardGranted.${featureId}.${today}")] = true
        }
    }

    private companion object {
        /**
         * A fixed zone is used instead of the device zone, so the day boundary is the same on
         * every device.
         */
        private val zone: ZoneId = ZoneId.of("Asia/Shanghai")
        private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
