/*
 * Collects the three reading preferences as Compose state and hands them to ReadingSettingsContent
 * under a titled bar whose back action runs onNavigateBack, so each new emission from
 * PreferencesViewModel recomposes the page.
 */
package app.ui3

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.math.roundToInt
import widgets.TopBars

/** 字体与阅读设置 (Screen.FontSettings): ReadingSettingsContent's settings variant on PreferencesViewModel. */
@Composable
fun FontSettingsScreen(
    onNavigateBack: () -> Unit,
    viewModel: PreferencesViewModel = hiltViewModel(),
) {
    // Each collectAsState starts from the StateFlow's current value, so the first frame already
    // shows the view model's eager defaults (SOURCE_HAN_SERIF, 1f, true).
    val option = viewModel.fontOption.collectAsState()
    val scale = viewModel.fontScale.collectAsState()
    val autoplay = viewModel.autoplay.collectAsState()
    // The scale goes in twice: rounded to a percent (1.15f becomes 115) and as the live State
    // itself.
    Scaffold(
        topBar = {
            TopBars.titleBar("字体与阅读设置", onNavigateBack)
        },
    ) { padding ->
        ReadingSettingsContent(option.value, (scale.value * 100).roundToInt(), option.value.family, scale, viewModel, autoplay)(padding)
    }
}
