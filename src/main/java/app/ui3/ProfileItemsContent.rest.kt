/*
 * Builds one lazy-list item that ends in an ActionRow. The row is given switchState's current
 * value as its checked flag and a click built as ClickActions from both callbacks and switchState.
 * The click object is read back from the composer and is built again only when one of its three
 * inputs reports a change.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import app.actions.ClickActions
import app.widgets.EmptyMessage

// ProfileActionItemContent, moved out of ProfileItemsContent.kt: no built job reaches it yet
// (EmptyMessage.ActionRow stands in compiled form).

/**
 * 列表项：顶部留白后显示一行带开关状态的操作行。
 */
internal class ProfileActionItemContent(
    private val switchState: r0.t0_2,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
) : (LazyItemScope, r0.o_2, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: r0.o_2, changed: Int) {
        val emptyMarker = r0.l_2.a
        // The mask keeps bits 0 and 4: 16 and 18 give 16 and can skip, while 17 gives 17 and
        // always composes.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
            return
        }
        val spacing = 12f
        val modifier = d1.n_2.g
        v.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)
        // switchState must hold a Boolean, because this cast throws on any other value.
        val checked = switchState.value as Boolean
        composer.U(-1077290299)
        // Uses or rather than ||, so composer.f is called on all three inputs on every pass.
        val invalid = composer.f(switchState) or composer.f(onFirstAction) or composer.f(onSecondAction)
        var rememberedClick = composer.K()
        // A new ClickActions is built when an input changed or the read-back value is the
        // emptyMarker, and is then passed to composer.e0.
        if (invalid || rememberedClick === emptyMarker) {
            rememberedClick = ClickActions(onFirstAction, onSecondAction, switchState, 7)
            composer.e0(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.p(false)
        EmptyMessage.ActionRow(
            384,
            androidx.compose.foundation.layout.a_2.l(modifier, 16f, 0f, 2),
            onClick,
            composer,
            checked,
        )
    }
}
