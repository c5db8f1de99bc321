package app.nav

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.lannelio.poetry.ui.nav.Screen

/**
 * How a tab is opened: the stack above Home is saved and popped, and a tab already on top is not
 * opened again; coming back restores it.
 */
val TabNavOptions: NavOptions = navOptions {
    popUpTo(Screen.Home) { saveState = true }
    launchSingleTop = true
    restoreState = true
}
