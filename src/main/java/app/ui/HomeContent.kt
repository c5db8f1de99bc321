package app.ui

import actions.TopBarActions
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import appbar.BarBehavior
import bars.BottomBar
import box.BoxPolicies
import callbacks.ContextCallback
import com.lannelio.poetry.MainActivity
import com.lannelio.poetry.ui.nav.Screen
import com.google.crypto.tink.shaded.protobuf.n1_2
import composable.ComposableLambdas
import dialogs.Dialogs
import graphics.Shapes
import helpers.NodeHashes
import java.util.Arrays
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierMaterializer
import navcompose.SaverLambda
import navigation.RouteController
import navigation.RouteEntry
import navigation.RouteNavigator
import node.NodeSetters
import runtime.ComposerMarkers
import runtime.ReadableState
import runtime.RuntimeHelpers
import runtime.UiComposer
import runtime.WritableState
import saver.Savers
import saver.StateSaver
import screens.AppScreens
import theme.ColorPalette
import theme.ContextLambda
import theme.ThemeLocals
import widgets.RouteMatcher
import widgets.TopBars

// Composable body with two modes: 0 draws the main screen, 1 draws the detail top bar.
class HomeContent : Function2<Any?, Any?, Any?> {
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
        activity: MainActivity,
        canGoPrevious: Boolean,
        canGoNext: WritableState,
        navigationEvent: WritableState
    ) {
        mode = 0
        this.activity = activity
        this.canGoPrevious = canGoPrevious
        this.canGoNext = canGoNext
        this.navigationEvent = navigationEvent
    }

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

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val view = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val mainActivity = activity as MainActivity
                // Bits 0-1 of the changed mask equal 2 only when no argument changed, so a
                // skipping composer can jump to the group end and reuse the previous output.
                if ((changed and 3) == 2 && view.isSkipping()) {
                    view.skipToGroupEnd()
                } else {
                    val navigators = arrayOf<RouteNavigator>()
                    val context = view.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    val restore = ContextCallback(14, context)
                    val defaultSaver: StateSaver = Savers.defaultSaver
                    val saver = StateSaver(SaverLambda.saveInstance, 0, restore)
                    val contextChanged = view.changedInstance(context)
                    var controllerFactory = view.rememberedValue()
                    val empty = ComposerMarkers.empty
                    // The controller factory is rebuilt only when the Context instance changes or
                    // on first composition, so later recompositions reuse the remembered lambda.
                    if (contextChanged || controllerFactory == empty) {
                        controllerFactory = ContextLambda(18, context)
                        view.updateRememberedValue(controllerFactory)
                    }
                    // The remembered controller survives recreation through the saver; the empty
                    // input array means no extra keys force a new controller.
                    val viewModel = n1_2.T(
                        inputs,
                        saver,
                        controllerFactory as Function0<*>,
                        view,
                        0,
                        4
                    ) as RouteController
                    val state = RuntimeHelpers.collectState(
                        viewModel.currentEntryFlow,
                        null,
                        null,
                        view,
                        48,
                        2
                    ).getValue() as RouteEntry?
                    val currentRoutePop = state?.destination
                    // The bottom bar shows only on the five top-level screens; a null entry or
                    // destination, such as before the first route is set, hides it.
                    val showBottomBar =
                        (currentRoutePop != null && RouteMatcher.hasRoute(currentRoutePop, Screen.Home::class)) ||
                                (currentRoutePop != null && RouteMatcher.hasRoute(currentRoutePop, Screen.Realm::class)) ||
                                (currentRoutePop != null && RouteMatcher.hasRoute(currentRoutePop, Screen.PhotoMatch::class)) ||
                                (currentRoutePop != null && RouteMatcher.hasRoute(currentRoutePop, Screen.Search::class)) ||
                                (currentRoutePop != null && RouteMatcher.hasRoute(currentRoutePop, Screen.Profile::class))
                    // Replace groups must be closed by the matching end in the same order; each
                    // start below pairs with one end(false).
                    view.startReplaceGroup(-1682350873)
                    // Uses "or" rather than "||" so both changed checks always run; each records
                    // its slot in the composer, and skipping one would shift later remembered
                    // slots.
                    val routeHandler = view.changedInstance(mainActivity) or view.changed(canGoPrevious)
                    var routeHandlerObj = view.rememberedValue()
                    // A new back handler is created when the activity instance or canGoPrevious
                    // changes, so the side effect never holds a stale activity or flag.
                    if (routeHandler || routeHandlerObj == empty) {
                        routeHandlerObj = ActivityAction(canGoPrevious, 0, mainActivity)
                        view.updateRememberedValue(routeHandlerObj)
                    }
                    val handleRouteBack = routeHandlerObj as Function0<*>
                    view.end(false)
                    // Runs after every successful composition, keeping the activity in step with
                    // the current canGoPrevious value.
                    RuntimeHelpers.sideEffect(
                        handleRouteBack,
                        view
                    )
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val backgroundSurface = androidx.compose.foundation.a_2.b(
                        fillMaxSize,
                        (view.consume(ThemeLocals.colorPalette) as ColorPalette).background,
                        Shapes.rectangle
                    )
                    val showDialog = canGoNext as WritableState
                    val dialogShown = navigationEvent as ReadableState
                    val isScrolledMeasurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val currentPopBackStackEntry = view.compositeKeyHash
                    val localMap = view.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(backgroundSurface, view)
                    val isTopBar = NodeSetters.factory
                    // Reusable node: on first insertion a new layout node is created, otherwise
                    // the existing node is reused and only its setters run.
                    view.startReusableNode()
                    if (view.inserting) {
                        view.createNode(isTopBar)
                    } else {
                        view.useNode()
                    }
                    RuntimeHelpers.setNodeValue(
                        isScrolledMeasurePolicy,
                        NodeSetters.setMeasurePolicy,
                        view
                    )
                    RuntimeHelpers.setNodeValue(
                        localMap,
                        NodeSetters.setLocalMap,
                        view
                    )
                    val function1 = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insert or when it differs from the
                    // remembered one, avoiding redundant node updates.
                    if (view.inserting ||
                        view.rememberedValue() != currentPopBackStackEntry
                    ) {
                        NodeHashes.apply(
                            currentPopBackStackEntry,
                            view,
                            currentPopBackStackEntry,
                            function1
                        )
                    }
                    RuntimeHelpers.setNodeValue(
                        modifier,
                        NodeSetters.setModifier,
                        view
                    )
                    // The nav host starts at the splash screen and fills the box; the bottom bar
                    // is drawn after it so it sits on top at bottom center.
                    AppScreens.navHost(
                        viewModel,
                        Screen.Splash,
                        fillMaxSize,
                        view,
                        432
                    )
                    view.startReplaceGroup(431028055)
                    if (showBottomBar) {
                        val bottomCenter = Alignments.bottomCenter
                        val box = androidx.compose.foundation.layout.b_2.a
                        val emptyModifier = EmptyModifier.instance
                        // Pads only the bottom edge (mask 7 keeps start, top and end at their
                        // defaults) by the bar's inset height, so the panel clears the bottom bar.
                        val modifier2 = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.c(box.a(emptyModifier, bottomCenter), 1.0f),
                            0.0f,
                            0.0f,
                            0.0f,
                            BottomBar.insetPadding(4, view, 2),
                            7
                        )
                        AppScreens.bottomPanel(modifier2, null, view, 0)
                        BottomBar.show(viewModel, box.a(emptyModifier, bottomCenter), view, 0)
                    }
                    view.end(false)
                    view.startReplaceGroup(431054428)
                    // The dialog appears while showDialog is true and the navigation event state
                    // is false; both are read here, so changing either recomposes this group.
                    if (showDialog.getValue() as Boolean && !(dialogShown.getValue() as Boolean)) {
                        view.startReplaceGroup(431056885)
                        var obj2 = view.rememberedValue()
                        // Remembered once with no keys, since showDialog is the same state object
                        // for the lifetime of this composable.
                        if (obj2 == empty) {
                            obj2 =
                                StateAction(
                                    showDialog,
                                    0
                                )
                            view.updateRememberedValue(obj2)
                        }
                        val onDockConfirm = obj2 as Function0<*>
                        view.end(false)
                        Dialogs.show(
                            onDockConfirm,
                            view,
                            6
                        )
                    }
                    view.end(false)
                    // Closes the reusable node started above; true marks the end of a node group
                    // rather than a plain replace group.
                    view.end(true)
                }
                return Unit
            }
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
