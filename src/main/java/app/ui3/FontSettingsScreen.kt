package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.math.roundToInt

/** 字体与阅读设置 (Screen.FontSettings): ReadingSettingsContent's settings variant on PreferencesViewModel. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontSettingsScreen(
    onNavigateBack: () -> Unit,
    viewModel: PreferencesViewModel = hiltViewModel(),
) {
    val option = viewModel.fontOption.collectAsState()
    val scale = viewModel.fontScale.collectAsState()
    val autoplay = viewModel.autoplay.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("字体与阅读设置") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
            )
        },
    ) { padding ->
        ReadingSettingsContent(option.value, (scale.value * 100).roundToInt(), option.value.family, scale, viewModel, autoplay)(padding)
    }
}
