/*
 * Adds the settings screen to a lazy list as five unkeyed items in a fixed order: four settings
 * cards built from the given toggles and the digestHour choice, then a creator tools section of
 * three rows. Only the API key row receives a callback.
 */
package app.author

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.Star

internal fun LazyListScope.settingsItems(
    followingPriority: SettingsToggle,
    commentDraft: SettingsToggle,
    followUpdates: SettingsToggle,
    autoplayPoem: SettingsToggle,
    cellularMedia: SettingsToggle,
    digestHour: SettingsChoice,
    onOpenApiKeys: () -> Unit,
) {
    // The followingPriority, commentDraft and followUpdates toggles are shared across several
    // cards; each card reads the same toggle objects.
    item { GeneralSettingsCard(followingPriority, commentDraft, followUpdates) }
    item { AppearanceSettingsCard(followingPriority, autoplayPoem, cellularMedia) }
    item { DisplaySettingsCard(commentDraft) }
    item { ReadingSettingsCard(followUpdates, digestHour) }
    // Without keys, items are identified by position, so inserting a card above this section
    // shifts the identity of every item after it.
    item {
        SettingsSection(
            title = "创作者工具",
            subtitle = "给更重度用法预留入口。",
        ) {
            SettingsRow(
                title = "API Keys",
                subtitle = "管理给 OpenClaw / Skill 使用的发布凭证。",
                onClick = onOpenApiKeys,
                icon = Icons.Outlined.Key,
            )
            // This row and the next pass null for onClick, which leaves onOpenApiKeys as the
            // section's only action.
            SettingsRow(
                title = "会员权益",
                subtitle = "查看更高阶的创作、视频和推荐能力。",
                onClick = null,
                icon = Icons.Outlined.Star,
            )
            SettingsRow(
                title = "技能下载",
                subtitle = "浏览将来可挂到 OpenClaw 上的诗词 Skill。",
                onClick = null,
                icon = Icons.Outlined.Download,
            )
        }
    }
}
