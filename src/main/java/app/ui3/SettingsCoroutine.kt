package app.ui3

import androidx.datastore.preferences.core.edit
import app.preferences.flow.ThemeModeUpdate
import kotlinx.coroutines.CoroutineScope

// Cases 0 (the auth-state collector) and 2 stand in SettingsCoroutine.rest.kt, out of the build.
class SettingsCoroutine(
  val viewModel: SettingsViewModel,
  val caseId: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when(caseId) {
      1 -> {
        // cycles the theme mode: system -> light -> dark -> system
        viewModel.userPrefs.dataStore.edit(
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

      else -> {
        // The reset event is sent only after sign-out returns; trySend drops it rather than
        // suspending if the channel cannot take it.
        viewModel.authRepository.signOut()
        viewModel.eventChannel.trySend(ResetEvent)
      }
    }
  }
}
