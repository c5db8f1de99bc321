package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * caseId picks the body: 0 draws the toggle row inside a section, any other value draws the item
 * row that wraps case 0.
 */
class SettingsSectionLambda(
  val enabledState: PrefBackedBooleanState,
  val caseId: Int
) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? {
    when(caseId) {
      0 -> {
        // the section receiver is only checked, not used
        p1 as v.s_2
        val composer = p2 as r0.o_2
        val changed = (p3 as Number).toInt()
        // nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.B()) {
          composer.O()
        } else {
          val enabled = enabledState.value as Boolean
          composer.U(1538390122)
          val stateChanged = composer.f(enabledState)
          var onCheckedChange = composer.K()
          // A new setter is stored only when the state object differs from the last call or no
          // value has been remembered yet, so recompositions reuse the same callback.
          if (stateChanged || onCheckedChange === r0.l_2.a) {
            onCheckedChange = BooleanStateSetter(enabledState, 3)
            composer.e0(onCheckedChange)
          }
          composer.p(false)
          settingToggleRow(
            title = "开启评论起草",
            description = "在评论区提供不同视角的评论草稿。",
            checked = enabled,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
            composer,
            54,
          )
        }
      }
      else -> {
        // the item receiver is only checked, not used
        p1 as LazyItemScope
        val composer = p2 as r0.o_2
        val changed = (p3 as Number).toInt()
        // nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.B()) {
          composer.O()
        } else {
          settingsItemRow(
            title = "互动辅助",
            description = "减少表达门槛。",
            z0.f_2.c(753546806, SettingsSectionLambda(enabledState, 0), composer),
            composer,
            438,
          )
        }
      }
    }
    // Both branches return Unit, so the result carries no value.
    return Unit
  }
}
