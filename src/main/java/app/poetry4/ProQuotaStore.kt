/*
 * Declares the pro_quota preferences DataStore as a Context extension property used by
 * ProFeatureQuota.
 */
package app.poetry4

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.proQuotaDataStore by preferencesDataStore(name = "pro_quota")
