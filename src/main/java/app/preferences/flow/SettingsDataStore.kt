@file:JvmName("SettingsDataStore")

package app.preferences.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The delegate that owns the settings file; it returns the same store for every context of the
 * process, so SettingsStore may resolve it on each call.
 */
@JvmField
val dataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "settings")

/**
 * A second DataStore on the "settings" file in the same process would fail, so every access goes
 * through this one delegate.
 */
val Context.settingsDataStore: DataStore<Preferences> by dataStore

// The delegated property, passed to dataStore.getValue by callers outside Kotlin.
@JvmField
val properties: Array<KProperty<*>> = arrayOf(Context::settingsDataStore)
