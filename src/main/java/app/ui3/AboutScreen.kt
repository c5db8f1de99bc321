package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.about.openUrl
import widgets.TopBars

/**
 * 关于: the app's name and version, the intro replay and the site's links (AboutSection variant
 * 0), the legal pages (LegalLinkAction), help, feedback and account deletion (variant 1). A link
 * opens as an intent through [openUrl].
 */
@Composable
fun AboutScreen(
    onNavigateBack: () -> Unit,
    onReplayIntro: () -> Unit = {},
    onDeleteAccount: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val openLink: (String) -> Unit = remember(context) { { url: String -> openUrl(context, url) } }
    val version = remember(context) {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBars.titleBar("关于", onNavigateBack)
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("微诗", style = MaterialTheme.typography.headlineSmall)
                Text("版本 $version", style = MaterialTheme.typography.bodyMedium)
            }
            SectionTitle("关于微诗") { AboutSection(onReplayIntro, openLink)() }
            SectionTitle("协议与隐私") {
                ActionRow(Icons.Filled.PrivacyTip, "隐私政策", "了解数据使用和保护方式", remember(context) { LegalLinkAction(context, 4) })
                InsetDivider()
                ActionRow(Icons.Filled.Description, "用户协议", "使用微诗前请阅读", remember(context) { LegalLinkAction(context, 5) })
            }
            SectionTitle("帮助与反馈") { AboutSection(openLink, onDeleteAccount)() }
        }
    }
}

@Composable
private fun SectionTitle(title: String, content: @Composable () -> Unit) {
    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    OutlinedCard(Modifier.fillMaxWidth()) { content() }
}

/** A row that runs [onClick]; a [color] other than unspecified tints its icon and title. */
@Composable
fun ActionRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit, color: Color = Color.Unspecified) {
    val tint = if (color == Color.Unspecified) LocalContentColor.current else color
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = tint)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = tint)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** An [ActionRow] that leaves the app: its end shows the open-outside mark. */
@Composable
fun ExternalLinkRow(title: String, subtitle: String, onClick: () -> Unit, icon: ImageVector) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) { ActionRow(icon, title, subtitle, onClick) }
        Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier.padding(end = 16.dp))
    }
}

@Composable
fun InsetDivider() {
    HorizontalDivider(Modifier.padding(start = 56.dp))
}

/** The help section's heading: no questions or answers ship with the code. */
@Composable
fun HelpSection() {
    Text("常见问题", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp))
}
