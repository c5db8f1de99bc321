package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.poetry.model.Poem

/** Poem cards of the home lists. */
object PoemComponents {
    /** The poem's card (app.poetry.components.PoemCard) without a reason; nothing for no poem. */
    @Composable
    fun PoemCard(poem: Poem?, onClick: () -> Unit, modifier: Modifier?) {
        // A null poem draws nothing rather than an empty card, so callers can pass an optional
        // poem as it is.
        if (poem == null) return
        app.poetry.components.PoemCard(poem, null, onClick, modifier)
    }
}
