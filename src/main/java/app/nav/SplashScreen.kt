/*
 * Shows the app's name centred on a full-size screen and, driven by StartupViewModel's uiState,
 * calls one of three navigation callbacks once that state is decided. The decision is made in the
 * view model; this composable only reads the state and maps it to a callback.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.lannelio.poetry.R
import startup.StartupUiState
import startup.StartupViewModel

/**
 * The first screen: the app's name while the start decides where to go, then onboarding, login
 * or home.
 */
@Composable
fun SplashScreen(
    onNavigateLogin: () -> Unit,
    onNavigateHome: () -> Unit,
    onNavigateOnboarding: () -> Unit,
    viewModel: StartupViewModel = hiltViewModel(),
) {
    // collectAsState starts from the StateFlow's current value, so a state already decided
    // navigates on the first composition.
    val state by viewModel.uiState.collectAsState()
    // Keyed on the state, so each decided state navigates once.
    LaunchedEffect(state) {
        when (state) {
            StartupUiState.Onboarding -> onNavigateOnboarding()
            StartupUiState.Login -> onNavigateLogin()
            StartupUiState.Home -> onNavigateHome()
            StartupUiState.Loading -> Unit
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name comes from string resources, so it follows the device's locale.
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.displayLarge)
    }
}
