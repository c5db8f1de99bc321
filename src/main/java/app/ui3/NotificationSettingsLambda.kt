package app.ui3

import app.nav.AuthStateSetter
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * caseId 0 draws the follow-update toggle and the digest-hour row; any other value draws the
 * rhythm item row that holds case 0.
 */
class NotificationSettingsLambda(
  val enabledState: PrefBackedBooleanState,
  val intervalState: DailyDigestHourState,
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
          composer.U(1538403985)
          val stateChanged = composer.f(enabledState)
          var onCheckedChange = composer.K()
          // One empty marker serves both remembered-callback checks below.
          val empty = r0.l_2.a
          if (stateChanged || onCheckedChange === empty) {
            onCheckedChange = BooleanStateSetter(enabledState, 4)
            composer.e0(onCheckedChange)
          }
          composer.p(false)
          settingToggleRow(
            title = "关注更新提醒",
            description = "你关注的诗人发布新赏析或视频时提醒你。",
            checked = enabled,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
            composer,
            54,
          )
          // The hour row reads the toggle state again, so it follows the switch within the same
          // pass.
          val interval = (intervalState.value as Number).toInt()
          val enabled2 = enabledState.value as Boolean
          // Each remembered callback sits in its own keyed group, so the two slots stay apart
          // between recompositions.
          composer.U(1538411498)
          val intervalChanged = composer.f(intervalState)
          var onIntervalChange = composer.K()
          // The interval setter is remembered apart from the toggle setter and is rebuilt only
          // when intervalState changes or nothing is stored yet.
          if (intervalChanged || onIntervalChange === empty) {
            onIntervalChange = AuthStateSetter(8, intervalState)
            composer.e0(onIntervalChange)
          }
          composer.p(false)
          digestHourRow(
            interval,
            enabled2,
            onIntervalChange as (Int) -> Unit,
            composer,
            0,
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
            title = "提醒节奏",
            description = "只保留值得回来的提醒。",
            z0.f_2.c(-1005813065, NotificationSettingsLambda(enabledState, intervalState, 0), composer),
            composer,
            438,
          )
        }
      }
    }
    return Unit
  }
}
