/*
 * ViewModel that only holds a SettingsStore and exposes it as userPrefs.
 */
package app.poetry

import androidx.lifecycle.ViewModel
import app.preferences.flow.SettingsStore

class UserPrefsViewModel(
    val userPrefs: SettingsStore
) : ViewModel()
