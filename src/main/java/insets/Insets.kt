package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of the app's bottom bar (BottomNavigation's expanded bar). */
@Composable
fun bottomBarHeight(): Dp = 64.dp

/** The height of the system navigation bar. */
@Composable
fun navigationBarsHeight(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
