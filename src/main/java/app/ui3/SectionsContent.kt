/*
 * Renders the content-experience settings in one of three forms chosen by mode. Mode 0 shows a
 * summary card of three boolean states and mode 1 shows the three toggle rows that edit them. Any
 * other mode shows a labeled section that wraps the toggle rows. Every form works on the same
 * three state objects.
 */
package app.ui3

import androidx.compose.runtime.Composable

internal class SectionsContent(
    private val followed: PrefBackedBooleanState,
    private val autoPlay: PrefBackedBooleanState,
    private val cellularMedia: PrefBackedBooleanState,
    private val mode: Int
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Any mode other than 0 or 1, such as 2, gives the section label. Its body is a new
        // instance in mode 1 holding the same states.
        when (mode) {
            0 -> headerCard(followed.value, autoPlay.value, cellularMedia.value)
            1 -> {
                // Each toggle writes its new checked value straight into the matching state, and
                // its checked flag reads that same state.
                settingToggleRow(
                    title = "优先展示关注内容",
                    subtitle = "首页和动态页会更强调你已关注的更新。",
                    checked = followed.value,
                    onCheckedChange = {
                        followed.value = it
                    })
                settingToggleRow(
                    title = "自动播放诗歌",
                    subtitle = "进入「诗音」页时自动播放当前诗的演唱版;关闭后只在你点击播放时出声。",
                    checked = autoPlay.value,
                    onCheckedChange = {
                        autoPlay.value = it
                    })

                settingToggleRow(
                    title = "蜂窝网络加载媒体",
                    subtitle = "关闭后，图像和视频会更保守地在 Wi\u2011Fi 下加载。",
                    checked = cellularMedia.value, onCheckedChange = { cellularMedia.value = it }
                )
            }

            else -> sectionLabel(
                "内容体验", "控制内容呈现方式。", SectionsContent(followed, autoPlay, cellularMedia, 1)
            )
        }
    }
}
