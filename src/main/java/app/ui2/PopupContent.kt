/*
 * Composes a popup window and checks whether a view's window is secure. Popup folds per-parameter
 * checks into a dirty mask, then either calls composer.O() or creates one PopupContent and
 * afterwards reuses whatever composer.K() returns. It hands r0.d_2 helpers lambdas that attach the
 * popup, reapply its parameters, follow the position provider and receive placement, then emits a
 * layout node measured by PopupMeasurePolicy.
 */
package app.ui2

import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.UUID

/**
 * Composition local whose default is PopupFactoryLambda.defaultTag; Popup reads it and casts the
 * value to String for use as the popup's test tag.
 */
@JvmField
val defaultCompositionLocals: r0.w_2 = r0.w_2(PopupFactoryLambda.defaultTag)

fun Popup(
    popupPositionProvider: PopupPositioner,
    onDismissRequest: (() -> Unit)?,
    properties: PopupOptions,
    content: z0.a_2,
    composer: r0.o_2,
    changed: Int,
    changed1: Int
) {
    composer.W(-830247068)
    // Parameter slots sit at bits 1–3, 4–6, 7–9 and 10–12; when changed leaves a slot's two low
    // bits clear, the slot gets 4, 32, 256 or 2048 if the composer check returns true, else 2, 16,
    // 128 or 1024.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(popupPositionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bit 2 of changed1 marks onDismissRequest as defaulted: its slot gets 0x30 and the lambda is
    // replaced by null before use.
    val dismissDefaulted = changed1 and 2
    var dismissRequest: (() -> Unit)? = onDismissRequest
    if (dismissDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(properties)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(content)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and each slot's low bit; changed 0 with every check false gives
    // 2+16+128+1024 = 1170, so skipping is possible, while any 4, 32, 256 or 2048 value or bit 0
    // runs the body.
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.O()
    } else {
        if (dismissDefaulted != 0) {
            dismissRequest = null
        }
        val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
        val density = composer.k(d2.n1_2.f) as x2.b_2
        val testTag = composer.k(defaultCompositionLocals) as String
        val layoutDirection = composer.k(d2.n1_2.l) as x2.k_2
        val parent = r0.d_2.O(composer)
        val currentContent = r0.d_2.P(content, composer)
        val popupId = com.google.crypto.tink.shaded.protobuf.n1_2.T(
            arrayOf<Any>(), null, PopupFactoryLambda.randomId, composer, 3072, 6
        ) as UUID
        var remembered = composer.K()
        val empty = r0.l_2.a
        // A new PopupContent is built only when composer.K() returns the r0.l_2.a sentinel; its
        // content is set once, here, before composer.e0 receives it.
        if (remembered == empty) {
            val created = PopupContent(
                dismissRequest,
                properties,
                testTag,
                view,
                density,
                popupPositionProvider,
                popupId
            )
            val setContent = a2.e0_2(created, 2, currentContent)
            created.setContent(parent, z0.a_2(true, 1302892335, setContent))
            composer.e0(created)
            remembered = created
        }
        val popup = remembered as PopupContent
        val popupChanged = composer.h(popup)
        // 32 and 256 are the slot values written when the check returned true, or passed in by the
        // caller; a defaulted dismiss slot holds 48, so it never counts as changed.
        val dismissChanged = (dirty and 0x70) == 32
        val propertiesChanged = (dirty and 0x380) == 256
        val invalid = popupChanged or dismissChanged or propertiesChanged or
            composer.f(testTag) or composer.f(layoutDirection)
        var attach = composer.K()
        if (invalid || attach == empty) {
            // PopupLambda kind 0 adds the view to the window manager, applies the parameters and
            // returns DisposeCallback(1, popup).
            attach = PopupLambda(popup, dismissRequest, properties, testTag, layoutDirection, 0)
            composer.e0(attach)
        }
        r0.d_2.d(popup, attach as (Any?) -> Any, composer)
        val updateNeeded = dismissChanged or composer.h(popup) or propertiesChanged or
            composer.f(testTag) or composer.f(layoutDirection)
        var update = composer.K()
        if (updateNeeded || update == empty) {
            update = PopupThunk(popup, dismissRequest, properties, testTag, layoutDirection, 0)
            composer.e0(update)
        }
        r0.d_2.h(update as () -> Any, composer)
        val providerChanged = composer.h(popup) or ((dirty and 0xe) == 4)
        var providerEffect = composer.K()
        if (providerChanged || providerEffect == empty) {
            providerEffect = a3.c_2(popup, 1, popupPositionProvider)
            composer.e0(providerEffect)
        }
        r0.d_2.d(popupPositionProvider, providerEffect as (Any?) -> Any?, composer)
        val launchChanged = composer.h(popup)
        var launched = composer.K()
        if (launchChanged || launched == empty) {
            launched = a0.g_2(4, null, popup)
            composer.e0(launched)
        }
        r0.d_2.g(popup, launched as (Any?, Any?) -> Any?, composer)
        val placedChanged = composer.h(popup)
        var onPlaced = composer.K()
        if (placedChanged || onPlaced == empty) {
            // PopupAnchorLambda kind 0 forwards each value it receives to
            // updateParentLayoutCoordinates.
            onPlaced = PopupAnchorLambda(popup, 0)
            composer.e0(onPlaced)
        }
        val modifier = androidx.compose.ui.layout.a_2.d(d1.n_2.g, onPlaced as (Any?) -> Unit)
        val policyChanged = composer.h(popup) or composer.f(layoutDirection)
        var remembredPolicy = composer.K()
        if (policyChanged || remembredPolicy == empty) {
            remembredPolicy = PopupMeasurePolicy(popup, 0, layoutDirection)
            composer.e0(remembredPolicy)
        }
        val measurePolicy = remembredPolicy as a2.j0
        val hash = composer.P
        val locals = composer.m()
        val materialized = d1.a_2.c(modifier, composer)
        val factory = c2.j_2.b
        composer.Y()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        r0.d_2.T(measurePolicy, c2.j_2.f, composer)
        r0.d_2.T(locals, c2.j_2.e, composer)
        val setHash = c2.j_2.g
        if (composer.O || composer.K() != hash) {
            l7.b_2.s(hash, composer, hash, setHash)
        }
        r0.d_2.T(materialized, c2.j_2.d, composer)
        composer.p(true)
    }
    // The stored a3.p_2 captures changed and changed1 rather than dirty, and dismissRequest after
    // defaulting.
    val scope = composer.t()
    if (scope != null) {
        scope.d = a3.p_2(popupPositionProvider, dismissRequest, properties, content, changed, changed1)
    }
}

fun isSecureWindow(view: View): Boolean {
    val layoutParams = view.rootView.layoutParams
    // Returns false when the root view's layout params are null or not WindowManager.LayoutParams.
    val params = layoutParams as? WindowManager.LayoutParams
    return params != null && (params.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
}
