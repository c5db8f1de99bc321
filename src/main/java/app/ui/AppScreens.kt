package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.nav.NavRouteLambda
import com.google.android.gms.ads.AdView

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
     * The AdMob banner above the tab bar. Its full form is ComposeUiHelpers.AdBannerSection
     * (app/ui7) with app/paywall's AdBannerFactory, AdMobBannerListener and banner counter, which
     * the ads work builds: they size the banner to the screen, load it and hide it when the user
     * is ad-free or no banner fills. The ads stand-in's AdView takes no ad unit and loads nothing,
     * so here the banner view stays empty.
     */
    @Composable
    fun bottomPanel(modifier: Modifier) {
        AndroidView(factory = { AdView(it) }, modifier = modifier)
    }
}
