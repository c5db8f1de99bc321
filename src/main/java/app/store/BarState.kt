package app.store

import kotlinx.coroutines.flow.MutableStateFlow

/** How many items the extra bar above the tabs holds; the bar takes space only while it has some. */
object BarState {
    val itemCount = MutableStateFlow(0)
}
