// Out of the build: mode 1 of HomeContent (the 诗心详情 detail top bar), moved here from
// HomeContent.kt, which holds mode 0 (the app's root screen) in source form. No built screen uses
// it yet, and it needs TopBars.titleBar (the app's title bar, l0.d_2.j elsewhere) and
// TopBarActions, which are missing.
package app.ui

import actions.TopBarActions
import appbar.BarBehavior
import composable.ComposableLambdas
import runtime.UiComposer
import widgets.TopBars

// HomeContent's mode 1 constructor and body
class HomeContentMode1 {
    @JvmField
    val mode: Int

    @JvmField
    val activity: Any?

    @JvmField
    val canGoPrevious: Boolean

    @JvmField
    val canGoNext: Any?

    @JvmField
    val navigationEvent: Any?

    constructor(
        activity: Function0<*>,
        canGoNext: BarBehavior,
        canGoPrevious: Boolean,
        navigationEvent: Function0<*>
    ) {
        mode = 1
        this.activity = activity
        this.canGoNext = canGoNext
        this.canGoPrevious = canGoPrevious
        this.navigationEvent = navigationEvent
    }

    fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            else -> {
                val view = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && view.isSkipping()) {
                    // Same skip rule as mode 0: low two bits equal to 2 means unchanged input, so
                    // recomposition is skipped when the composer allows it.
                    view.skipToGroupEnd()
                } else {
                    // Mode 1 draws the detail title bar: activity is the navigation click,
                    // canGoNext supplies the scroll behavior, and zero colors fall back to
                    // defaults.
                    TopBars.titleBar(
                        "\u8bd7\u5fc3\u8be6\u60c5",
                        null,
                        null,
                        activity as Function0<*>,
                        null,
                        ComposableLambdas.remember(
                            1662221691,
                            TopBarActions(canGoPrevious, 0, navigationEvent as Function0<*>),
                            view
                        ),
                        canGoNext as BarBehavior,
                        0L,
                        0L,
                        0L,
                        0L,
                        view,
                        196614,
                        0,
                        1942
                    )
                }
                return Unit
            }
        }
    }
}
