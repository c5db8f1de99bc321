/*
 * Packs many single-argument lambdas for navigation and UI into one class, with the behaviour
 * picked by kind: route checks over a NavDestination, tab navigation calls, NavOptionsBuilder
 * setups, a draw call, content transitions, ad teardown and id selectors. Each call casts p1 to
 * the type its kind expects, so an argument of another type throws ClassCastException. Callers get
 * the branch's value back as Any?, which is Boolean, Unit, a transition or an id depending on
 * kind.
 */
package app.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.poetry.accent
import app.poetry.feed.FeedGroup
import app.poetry.feed.FeedItem
import app.poetry.model.Poem
import app.poetry.model.Poet
import com.lannelio.poetry.ui.nav.Screen
import com.google.android.gms.ads.AdView

class RouteLambda(val kind: Int) : (Any?) -> Any? {

    // Each kind is a separate single-argument lambda sharing this class.
    override operator fun invoke(p1: Any?): Any? {
        // Read on every call, although only the four navigate branches (1, 3, 5, 7) pass it on.
        val navOptions = TabNavOptions
        return when (kind) {
            0 -> {
                // A null destination, such as before anything is shown, makes the check false
                // instead of throwing; kinds 2, 4 and 6 follow the same pattern for their screens.
                val destination = p1 as NavDestination?
                destination != null && destination.hasRoute(Screen.Home::class)
            }
            // Each odd kind from 1 to 7 navigates to the screen whose route the even kind before
            // it tests.
            1 -> (p1 as NavHostController).navigate(Screen.Home, navOptions)
            2 -> {
                val destination = p1 as NavDestination?
                destination != null && destination.hasRoute(Screen.Realm::class)
            }
            3 -> (p1 as NavHostController).navigate(Screen.Realm, navOptions)
            4 -> {
                val destination = p1 as NavDestination?
                destination != null && destination.hasRoute(Screen.PhotoMatch::class)
            }
            5 -> (p1 as NavHostController).navigate(Screen.PhotoMatch, navOptions)
            6 -> {
                val destination = p1 as NavDestination?
                destination != null && destination.hasRoute(Screen.Profile::class)
            }
            7 -> (p1 as NavHostController).navigate(Screen.Profile, navOptions)
            // Kinds 8 to 10 are identical: the inclusive pop removes Splash itself, so Back cannot
            // return to it after the move.
            8 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Splash) { inclusive = true }
            9 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Splash) { inclusive = true }
            10 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Splash) { inclusive = true }
            11 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Home) { inclusive = true }
            // launchSingleTop keeps a second copy of the target from stacking on top when it is
            // already there.
            12 -> with(p1 as NavOptionsBuilder) {
                popUpTo(Screen.Onboarding(false)) { inclusive = true }
                launchSingleTop = true
            }
            13 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Login) { inclusive = true }
            14 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Login) { inclusive = true }
            15 -> (p1 as NavOptionsBuilder).popUpTo(Screen.Login) { inclusive = true }
            // Clears the whole back stack.
            16 -> (p1 as NavOptionsBuilder).popUpTo(0) { inclusive = true }
            17 -> (p1 as NavOptionsBuilder).popUpTo(Screen.BindPhone) { inclusive = true }
            18 -> (p1 as NavOptionsBuilder).popUpTo(Screen.BindPhone) { inclusive = true }
            // Pops to Home but saves the popped screens' state, and restoreState brings back any
            // saved state of the target, so switching tabs keeps each tab's state.
            19 -> with(p1 as NavOptionsBuilder) {
                popUpTo(Screen.Home) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
            // With no size or offset given, the rectangle fills the whole draw area in the accent
            // colour.
            20 -> (p1 as DrawScope).drawRect(color = accent)
            21 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Both tweens last 900 ms and run together, giving a crossfade; kind 22 builds the
                // same transform.
                fadeIn(tween(900)) togetherWith fadeOut(tween(900))
            }
            22 -> {
                p1 as AnimatedContentTransitionScope<*>
                fadeIn(tween(900)) togetherWith fadeOut(tween(900))
            }
            23 -> {
                val adView = p1 as AdView
                // Any exception from destroy is swallowed, and the explicit Unit keeps the Result
                // from being returned.
                runCatching { adView.destroy() }
                Unit
            }
            // Kinds 24 to 27 and every other kind not listed return the id of the cast item.
            24 -> (p1 as Poet).id
            25 -> (p1 as FeedItem).id
            26 -> (p1 as FeedGroup).id
            27 -> (p1 as Poet).id
            else -> (p1 as Poem).id
        }
    }
}
