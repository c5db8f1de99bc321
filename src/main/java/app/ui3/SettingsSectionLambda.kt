package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * caseId picks the body: 0 draws the toggle row inside a section, any other value draws the item
 * row that wraps case 0.
 */
class SettingsSectionLambda(
  val enabledState: PrefBackedBooleanState,
  val caseId: Int
) {
  @Composable
  operator fun invoke() {
    when(caseId) {
      0 -> {
          val enabled = enabledState.value
          // A new setter is stored only when the state object differs from the last call, so
          // recompositions reuse the same callback.
          val onCheckedChange = remember(enabledState) { BooleanStateSetter(enabledState, 3) }
          settingToggleRow(
            title = "开启评论起草",
            subtitle = "在评论区提供不同视角的评论草稿。",
            checked = enabled,
            onCheckedChange = onCheckedChange as (Boolean) -> Unit,
          )
      }
      else -> {
          settingsItemRow(
            title = "互动辅助",
            description = "减少表达门槛。",
          ) { SettingsSectionLambda(enabledState, 0)() }
      }
    }
  }
}
