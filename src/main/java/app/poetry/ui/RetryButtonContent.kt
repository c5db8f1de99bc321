/*
 * Draws the fixed retry label at 14 sp in the emphasis weight and colorG; kind is never read, so
 * both shared instances render the same.
 */
package app.poetry.ui

import app.poetry.ui3.ListScreens
import app.ui.theme.ColorTokens

class RetryButtonContent(val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Text("再试一次", fontSize = ListScreens.sp(14), fontWeight = TextWeights.emphasis, color = ColorTokens.colorG)
    }
    companion object {
        val retryButtonMain = RetryButtonContent(kind = 0)
        val retryButtonAlt = RetryButtonContent(kind = 1)
    }
}
