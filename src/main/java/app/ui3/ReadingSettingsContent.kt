/*
 * Renders the reading settings as one vertically scrolling column with four parts: a font preview,
 * one selectable card per font option, a scale slider with a percentage label, and an autoplay
 * switch. The constructor supplies fixed values (selected option, percent, font family) and two
 * observed states (scale, autoplay), which are read through `.value` during composition. Every
 * user action is forwarded to the held `PreferencesViewModel` through `selectFont`, `setScale` or
 * `setAutoplay`; nothing here writes state itself.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui6.PoemComposables
import app.poetry.ui3.PoetryUi
import app.ui.theme.ColorTokens

/**
 * The reading settings page's body (the settings variant, kind 0; the list variant stands in
 * ReadingSettingsContent.rest.kt): the preview, the font schemes, the size slider and the
 * read-aloud switch, laid out inside the scaffold's [padding].
 */
class ReadingSettingsContent(
    private val option: FontOption,
    private val fontSizePercent: Int,
    private val fontState: FontFamily,
    private val stateHolder: State<Float>,
    private val onSelect: PreferencesViewModel,
    private val onToggle: State<Boolean>,
) {
    /**
     * Takes the scaffold's insets as a parameter so the caller's bars are kept clear of the
     * content.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val viewModel = onSelect
        val scaleState = stateHolder
        // Modifier order matters: the scaffold padding sits outside the scroll container, while
        // the trailing 16×20 dp padding is inside it, so that inner margin scrolls along with the
        // content.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp, 20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The state value is read through `Number`, so any numeric boxed type works.
            FontSettingsComponents.FontPreview(option.label, fontSizePercent, fontState, scaleState.value)

            // font scheme section
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                PoetryUi.PoemInfoRow("字体方案", "切换后会立刻影响诗词阅读页、卡片和配图文案。")
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Builds one card per enum entry; comparing each entry with `option` marks
                    // exactly the entry equal to the current selection as selected.
                    for (entry in FontOption.entries) {
                        // Each lambda captures its own `entry`, so tapping a card passes that
                        // card's option to the view model, not the last one in the loop.
                        FontSettingsComponents.FontOptionCard(entry, entry == option, scaleState.value, { viewModel.selectFont(entry) })
                    }
                }
            }

            // font size section
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                PoetryUi.PoemInfoRow("字号大小", "调大后标题、正文和注释会一起放大。")
                Column(PoemComposables.settingsCard(Modifier.fillMaxWidth()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("小", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight.Normal)
                        // The slider is limited to 0.85–1.25. The value shown on the slider comes
                        // from `scaleState`, not from `fontSizePercent`. Weight 1 makes it take the
                        // space left between the two side labels.
                        val accent = ColorTokens.accent
                        // With `steps = 7` the 0.40-wide range splits into 8 intervals of 0.05, so
                        // the thumb snaps to 9 positions: 0.85, 0.90, … 1.25. Because `value` is
                        // read from the state, a drag only stays put if `setScale` leads to that
                        // state being updated.
                        Slider(
                            value = scaleState.value,
                            onValueChange = viewModel::setScale,
                            modifier = Modifier.weight(1f),
                            valueRange = 0.85f..1.25f,
                            steps = 7,
                            colors = SliderDefaults.colors(thumbColor = accent, activeTrackColor = accent),
                        )
                        Text("大", color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text("当前字号", Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                        // `fontSizePercent` is a constructor `val`, so this label (e.g. 110 shows
                        // "110%") does not follow a slider drag unless a new instance is built
                        // with the new percent.
                        Text("$fontSizePercent%", color = ColorTokens.accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }

            // read-aloud section
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                PoetryUi.PoemInfoRow("朗读", "进入诗词阅读页时是否自动播放朗读。")
                Row(PoemComposables.settingsCard(Modifier.fillMaxWidth()), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text("自动朗读诗词", Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Normal)
                    // The switch is controlled: it shows `onToggle.value` and hands the toggled
                    // Boolean to `setAutoplay`, so it flips only when that state changes.
                    Switch(checked = onToggle.value, onCheckedChange = viewModel::setAutoplay)
                }
            }
        }
    }
}
