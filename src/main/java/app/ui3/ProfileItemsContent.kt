/*
 * Draws a read-only profile summary card from a State<UiState4>. It reads the state's value during
 * composition, so the card recomposes when that state changes. Only the phone row and the binding
 * row pass clicks to the caller's handlers. The username row gets an empty handler.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.PhoneIphone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.UiComponents

/**
 * 个人资料列表项：圆角卡片内依次为用户名、手机号与账号绑定三行，行间以缩进分隔线隔开。
 */
@Composable
internal fun ProfileItemsContent(
    onPhoneClick: () -> Unit,
    onWeChatClick: () -> Unit,
    uiState: State<UiState4>,
) {
    // 外层 Box 节点
    Box(
        Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // 内层 Column 节点
        Column {
            // A username that is blank, including one made only of whitespace, is replaced by an
            // em dash placeholder.
            var userLabel = uiState.value.username
            if (userLabel.isBlank()) {
                userLabel = "\u2014" // —
            }
            UiComponents.StatRow(Icons.Outlined.AlternateEmail, "用户名", userLabel, false) {}
            // Both dividers use this shared inset, so they line up with each other.
            val dividerStart = 46.dp
            HorizontalDivider(Modifier.padding(start = dividerStart))
            // Only a null phone shows the unbound label. An empty string is shown as it is, unlike
            // the blank check on the username.
            val phoneVal = uiState.value.phone
            UiComponents.StatRow(
                Icons.Outlined.PhoneIphone,
                "手机号",
                phoneVal ?: "\u672A\u7ED1\u5B9A", // 未绑定
                onClick = onPhoneClick,
            )
            HorizontalDivider(Modifier.padding(start = dividerStart))
            // The binding row always shows the fixed text 微信, whatever the state holds.
            UiComponents.StatRow(Icons.Outlined.Badge, "账号绑定", "微信", onClick = onWeChatClick)
        }
    }
}
