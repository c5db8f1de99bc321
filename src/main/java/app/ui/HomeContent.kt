package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.nav.BottomNavigation
import com.lannelio.poetry.MainActivity
import com.lannelio.poetry.ui.nav.Screen

// Composable body with two modes: 0 draws the main screen, 1 draws the detail top bar (mode 1
// stands in HomeContent.rest.kt until a screen uses it). The root builds mode 0 with
// (activity, dark, showAds, proUnlocked): canGoPrevious is the dark flag, canGoNext the state that
// lets the app-open ad show once this start, and navigationEvent the Pro flag.
class HomeContent(
    @JvmField
    val activity: MainActivity,
    @JvmField
    val canGoPrevious: Boolean,
    @JvmField
    val canGoNext: MutableState<Boolean>,
    @JvmField
    val navigationEvent: State<Boolean>,
) {
    @JvmField
    val mode: Int = 0

    @Composable
    operator fun invoke() {
        // The remembered controller survives recreation through its saver.
        val viewModel = rememberNavController()
        val state = viewModel.currentBackStackEntryAsState().value
        val currentRoutePop = state?.destination
        // The bottom bar shows only on the five top-level screens; a null entry or
        // destination, such as before the first route is set, hides it.
        val showBottomBar =
            (currentRoutePop != null && currentRoutePop.hasRoute(Screen.Home::class)) ||
                    (currentRoutePop != null && currentRoutePop.hasRoute(Screen.Realm::class)) ||
                    (currentRoutePop != null && currentRoutePop.hasRoute(Screen.PhotoMatch::class)) ||
                    (currentRoutePop != null && currentRoutePop.hasRoute(Screen.Search::class)) ||
                    (currentRoutePop != null && currentRoutePop.hasRoute(Screen.Profile::class))
        // Runs after every successful composition, keeping the activity in step with the
        // current canGoPrevious value: the status bar icons stay readable on the dark or light
        // background.
        SideEffect {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = !canGoPrevious
        }
        val fillMaxSize = Modifier.fillMaxSize()
        val showDialog = canGoNext
        val dialogShown = navigationEvent
        Box(fillMaxSize.background(MaterialTheme.colorScheme.background)) {
            // The nav host starts at the splash screen and fills the box; the bottom bar
            // is drawn after it so it sits on top at bottom center.
            AppScreens.navHost(viewModel, Screen.Splash, fillMaxSize)
            if (showBottomBar) {
                // Pads only the bottom edge by the bar's inset height, so the panel clears the
                // bottom bar.
                val modifier2 = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .padding(bottom = BottomNavigation.totalBarHeight(4.dp))
                AppScreens.bottomPanel(modifier2)
                BottomNavigation.BottomBar(viewModel, Modifier.align(Alignment.BottomCenter))
            }
            // The dialog appears while showDialog is true and the navigation event state
            // is false; both are read here, so changing either recomposes this group.
            if (showDialog.value && !dialogShown.value) {
                // Remembered once with no keys, since showDialog is the same state object
                // for the lifetime of this composable.
                val onDockConfirm = remember { { showDialog.value = false } }
                Dialogs.show(onDockConfirm)
            }
        }
    }
}
