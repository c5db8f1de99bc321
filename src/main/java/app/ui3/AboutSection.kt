package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Update
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Renders one of two About screen sections, chosen by the constructor used: variant 0 shows the
 * intro and outbound link rows, variant 1 shows help, feedback and account deletion.
 */
class AboutSection private constructor(
    val variant: Int,
    val onAction: () -> Unit,
    val openLink: (String) -> Unit,
) {

    /**
     * Selects variant 0; the parameter order (callback first) is the only thing separating this
     * constructor from the variant 1 one.
     */
    constructor(callback: () -> Unit, contentBuilder: (String) -> Unit) : this(0, callback, contentBuilder)

    @Composable
    operator fun invoke() {
        val contentBuilder = openLink
        when (variant) {
            0 -> {
                // The onAction here replays the intro; the same callback field deletes the
                // account in variant 1, so which constructor a caller uses decides what it
                // triggers.
                ActionRow(Icons.Filled.PlayCircle, "微诗介绍", "重看初次打开 App 时的引导", onAction)
                InsetDivider()
                // Reuse the remembered callback unless the link handler changed
                // Variant 0 binds this row to the site's root address.
                val openUrl = remember(contentBuilder) { LinkAction(0, contentBuilder) }
                ExternalLinkRow("官网", "了解微诗与 Web 版本", openUrl, Icons.Filled.Language)
                InsetDivider()
                // Variant 1 opens the creation-features page; each remembered callback
                // keeps the variant it was created with until the handler changes.
                val openUrl2 = remember(contentBuilder) { LinkAction(1, contentBuilder) }
                ExternalLinkRow("创作说明", "诗词卡片、朗读与视频生成能力", openUrl2, Icons.Filled.AutoAwesome)
                InsetDivider()
                // Variant 2 opens the changelog.
                val openUrl3 = remember(contentBuilder) { LinkAction(2, contentBuilder) }
                ExternalLinkRow("更新日志", "查看最近功能更新", openUrl3, Icons.Filled.Update)
                InsetDivider()
                // The rating row reuses variant 3, which opens the same address as the first
                // link row.
                val openUrl4 = remember(contentBuilder) { LinkAction(3, contentBuilder) }
                ExternalLinkRow("应用评分", "喜欢的话给我们一个评价", openUrl4, Icons.Filled.Star)
            }
            else -> {
                HelpSection()
                InsetDivider()
                // Variant 4 sends a mailto address with a prefilled, already encoded
                // subject.
                val openUrl5 = remember(contentBuilder) { LinkAction(4, contentBuilder) }
                ExternalLinkRow("意见反馈", "告诉我们你遇到的问题或建议", openUrl5, Icons.Filled.MailOutline)
                InsetDivider()
                // A colour is passed only here, so this row alone is tinted differently from
                // the other action rows.
                val color = app.ui.theme.ColorTokens.colorI
                ActionRow(Icons.Filled.PersonRemove, "注销账号", "永久删除账号与全部数据", onAction, color)
            }
        }
    }

    /**
     * Selects variant 1; onAction is bound to account deletion, so passing the intro callback here
     * would hand it the delete row.
     */
    constructor(contentBuilder: (String) -> Unit, callback: () -> Unit) : this(1, callback, contentBuilder)
}
