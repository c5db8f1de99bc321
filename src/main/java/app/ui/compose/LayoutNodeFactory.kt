/*
 * Zero-argument function that, on each call, constructs a u_2 from the stored context, init block,
 * composition context, registry, slot index and view (cast to k1_2) and returns its layoutNode.
 */
package app.ui.compose

import android.content.Context
import android.view.View
import app.layout.k1_2
import kotlin.jvm.internal.Lambda

class LayoutNodeFactory(
  val context: Context,
  val initBlock: me.k_2,
  val compositionContext: r0.n_2,
  val registry: a1.p_2,
  val slotIndex: Int,
  val view: View,
) : Lambda<Any?>(0), me.a_2 {

  override operator fun invoke(): Any? = u_2(
    context,
    initBlock,
    compositionContext,
    registry,
    slotIndex,
    view as k1_2,
  ).layoutNode
}
