/*
 * Two-way dispatcher for a pair of calls that take a composer: kind 0 hands target, content,
 * action and options to androidx.compose.ui.viewinterop.a_2.a, and any other kind hands them to
 * b3.n_2.a. Both calls receive the stored changedDefault unchanged, and the function returns unit.
 */
package app.ui.compose

import app.ui2.b0_2
import app.ui2.c0_2
import xd.a0_2
import kotlin.jvm.internal.Lambda

class ComposeWrapperLambda private constructor(
    val kind: Int,
    val changed: Int,
    val changedDefault: Int,
    val target: Any?,
    val action: xd.e_2,
    val options: Any?,
    val content: Any?,
) : Lambda<Any?>(2), me.n_2 {

  override fun invoke(p0: Any?, p1: Any?): Any? {
    val composer = p0 as r0.o_2
    (p1 as Number).toInt()

    when (kind) {
      // changed has bit 0x1 set before r0.d_2.X is applied, so a stored 4 is passed as X(5) and a
      // stored 5 stays X(5).
      0 ->
          androidx.compose.ui.viewinterop.a_2.a(
              target as me.k_2,
              content as d1.q_2,
              action as me.k_2,
              options as me.k_2,
              composer,
              r0.d_2.X(changed or 0x1),
              changedDefault,
          )

      else ->
          b3.n_2.a(
              target as b0_2,
              action as me.a_2,
              options as c0_2,
              content as z0.a_2,
              composer,
              r0.d_2.X(changed or 0x1),
              changedDefault,
          )
    }

    return a0_2.a
  }

  /**
   * Kind 0; the modifier parameter lands in content, which branch 0 casts back to d1.q_2.
   */
  constructor(
      target: me.k_2,
      modifier: d1.q_2,
      action: me.k_2,
      options: me.k_2,
      changed: Int,
      changedDefault: Int,
  ) : this(0, changed, changedDefault, target, action, options, modifier)

  constructor(
      target: b0_2,
      action: me.a_2,
      options: c0_2,
      content: z0.a_2,
      changed: Int,
      changedDefault: Int,
  ) : this(1, changed, changedDefault, target, action, options, content)
}
