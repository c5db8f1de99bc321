/*
 * Three composable bodies chosen by kind. Kind 0 returns a modifier that draws using a remembered
 * cursor alpha, but only when the focus, selection and colour checks all pass. Kind 1 emits a node
 * whose scale and alpha are animated by effects keyed on whether the item is selected. The last
 * kind registers a disposable for the transition and invokes the content lambda in fourth. Each
 * body reuses a value it got from the composer unless its inputs changed or the value is the empty
 * marker r0.l_2.a. In that case it builds a new value and stores it with composer.e0.
 */
package app.tasks

import app.feed.b3_2
import kotlin.jvm.internal.Lambda
import n0.f8_2
import n0.h8_2
import n0.u3_2

/**
 * kind fixes how p1, p2 and p3 and the four fields are cast, so a mismatch fails only when
 * invoked.
 */
class RenderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Any?>(3), me.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = p1 as d1.q_2
                val composer = p2 as r0.o_2
                (p3 as Number).toInt()
                val fieldState = second as FieldState
                val cursorBrush = first as k1.y0_2
                val textValue = third as r2.x_2
                composer.U(-84507373)
                var remembered = composer.K()
                val empty = r0.l_2.a
                // cursorAlpha is built only once, because it is checked against the empty marker
                // alone and has no change flag.
                if (remembered === empty) {
                    remembered = f0.h_2()
                    composer.e0(remembered)
                }
                val cursorAlpha = remembered as f0.h_2
                // 16L marks a brush without a colour
                val hasColor = cursorBrush.a != 16L
                val result: d1.q_2
                // Every condition must hold. Otherwise the else branch returns d1.n_2.g and no
                // draw block is built.
                if ((composer.k(d2.n1_2.r) as b3_2).a() && fieldState.hasFocus() &&
                    l2.h0_2.b(textValue.b) && hasColor
                ) {
                    // On either path two composer.p(false) calls follow, one for each composer.U
                    // call.
                    composer.U(808320157)
                    val text = textValue.a
                    val selection = textValue.b
                    val selectionRange = l2.h0_2(selection)
                    val alphaChanged = composer.h(cursorAlpha)
                    var restartBlock = composer.K()
                    // The restart block is rebuilt only when cursorAlpha changes, and it is passed
                    // to r0.d_2.f together with the text and selection range.
                    if (alphaChanged || restartBlock === empty) {
                        restartBlock = a7.a_2(1, null, cursorAlpha)
                        composer.e0(restartBlock)
                    }
                    r0.d_2.f(text, selectionRange, restartBlock as me.n_2, composer)
                    val mappingChanged = composer.h(cursorAlpha) or composer.h(fourth as r2.q_2)
                    // The draw block is rebuilt when textValue, cursorAlpha, the mapping in
                    // fourth, fieldState or cursorBrush changes. The or operator evaluates every
                    // check without short-circuiting.
                    val anyChanged = composer.f(textValue) or mappingChanged or composer.h(fieldState) or
                        composer.f(cursorBrush)
                    val offsetMapping = fourth as r2.q_2
                    var drawBlock = composer.K()
                    if (anyChanged || drawBlock === empty) {
                        val block = b3.i_2(cursorAlpha, offsetMapping, textValue, fieldState, cursorBrush, 1)
                        composer.e0(block)
                        drawBlock = block
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as me.k_2)
                    composer.p(false)
                } else {
                    composer.U(809534830)
                    composer.p(false)
                    result = d1.n_2.g
                }
                composer.p(false)
                result
            }
            1 -> {
                val content = p1 as me.n_2
                val composer = p2 as r0.o_2
                var changed = (p3 as Number).toInt()
                val iconState = fourth as u3_2
                val current = first as h8_2
                // When bits 1 and 2 of changed are clear, 4 is set if composer.h reports a change
                // in content, and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(content)) 4 else 2
                }
                // When the masked bits equal 18 and composer.B() is true, composer.O() is called
                // and nothing is emitted.
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // selected is true when first equals second, and then the duration is 150
                    // instead of 75.
                    val selected = current == second as h8_2
                    // delay stays 75 only when the item is selected and third holds zero or at
                    // least two non-null items. Three non-null items give duration 150 and delay
                    // 75, while exactly one gives delay 0.
                    var delay = 75
                    val duration = if (selected) 150 else 75
                    if (selected) {
                        val items = third as ArrayList<*>
                        val nonNull = ArrayList<Any>(items.size)
                        val size = items.size
                        for (index in 0 until size) {
                            val item = items[index]
                            if (item != null) {
                                nonNull.add(item)
                            }
                        }
                        if (nonNull.size == 1) {
                            delay = 0
                        }
                    } else {
                        delay = 0
                    }
                    val fadeEasing = p.y_2.d
                    val fadeSpec = p.r1_2(duration, delay, fadeEasing)
                    val clickChanged = composer.f(current) or composer.h(iconState)
                    var remembered = composer.K()
                    val empty = r0.l_2.a
                    if (clickChanged || remembered === empty) {
                        // The finish action is rebuilt when current or iconState changes.
                        remembered = a0.l_2(current, 16, iconState)
                        composer.e0(remembered)
                    }
                    val finishAction = remembered as me.a_2
                    var alphaHolder = composer.K()
                    // The starting alpha is fixed at first composition: 0 if selected then, 1
                    // otherwise. Later changes reach it only through the fade effect.
                    if (alphaHolder === empty) {
                        alphaHolder = p.d_2.a(if (!selected) 1.0f else 0.0f)
                        composer.e0(alphaHolder)
                    }
                    val alpha = alphaHolder as p.c_2
                    val alphaChanged = composer.h(alpha) or composer.g(selected) or composer.h(fadeSpec) or
                        composer.f(finishAction)
                    var fadeEffect = composer.K()
                    // A new FadeAnimationCoroutine is built when the alpha holder, selected, the
                    // spec or the finish action changes. r0.d_2.g receives it keyed on selected.
                    if (alphaChanged || fadeEffect === empty) {
                        fadeEffect = FadeAnimationCoroutine(alpha, selected, fadeSpec, finishAction, null)
                        composer.e0(fadeEffect)
                    }
                    r0.d_2.g(selected, fadeEffect as me.n_2, composer)
                    val alphaAnimation = alpha.c
                    val scaleEasing = p.y_2.a
                    val scaleSpec = p.r1_2(duration, delay, scaleEasing)
                    var scaleHolder = composer.K()
                    if (scaleHolder === empty) {
                        // The starting scale is 0.8 if selected at first composition, and 1
                        // otherwise.
                        scaleHolder = p.d_2.a(if (selected) 0.8f else 1.0f)
                        composer.e0(scaleHolder)
                    }
                    val scale = scaleHolder as p.c_2
                    val scaleChanged = composer.h(scale) or composer.g(selected) or composer.h(scaleSpec)
                    var scaleEffect = composer.K()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = ka.d0_2(scale, selected, scaleSpec, null)
                        composer.e0(scaleEffect)
                    }
                    r0.d_2.g(selected, scaleEffect as me.n_2, composer)
                    val scaleAnimation = scale.c
                    // Both scale axes read the same animated value, so scaling is always uniform.
                    val scaleX = (scaleAnimation.w.getValue() as Number).toFloat()
                    val scaleY = (scaleAnimation.w.getValue() as Number).toFloat()
                    val alphaValue = (alphaAnimation.w.getValue() as Number).toFloat()
                    val graphicsModifier = androidx.compose.ui.graphics.a_2.b(
                        d1.n_2.g, scaleX, scaleY, alphaValue,
                        0.0f, 0.0f, null, false, 131064
                    )
                    val currentChanged = composer.f(current)
                    var semantics = composer.K()
                    // Semantics are rebuilt only when current changes.
                    if (currentChanged || semantics === empty) {
                        semantics = f8_2(current, 0)
                        composer.e0(semantics)
                    }
                    val semanticsModifier = j2.m_2.a(graphicsModifier, false, semantics as me.k_2)
                    val measurePolicy = v.o_2.e(d1.b_2.g, false)
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(semanticsModifier, composer)
                    val nodeFactory = c2.j_2.b
                    composer.Y()
                    // The node is created through nodeFactory when composer.O is true. Otherwise
                    // composer.h0() is called, and the measure policy, local map, composite key
                    // and modifier are then applied in that order.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(measurePolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setCompositeKey = c2.j_2.g
                    if (composer.O || composer.K() != compositeKey) {
                        l7.b_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    // Only bits 1 to 3 of changed are passed on to content.
                    content.invoke(composer, changed and 0xe)
                    composer.p(true)
                }
                xd.a0_2.a
            }
            else -> {
                val scope = p1 as o.t_2
                val composer = p2 as r0.o_2
                var changed = (p3 as Number).toInt()
                val items = first as b1.w_2
                val transition = third as o.n_2
                if ((changed and 6) == 0) {
                    // Bit 8 of changed chooses whether scope is compared with composer.h or with
                    // composer.f.
                    val scopeChanged = if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)
                    changed = changed or if (scopeChanged) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val key = second
                    val keyChanged = composer.f(items) or composer.h(key) or composer.h(transition)
                    var disposable = composer.K()
                    val empty = r0.l_2.a
                    // The disposable is rebuilt when items, key or transition changes, and
                    // r0.d_2.d receives it with scope.
                    if (keyChanged || disposable === empty) {
                        disposable = a1.k_2(items, key, transition, 10)
                        composer.e0(disposable)
                    }
                    r0.d_2.d(scope, disposable as me.k_2, composer)
                    val visibilityMap = transition.d
                    // Stores scope's a under key in transition.d before the content runs.
                    visibilityMap.i(key, (scope as o.u_2).a)
                    var remembered = composer.K()
                    // The content scope is built once and then reused on every invocation.
                    if (remembered === empty) {
                        remembered = o.j_2()
                        composer.e0(remembered)
                    }
                    val contentScope = remembered as o.j_2
                    (fourth as z0.a_2).invoke(contentScope, key, composer, 0)
                }
                xd.a0_2.a
            }
        }
    }
}
