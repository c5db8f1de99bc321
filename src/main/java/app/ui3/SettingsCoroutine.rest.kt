// Out of the build: cases 0 and 2 of SettingsCoroutine, moved here from SettingsCoroutine.kt. Case 0
// collects the auth state through app.poem.ui.EventCollector kind 5, which needs the settings
// view model's status members (statusFlow, refreshStatus, the last login time); case 2 writes
// through the missing IntSettingUpdate. No built job reaches either.
package app.ui3

import app.poem.ui.EventCollector
import app.preferences.flow.IntSettingUpdate

/**
 * caseId selects one job. Any id other than 0 or 2 returns at once without doing anything.
 */
internal suspend fun settingsCoroutineRest(viewModel: SettingsViewModel, caseId: Int) {
    when(caseId) {
      0 -> {
        // collect suspends until the flow completes, so this case runs for as long as the scope
        // lives.
        viewModel.authRepository.authStateFlow.collect(
          EventCollector(5, viewModel)
        )
      }

      // This case writes once through the settings data store and then returns.
      2 -> {
        l0.a_2.k(viewModel.userPrefs.dataStore, IntSettingUpdate(2, null, 2))
      }

    }
}
