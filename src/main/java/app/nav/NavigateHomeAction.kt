/*
 * Sets navigation options that pop back to Home while saving state, avoid a duplicate top entry
 * and restore saved state.
 */
package app.nav

import androidx.navigation.NavOptionsBuilder
import com.lannelio.poetry.ui.nav.Screen

object NavigateHomeAction : (NavOptionsBuilder) -> Unit {

    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(Screen.Home) {
            saveState = true
        }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
