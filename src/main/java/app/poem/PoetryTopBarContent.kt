/*
 * Draws the top bar's actions: two icon buttons and a menu button inside a box, followed by a
 * dropdown whose body is MenuAndCardContent of kind 0. Every button receives poem != null as its
 * third argument, so all three depend on whether a poem is loaded. The first action's callback
 * wraps the context and poem and is rebuilt when either changes. The other callbacks are
 * StateHandler objects over the fixed state holders and are made once.
 */
package app.poem

import android.content.Context
import callbacks.ContextCallback
import handlers.StateHandler
import app.poetry.model.Poem
import n0.s4_2
import r0.t0_2
import v.c1_2

/**
 * menuExpanded is used both here and by the dropdown content. firstOption, secondOption and
 * hasSecondOption are only passed through to that content.
 */
class PoetryTopBarContent(
    @JvmField val context: Context,
    @JvmField val poem: Poem?,
    @JvmField val actionState: t0_2,
    @JvmField val menuExpanded: t0_2,
    @JvmField val firstOption: t0_2,
    @JvmField val hasSecondOption: Boolean,
    @JvmField val secondOption: t0_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as c1_2
        val composer = composerArg as r0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            composer.U(-193131606)
            val context = this.context
            val contextChanged = composer.h(context)
            val poem = this.poem
            // The infix or makes both composer.h checks run every pass. A new ContextCallback with
            // selector 7 is built when either check reports a change or the slot holds the marker.
            val inputsChanged = contextChanged or composer.h(poem)
            var firstClick = composer.K()
            val empty = r0.l_2.a
            if (inputsChanged || firstClick == empty) {
                firstClick = ContextCallback(context, 7, poem)
                composer.e0(firstClick)
            }
            val onFirstAction = firstClick as Function0<*>
            composer.p(false)
            s4_2.f(onFirstAction, null, poem != null, null, PoemTopBarIcons.firstAction, composer, 196608, 26)

            composer.U(-193123034)
            var secondClick = composer.K()
            // This callback depends on no checked input: it is created while the slot holds
            // r0.l_2.a and reused after that.
            if (secondClick == empty) {
                secondClick = StateHandler(actionState, 7)
                composer.e0(secondClick)
            }
            val onSecondAction = secondClick as Function0<*>
            composer.p(false)
            s4_2.f(onSecondAction, null, poem != null, null, PoemTopBarIcons.secondAction, composer, 196614, 26)

            // Box anchoring the dropdown menu to its button.
            val boxPolicy = v.o_2.e(d1.b_2.g, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = d1.a_2.c(d1.n_2.g, composer)
            val factory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(boxPolicy, c2.j_2.f, composer)
            r0.d_2.T(boxLocals, c2.j_2.e, composer)
            val setKeyHash = c2.j_2.g
            if (composer.O || composer.K() != boxKeyHash) {
                l7.b_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            r0.d_2.T(boxMaterialized, c2.j_2.d, composer)

            composer.U(2053242820)
            var openMenu = composer.K()
            val menuExpanded = this.menuExpanded
            // Opening uses selector 8 on menuExpanded, and dismissing uses selector 9 on the same
            // holder.
            if (openMenu == empty) {
                openMenu = StateHandler(menuExpanded, 8)
                composer.e0(openMenu)
            }
            val onOpenMenu = openMenu as Function0<*>
            composer.p(false)
            s4_2.f(onOpenMenu, null, poem != null, null, PoemTopBarIcons.menu, composer, 196614, 26)
            // The holder's value must be a Boolean. It is read on every pass and decides whether
            // the dropdown is shown.
            val expanded = menuExpanded.value as Boolean
            composer.U(2053254085)
            var dismissMenu = composer.K()
            if (dismissMenu == empty) {
                dismissMenu = StateHandler(menuExpanded, 9)
                composer.e0(dismissMenu)
            }
            val onDismissMenu = dismissMenu as Function0<*>
            composer.p(false)
            // The content's slots line up with what kind 0 reads: the two options as first and
            // second, menuExpanded as third and hasSecondOption as flag.
            n0.p_2.a(
                expanded, onDismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                z0.f_2.c(
                    1210305612,
                    MenuAndCardContent(0, firstOption, secondOption, menuExpanded, hasSecondOption),
                    composer,
                ),
                composer, 48, 2044,
            )
            composer.p(true)
        }
        return Unit
    }
}
