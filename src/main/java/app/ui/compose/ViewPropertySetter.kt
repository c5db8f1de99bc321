/*
 * Applies one property to the view that androidx.compose.ui.viewinterop.a_2.c returns for an f0_2
 * argument, with the second argument as the value. kind picks the property: update block, release
 * block, modifier, density, lifecycle owner, saved-state registry owner or layout direction. The
 * companion holds one shared arity-2 instance for each kind from 0 to 6.
 */
package app.ui.compose

import android.view.View
import app.layout.f0_2
import com.google.android.gms.internal.ads.sr0
import xd.a0_2
import kotlin.jvm.internal.Lambda

class ViewPropertySetter(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), me.n_2 {

  override operator fun invoke(p1: Any?, p2: Any?): Any {
    // Branches match by value, so listing 4 and 5 before 2 and 3 changes nothing; any kind outside
    // 0 to 5, including 6, sets layout direction.
    when (kind) {
      0 -> androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2).setUpdateBlock(p2 as me.k_2)

      1 -> androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2).setReleaseBlock(p2 as me.k_2)

      4 -> androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2).setLifecycleOwner(p2 as androidx.lifecycle.u_2)

      5 -> androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2).setSavedStateRegistryOwner(p2 as k7.f_2)

      2 -> androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2).setModifier(p2 as d1.q_2)

      3 -> androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2).setDensity(p2 as x2.b_2)

      else -> {
        val view: View = androidx.compose.ui.viewinterop.a_2.c(p1 as f0_2)
        val ordinal = (p2 as x2.k_2).ordinal
        // Ordinal 0 maps to 0 and ordinal 1 to 1, the values of View.LAYOUT_DIRECTION_LTR and
        // View.LAYOUT_DIRECTION_RTL; any other ordinal throws sr0(0) before the view is changed.
        view.layoutDirection =
            if (ordinal != 0) {
              if (ordinal != 1) {
                throw sr0(0)
              }
              1
            } else {
              0
            }
      }
    }

    return a0_2.a
  }

  companion object {

    @JvmField val UPDATE_BLOCK_SETTER = ViewPropertySetter(2, 0)

    @JvmField val RELEASE_BLOCK_SETTER = ViewPropertySetter(2, 1)

    @JvmField val MODIFIER_SETTER = ViewPropertySetter(2, 2)

    @JvmField val DENSITY_SETTER = ViewPropertySetter(2, 3)

    @JvmField val LIFECYCLE_OWNER_SETTER = ViewPropertySetter(2, 4)

    @JvmField val SAVED_STATE_OWNER_SETTER = ViewPropertySetter(2, 5)

    @JvmField val LAYOUT_DIRECTION_SETTER = ViewPropertySetter(2, 6)
  }
}
