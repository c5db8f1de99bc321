/*
 * Builds a floating bottom bar: a rounded, weighted surface holding one NavigationBarItem per
 * entry in navItems, beside a circular search button. The current destination comes from the
 * NavController's back-stack flow and is passed to each tab's isSelected and to the search button,
 * so highlighting follows navigation rather than local state. Tab clicks go through
 * PoemPlaybackAction with kind 0, which calls the tab's navigate only when that tab is not already
 * selected. The height helpers add the system navigation-bar inset, the expanded bar height, a
 * padding and, optionally, the extra bar height driven by BarState.itemCount.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.WbTwilight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import app.store.BarState
import com.lannelio.poetry.R
import com.lannelio.poetry.ui.nav.Screen

object BottomNavigation {
    /**
     * Selection and navigation come from RouteLambda's tab kinds; a tab whose route isn't in the
     * graph yet reports itself unselected and navigates nowhere.
     */
    val navItems = listOf(
        BottomTab(
            isSelected = { RouteLambda(0)(it) as Boolean },
            navigate = { RouteLambda(1)(it) },
            icon = Icons.Outlined.WbTwilight,
            labelRes = R.string.nav_home,
        ),
        BottomTab(
            isSelected = { RouteLambda(2)(it) as Boolean },
            navigate = { RouteLambda(3)(it) },
            icon = Icons.Filled.AutoAwesome,
            labelRes = R.string.nav_realm,
        ),
        BottomTab(
            isSelected = { RouteLambda(4)(it) as Boolean },
            navigate = { RouteLambda(5)(it) },
            icon = Icons.Outlined.CameraAlt,
            labelRes = R.string.nav_photomatch,
        ),
        BottomTab(
            isSelected = { RouteLambda(6)(it) as Boolean },
            navigate = { RouteLambda(7)(it) },
            icon = Icons.Outlined.Person,
            labelRes = R.string.nav_profile,
        ),
    )

    /**
     * Tint of the search icon in HomeScreenContent while the Search screen is current.
     */
    val highlightColor = Color(0xFF0A84FF)
    /**
     * Base height that totalBarHeight counts for this bar, whatever its real measured height.
     */
    val expandedBarHeight = 64.dp
    /**
     * Height that navBarHeight reports for the extra bar while BarState has items.
     */
    val collapsedBarHeight = 56.dp

    @Composable
    fun BottomBar(
        navController: NavController,
        modifier: Modifier,
    ) {
        // Until the back-stack flow emits, the initial null leaves destination null, so every tab
        // is checked against null and isSearch is false.
        val destination = navController.currentBackStackEntryFlow.collectAsState(initial = null).value?.destination
        // Type-safe route check against the Search screen class; a null destination counts as not
        // Search.
        val isSearch = destination?.hasRoute(Screen.Search::class) ?: false
        // Insets the row by the system navigation bar first, then adds 14dp at the sides and 6dp
        // above and below.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 14.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the tab pill all the width left after the 50dp search circle and the
            // 10dp gap.
            Surface(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(26.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
                shadowElevation = 8.dp,
            ) {
                Row {
                    // Tabs are laid out in list order, and each one is checked for selection
                    // against the same destination on every recomposition.
                    navItems.forEach { tab ->
                        val selected = tab.isSelected(destination)
                        // Kind 0 makes the action treat its second argument as the tab and its
                        // third as the controller.
                        NavigationBarItem(
                            selected = selected,
                            // The current tab does nothing.
                            onClick = PoemPlaybackAction(selected, tab, navController, 0),
                            icon = { Icon(tab.icon, contentDescription = null) },
                            label = { Text(stringResource(tab.labelRes)) },
                        )
                    }
                }
            }
            Surface(
                modifier = Modifier.size(50.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
                shadowElevation = 8.dp,
            ) {
                // Kind 0 draws the search button; isSearch both tints it and stops it from
                // navigating to Search again.
                HomeScreenContent(isSearch, 0, navController)
            }
        }
    }

    /**
     * Converts the bottom navigation-bar inset from pixels to dp with the current density;
     * totalBarHeight repeats the same computation inline.
     */
    @Composable
    fun systemBarInset(): Dp =
        with(LocalDensity.current) {
            WindowInsets.navigationBars.getBottom(this).toDp()
        }

    // Height of the extra bar; it only takes space while the counter is positive.
    @Composable
    fun navBarHeight(): Dp =
        if (BarState.itemCount.collectAsState().value > 0) collapsedBarHeight else 0.dp

    /**
     * Sums the inset, the expanded bar height, the padding and the optional extra bar height. For
     * example, with a 24dp inset, the default 12dp padding and withNavBar true while items exist,
     * the result is 24 + 64 + 12 + 56 = 156dp; with withNavBar false it is 100dp.
     */
    @Composable
    fun totalBarHeight(
        padding: Dp = 12.dp,
        withNavBar: Boolean = false,
    ): Dp {
        // navBarHeight is only called when asked for, so without withNavBar this composable does
        // not subscribe to BarState.
        val navBar = if (withNavBar) navBarHeight() else 0.dp
        val inset = with(LocalDensity.current) {
            WindowInsets.navigationBars.getBottom(this).toDp()
        }
        return inset + expandedBarHeight + padding + navBar
    }
}
