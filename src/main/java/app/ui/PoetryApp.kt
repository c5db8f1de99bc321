package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.nav.BottomNavigation
import app.nav.NavRouteLambda
import app.ui.theme.AppTheme
import com.lannelio.poetry.MainActivity
import com.lannelio.poetry.ui.nav.Screen

/**
 * The app's root: the theme from the reader's settings around the navigation graph, which starts
 * at the splash screen, and the bottom bar on the top-level screens (ComposeContentLambda kind 0
 * and HomeContent mode 0 in source form).
 */
@Composable
fun PoetryApp(activity: MainActivity) {
    // Initial values are shown until each preference flow emits, so the first frame uses these
    // defaults.
    val fontFamily = activity.userPrefs.fontFamilyFlow.collectAsState(initial = "source_han_serif").value as String
    val fontScale = activity.userPrefs.fontScaleFlow.collectAsState(initial = 1f).value as Float
    val appearance = activity.userPrefs.appearanceModeFlow.collectAsState(initial = "system").value as String
    // Any stored appearance other than "light" or "dark" follows the device dark setting.
    val dark = when (appearance) { "light" -> false; "dark" -> true; else -> isSystemInDarkTheme() }
    // Runs once for the life of this composition; a refresh failure is ignored.
    LaunchedEffect(Unit) { runCatching { activity.entitlementRepository.refresh() } }
    // Keeps the system bar icons readable on the current background.
    SideEffect {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !dark
    }
    AppTheme(dark, fontFamily, fontScale) {
        val navController = rememberNavController()
        val destination = navController.currentBackStackEntryAsState().value?.destination
        // The bottom bar shows only on the top-level screens; a null destination, such as before
        // the first route is set, hides it.
        val showBottomBar = listOf(Screen.Home::class, Screen.Realm::class, Screen.PhotoMatch::class, Screen.Search::class, Screen.Profile::class)
            .any { destination?.hasRoute(it) == true }
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            NavHost(
                navController = navController,
                startDestination = Screen.Splash,
                modifier = Modifier.fillMaxSize(),
                builder = { NavRouteLambda(navController, 0)(this) },
            )
            // Drawn after the graph, so it sits on top at the bottom centre.
            if (showBottomBar) {
                BottomNavigation.BottomBar(navController, Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}
