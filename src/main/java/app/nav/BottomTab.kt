package app.nav

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * A tab of the bottom bar: whether a destination is its own, how to go there, its icon and label;
 * a value, equal to another tab with equal parts (BottomTab.java, in source form).
 */
data class BottomTab(
    val isSelected: (NavDestination?) -> Boolean,
    val navigate: (NavController) -> Unit,
    val icon: ImageVector,
    val labelRes: Int,
)
