package app.ui3

import app.poem.ui.EventCollector
import app.preferences.flow.IntSettingUpdate
import app.preferences.flow.ThemeModeUpdate
import kotlinx.coroutines.CoroutineScope

class SettingsCoroutine(
  val viewModel: SettingsViewModel,
  val caseId: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when(caseId) {
      0 -> {
        // collect suspends until the flow completes, so this case runs for as long as the scope
        // lives.
        viewModel.authRepository.authStateFlow.collect(
          EventCollector(5, viewModel)
        )
      }

      1 -> {
        // cycles the theme mode: system -> light -> dark -> system
        l0.a_2.k(
          viewModel.userPrefs.dataStore,
          ThemeModeUpdate(
            when(viewModel.themeFlow.value) {
              "system" -> "light"
              "light" -> "dark"
              else -> "system"
            },
            null,
            2,
          )
        )
      }

      2 -> {
        l0.a_2.k(viewModel.userPrefs.dataStore, IntSettingUpdate(2, null, 2))
      }

      else -> {
        // The reset event is sent only after sign-out returns; trySend drops it rather than
        // suspending if the channel cannot take it.
        viewModel.authRepository.signOut()
        viewModel.eventChannel.trySend(ResetEvent)
      }
    }
  }
}
