package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons, as the screens name them. */
object PoetryIcons {
    /** 往日诗报 and the choice of an issue's date. */
    val calendar: ImageVector = Icons.Outlined.CalendarMonth

    /** 重试 and 重新加载. */
    val refresh: ImageVector = Icons.Outlined.Refresh
}
