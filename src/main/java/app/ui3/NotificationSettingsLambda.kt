/*
 * Draws the notification settings. Case 0 shows a follow-update toggle and a digest-hour row, and
 * any other case shows a settings item row whose content draws case 0. Both rows share
 * enabledState. The toggle writes it through a remembered BooleanStateSetter, and the hour row
 * writes hourState through its own remembered lambda.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class NotificationSettingsLambda(
  val enabledState: PrefBackedBooleanState,
  val hourState: DailyDigestHourState,
  val caseId: Int
) {
  @Composable
  operator fun invoke() {
    when(caseId) {
      0 -> {
          val enabled = enabledState.value
          val onCheckedChange = remember(enabledState) { BooleanStateSetter(enabledState, 4) }
          settingToggleRow(
            title = "关注更新提醒",
            subtitle = "你关注的诗人发布新赏析或视频时提醒你。",
            checked = enabled,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
          )
          val hour = hourState.value
          // The hour row gets the enabled flag read again from the same state, so it follows
          // whatever the toggle last wrote.
          val enabled2 = enabledState.value
          // The interval setter is remembered apart from the toggle setter and is rebuilt only
          // when hourState changes.
          val onIntervalChange = remember(hourState) { { picked: Int -> hourState.value = picked } }
          digestHourRow(
            hour,
            enabled2,
            onIntervalChange,
          )
      }
      else -> {
          // The row's content builds a new instance with case 0 from the same two states, so both
          // levels share one preference.
          settingsItemRow(
            title = "提醒节奏",
            description = "只保留值得回来的提醒。",
          ) { NotificationSettingsLambda(enabledState, hourState, 0)() }
      }
    }
  }
}
