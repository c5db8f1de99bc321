/*
 * Builds the 我的 hub from the state of a ProfileViewModel. SettingsScreen collects the view model's
 * uiState and asks it to refresh. It then hands the profile and its counts to ProfileScreen. Below
 * that it stacks SettingsItem rows, with a SettingsDivider between each pair. The screen keeps no
 * state of its own: every row only forwards its tap to a navigation callback that the caller
 * supplies. The rows appear in the order they are written here.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoStories
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.TextFormat
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.about.ProfileScreen
import app.ui.theme.ColorTokens

/** The colours of the rows' icons (SettingsScreen's kind 1). */
val SectionTitleColor: Color = Color(0xFF5C7FAE)
/**
 * Despite its name, this tints the font, onboarding, about and settings rows; SettingsDivider
 * draws its rules in outlineVariant instead.
 */
val SectionDividerColor: Color = Color(0xFF8A6F4E)

/**
 * The 我的 hub (NavRouteContent index 1): the profile card with its counts, or the login prompt
 * signed out, then the rows that open each page of the user's corner.
 */
@Composable
fun SettingsScreen(
    onNavigateSettings: () -> Unit,
    onNavigatePersonalInfo: () -> Unit,
    onNavigateMyCreations: () -> Unit,
    onNavigateFollowingAgents: () -> Unit,
    onNavigateLogin: () -> Unit,
    onBookmarks: () -> Unit,
    onCollections: () -> Unit,
    onFontSettings: () -> Unit,
    onApiKeys: () -> Unit,
    onAISettings: () -> Unit,
    onNotifications: () -> Unit,
    onReadingHistory: () -> Unit,
    onMembership: () -> Unit,
    onPoemHeartReport: () -> Unit,
    onOnboarding: () -> Unit,
    onAbout: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Reading through the delegate makes the screen recompose whenever uiState emits; the first
    // frame uses the flow's current value.
    val state by viewModel.uiState.collectAsState()
    // Back from a page that edits the profile, the hub shows it as kept.
    LaunchedEffect(viewModel) { viewModel.refresh() }
    // The profile is nullable: it stays null while signed out, which the ?. chain on the first row
    // relies on.
    val profile = state.profile
    // The list ends above the floating bottom bar, so its last row (设置) can be tapped.
    Column(Modifier.fillMaxSize().padding(bottom = app.nav.BottomNavigation.totalBarHeight()).verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
        Text("我的", modifier = Modifier.padding(start = 20.dp, top = 20.dp), fontSize = 24.sp, fontFamily = theme.TitleFontFamily)
        // The card's edit action and the 个人信息 row share onNavigatePersonalInfo, so both open the
        // same page.
        ProfileScreen(
            profile = profile,
            poetryDays = state.poetryDays,
            poemsRead = state.poemsRead,
            collectionCount = state.collectionCount,
            favoriteCount = state.favoriteCount,
            onEditProfile = onNavigatePersonalInfo,
            onLogin = onNavigateLogin,
            onCollections = onCollections,
            onBookmarks = onBookmarks,
            onHistory = onReadingHistory,
        )
        // This 16 dp inset is added to each row's own 4 dp horizontal padding.
        Column(Modifier.padding(16.dp)) {
            // A null profile or username shows the signed-out label; otherwise "@" and the name.
            SettingsItem(SectionTitleColor, "个人信息", profile?.username?.let { "@$it" } ?: "未登录", onNavigatePersonalInfo, Icons.Outlined.Person)
            // There are twelve rows and eleven dividers, with no rule after the last row, so
            // adding a row means adding its divider too.
            SettingsDivider()
            // An empty subtitle still composes the trailing Text, which then shows nothing; only
            // the first row carries a value.
            SettingsItem(SectionDividerColor, "字体与版式", "", onFontSettings, Icons.Outlined.TextFormat)
            SettingsDivider()
            // Only the Pro row and the report row below it use the accent tint, which sets them
            // apart from the other rows.
            SettingsItem(ColorTokens.accent, "微诗 Pro", "", onMembership, Icons.Outlined.Star)
            SettingsDivider()
            SettingsItem(ColorTokens.accent, "愿心报告", "", onPoemHeartReport, Icons.Outlined.AutoStories)
            SettingsDivider()
            SettingsItem(SectionTitleColor, "我的创作", "", onNavigateMyCreations, Icons.Outlined.Edit)
            SettingsDivider()
            SettingsItem(SectionTitleColor, "关注的智能体", "", onNavigateFollowingAgents, Icons.Outlined.People)
            SettingsDivider()
            SettingsItem(SectionTitleColor, "AI 与模型管理", "", onAISettings, Icons.Outlined.Psychology)
            SettingsDivider()
            SettingsItem(SectionTitleColor, "API 密钥管理", "", onApiKeys, Icons.Outlined.Key)
            SettingsDivider()
            SettingsItem(SectionTitleColor, "通知设置", "", onNotifications, Icons.Outlined.Notifications)
            SettingsDivider()
            SettingsItem(SectionDividerColor, "重看引导", "", onOnboarding, Icons.Outlined.Replay)
            SettingsDivider()
            SettingsItem(SectionDividerColor, "关于", "", onAbout, Icons.Outlined.Info)
            SettingsDivider()
            SettingsItem(SectionDividerColor, "设置", "", onNavigateSettings, Icons.Outlined.Settings)
        }
    }
}

/** A row of the hub: the icon in [tint], the title, and its value at the end. */
@Composable
fun SettingsItem(tint: Color, title: String, subtitle: String, onClick: () -> Unit, icon: ImageVector) {
    // clickable comes before padding, so the 14 dp vertical and 4 dp horizontal padding fall
    // inside the tappable area.
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 4.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description marks the icon as decorative; the title Text carries the
        // row's meaning.
        Icon(icon, null, tint = tint, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        // The weight takes up the width that is left, which pushes the subtitle to the end edge,
        // and a long title wraps instead of crowding it out.
        Text(title, modifier = Modifier.weight(1f), fontSize = 15.sp)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }
}

/**
 * The rule drawn between two hub rows.
 */
@Composable
fun SettingsDivider() {
    // The rule starts 32 dp in, while a row's title starts 36 dp in (4 padding + 20 icon + 12
    // spacer), so it begins just before the text; its colour is outlineVariant at half alpha.
    HorizontalDivider(modifier = Modifier.padding(start = 32.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
}
