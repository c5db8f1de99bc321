/*
 * Renders the creation screen from one private composable that chooses what to draw by index.
 * Indices 0 to 11 each show one option section built from the current draft, and each section's
 * change goes to a matching view-model setter. Any other index draws the screen body: a spinner
 * while loading, the error text if one is set, or else a lazy list that calls the same composable
 * once for each of the twelve section indices. Every section reads the draft from the shared
 * State, so a new UiState recomposes the sections that read it.
 */
package poem.creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The index picks the branch; padding is used only on the body path, because the section branches
 * ignore it.
 */
@Composable
private fun CreationOptionItem(
    index: Int,
    uiState: State<UiState>,
    viewModel: CreationViewModel,
    padding: PaddingValues = PaddingValues()
) {
    when(index) {
        0 -> {
            // Reading uiState.value during composition subscribes this item, so a changed draft
            // recomposes it.
            val draft = uiState.value.draft
            StyleSection(
                selected = draft.music,
                onSelected = viewModel::setMusic
            )
        }
        1 -> uiState.value.draft.textMotion.let {
            PoemTextMotionSection(
                selected = it,
                onSelected = viewModel::setTextMotion
            )
        }
        2 -> uiState.value.draft.backgroundMotion.let {
            BackgroundEffectSection(
                selected = it,
                onSelected = viewModel::setBackgroundMotion
            )
        }
        3 -> uiState.value.draft.lightEffect.let {
            EffectSection(
                selected = it,
                onSelected = viewModel::setLightEffect
            )
        }
        // Unlike the other sections, this one gets the whole draft, and a tap toggles a single
        // line rather than replacing a value.
        4 -> uiState.value.draft.let {
            PoemSelectSection(
                draft = it,
                onToggleLine = viewModel::toggleLine
            )
        }
        5 -> uiState.value.draft.vertical.let {
            TextDirectionSection(
                vertical = it,
                onDirectionSelected = viewModel::setVertical
            )
        }
        6 -> uiState.value.draft.template.let {
            TemplateSection(
                selected = it,
                onTemplateSelected = viewModel::setTemplate
            )
        }
        7 -> uiState.value.draft.font.let {
            FontSection(
                selected = it,
                onFontSelected = viewModel::setFont
            )
        }
        8 -> uiState.value.draft.textColor.let {
            TextColorSection(
                selected = it,
                onSelected = viewModel::setTextColor
            )
        }
        9 -> uiState.value.draft.backgroundTone.let {
            ColorTuningSection(
                backgroundTone = it,
                onBackgroundToneSelected = viewModel::setBackgroundTone
            )
        }
        10 -> uiState.value.draft.backgroundSource.let {
            BackgroundSourceSection(
                selected = it,
                onSelected = viewModel::setBackgroundSource
            )
        }
        11 -> uiState.value.draft.voice.let {
            VoiceSection(
                selectedVoice = it,
                onVoiceSelected = viewModel::setVoice
            )
        }

        else -> {
            // Screen body inside the scaffold padding: loading, error or the option list
            val state = uiState.value
            // Loading is checked first, so a state that is both loading and holding an error shows
            // only the spinner.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (state.error != null) {
                // An error replaces the whole option list; a failed saveCard in the view model
                // ends up here.
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = state.error,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            } else {
                // Only this branch paints the background colour; sections sit 18 dp apart inside a
                // 16 dp inset.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(MaterialTheme.colorScheme.background),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    // The nested calls pass no padding, so they get the zero default, and every
                    // index is 0 to 11, so none re-enters this body branch. On screen, line
                    // selection comes first, then direction, template, font, text colour, tone,
                    // background source and voice, with style, text motion, background motion and
                    // light effect last.
                    item { CreationOptionItem(4, uiState, viewModel) }
                    item { CreationOptionItem(5, uiState, viewModel) }
                    item { CreationOptionItem(6, uiState, viewModel) }
                    item { CreationOptionItem(7, uiState, viewModel) }
                    item { CreationOptionItem(8, uiState, viewModel) }
                    item { CreationOptionItem(9, uiState, viewModel) }
                    item { CreationOptionItem(10, uiState, viewModel) }
                    item { CreationOptionItem(11, uiState, viewModel) }
                    item { CreationOptionItem(0, uiState, viewModel) }
                    item { CreationOptionItem(1, uiState, viewModel) }
                    item { CreationOptionItem(2, uiState, viewModel) }
                    item { CreationOptionItem(3, uiState, viewModel) }
                }
            }
        }
    }
}
