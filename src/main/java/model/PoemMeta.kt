package model

import app.poetry.model.Poem

/** A poem in a list of related poems: its headline and one line of detail. */
data class PoemMeta(
    val id: String,
    val headline: String?,
    val detail: String?,
) {
    /**
     * detail is null when the poem has no paragraphs.
     */
    companion object {
        /** The title, and the poem's first line as the detail. */
        fun of(poem: Poem): PoemMeta = PoemMeta(poem.id, poem.title, poem.paragraphs.firstOrNull())
    }
}
