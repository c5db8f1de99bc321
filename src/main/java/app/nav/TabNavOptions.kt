package app.nav

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/**
 * How a tab is opened: the stack above Home is saved and popped, and a tab already on top is not
 * opened again; coming back restores it.
 */
val TabNavOptions: NavOptions = navOptions(NavigateHomeAction)
