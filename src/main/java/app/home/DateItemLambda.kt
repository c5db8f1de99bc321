/*
 * Each invoke runs itemContent with the issue, poem and kind first, then onClick with the poem, so
 * the handler always sees the click before the poem opens.
 */
package app.home

import app.poetry.model.HomeIssue
import app.poetry.model.Poem

/**
 * The click of a main poem card: hands [itemContent] the issue, the poem and the card's kind,
 * then opens the poem through [onClick].
 */
class DateItemLambda(
    val kind: Int,
    val onClick: (Any?) -> Unit,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val issue: HomeIssue?,
    val poem: Poem?,
) : () -> Unit {
    override fun invoke() {
        itemContent(issue, poem, kind)
        onClick(poem)
    }
}
