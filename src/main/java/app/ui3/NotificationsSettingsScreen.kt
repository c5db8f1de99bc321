package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** The preferences the notification settings are kept in (the AI settings page's), and the follow-update switch. */
private const val PREFERENCES = "ai.pref"
private const val DAILY_DIGEST_KEY = "ai.pref.follow_updates"

/**
 * The notification settings page (通知设置): the follow-update switch and the daily digest's hour
 * (NotificationSettingsLambda), each kept in the preferences as it changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsSettingsScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val preferences = remember { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    val enabled = remember { PrefBackedBooleanState(mutableStateOf(preferences.getBoolean(DAILY_DIGEST_KEY, false)), preferences, DAILY_DIGEST_KEY) }
    val hour = remember { DailyDigestHourState(mutableIntStateOf(preferences.getInt("ai.pref.daily_digest_hour", 8)), preferences) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("通知设置") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp, 20.dp)) {
            item { NotificationSettingsLambda(enabled, hour, 1)() }
        }
    }
}
