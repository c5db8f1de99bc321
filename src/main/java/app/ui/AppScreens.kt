package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.nav.NavRouteLambda
import app.ui7.AdBannerSection

/** The parts of the root screen around the tab bar. */
object AppScreens {
    /**
     * The app's navigation graph (every route of NavRouteLambda kind 0), starting at
     * [startDestination]. ComposeUiHelpers.AppNavHost (app/ui7, out of the build) is the same call.
     */
    @Composable
    fun navHost(navController: NavHostController, startDestination: Any, modifier: Modifier) {
        NavHost(navController, startDestination, modifier) { NavRouteLambda(navController, 0)(this) }
    }

    /**
     * The AdMob banner above the tab bar: ComposeUiHelpers.AdBannerSection, in source form in
     * app/ui7/AdBanner.kt, sized to the screen and hidden while the user is ad-free or when no
     * banner fills.
     */
    @Composable
    fun bottomPanel(modifier: Modifier) {
        AdBannerSection(modifier)
    }
}
