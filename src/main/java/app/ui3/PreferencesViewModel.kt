/*
 * Exposes three reading settings from SettingsStore as StateFlows and writes each one back through
 * the store's DataStore. The reads are mapped from the store's flows and shared eagerly in
 * viewModelScope, so they start at fixed defaults until the store emits. Each write launches an
 * edit, and the new value reaches the screen only when it comes back through those flows.
 */
package app.ui3

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.flow.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The reading settings (字体与阅读设置): the font scheme, the size scale and the read-aloud
 * autoplay kept in SettingsStore, which the app's root theme reads.
 */
@HiltViewModel
class PreferencesViewModel @Inject constructor(
    val userPrefs: SettingsStore,
) : ViewModel() {
    /**
     * The stored value is cast to String and mapped by FontOption.of; a non-String value makes the
     * cast throw.
     */
    val fontOption: StateFlow<FontOption> = userPrefs.fontFamilyFlow.map { FontOption.of(it as String) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FontOption.SOURCE_HAN_SERIF)
    val fontScale: StateFlow<Float> = userPrefs.fontScaleFlow.map { it as Float }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1f)
    val autoplay: StateFlow<Boolean> = userPrefs.autoplayTtsFlow.map { it as Boolean }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    fun selectFont(option: FontOption) {
        // Stores option.key, which fontOption later maps back through FontOption.of.
        viewModelScope.launch { userPrefs.dataStore.edit { it[SettingsStore.fontFamilyKey] = option.key } }
    }

    fun setScale(scale: Float) {
        viewModelScope.launch { userPrefs.dataStore.edit { it[SettingsStore.fontScaleKey] = scale } }
    }

    fun setAutoplay(enabled: Boolean) {
        viewModelScope.launch { userPrefs.dataStore.edit { it[SettingsStore.autoplayTtsKey] = enabled } }
    }
}
