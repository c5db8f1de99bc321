package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.poetry.timedPoemScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.OnboardingViewModel

/**
 * The onboarding verses; finishing or skipping them records them as seen and goes on to home
 * with a session, or to login without one.
 */
@Composable
fun OnboardingScreen(
    onComplete: () -> Unit,
    onNavigateLogin: () -> Unit,
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    timedPoemScreen(
        onComplete = {
            scope.launch {
                // finish() is awaited before either navigation, so the verses are recorded as seen
                // first; its result picks home or login.
                val signedIn = viewModel.finish()
                // Navigation happens on the main thread, wherever the settings write resumed.
                withContext(Dispatchers.Main) { if (signedIn) onComplete() else onNavigateLogin() }
            }
        },
        backEnabled = false,
    )
}
