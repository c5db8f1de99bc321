package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ComposeContentLambda
import widgets.TopBars

/**
 * 设置 (NavRouteContent index 28): the appearance mode, which cycles on a tap, the onboarding
 * replay, account binding and deletion, and sign-out, after which the page goes back.
 */
@Composable
fun AppSettingsScreen(
    onNavigateBack: () -> Unit,
    onReplayOnboarding: () -> Unit,
    onAccountBinding: () -> Unit,
    onAccountDeletion: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val theme = viewModel.themeFlow.collectAsState()
    // The reset event arrives once sign-out has returned.
    LaunchedEffect(viewModel) { viewModel.events.collect { if (it is ResetEvent) onNavigateBack() } }
    Scaffold(
        topBar = {
            TopBars.titleBar("设置", onNavigateBack)
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            val label = when (theme.value) { "light" -> "浅色"; "dark" -> "深色"; else -> "跟随系统" }
            SettingsRow("外观", label, viewModel::cycleTheme) { ComposeContentLambda(3, theme)() }
            SettingsDivider()
            SettingsRow("重看引导", "", onReplayOnboarding) { Icon(Icons.Outlined.Replay, null) }
            SettingsDivider()
            SettingsRow("账号关联", "", onAccountBinding) { Icon(Icons.Outlined.Link, null) }
            SettingsDivider()
            SettingsRow("注销账号", "", onAccountDeletion) { Icon(Icons.Outlined.DeleteForever, null) }
            SettingsDivider()
            SettingsRow("退出登录", "", viewModel::signOut) { Icon(Icons.AutoMirrored.Outlined.Logout, null) }
        }
    }
}

@Composable
private fun SettingsRow(title: String, value: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 4.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(12.dp))
        Text(title, modifier = Modifier.weight(1f))
        Text(value)
    }
}
