package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widgets.TopBars

/**
 * The notification settings page (通知设置): the follow-update switch and the daily digest's hour
 * (NotificationSettingsLambda), each kept in the preferences as it changes.
 */
@Composable
fun NotificationsSettingsScreen(onNavigateBack: () -> Unit) {
    // The AI settings page's preferences: both pages show the same switch and hour.
    val preferences = rememberAiPreferences()
    // Both states are remembered per preferences object, so a new preferences instance recreates
    // them instead of keeping the old values.
    val enabled = remember(preferences) { preferences.toggle(FOLLOW_UPDATES_KEY) }
    val hour = remember(preferences) { preferences.digestHour() }
    Scaffold(
        topBar = {
            TopBars.titleBar("通知设置", onNavigateBack)
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp, 20.dp)) {
            // NotificationSettingsLambda is built with kind 1, and its result is invoked at once
            // inside the item.
            item { NotificationSettingsLambda(enabled, hour, 1)() }
        }
    }
}
