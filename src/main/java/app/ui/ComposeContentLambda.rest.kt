// Out of the build: kinds 4 to 6 of ComposeContentLambda, moved here from ComposeContentLambda.kt,
// which holds kind 0 (the app's root) in source form. They are compiled-form content of the
// settings and profile screens (a poetry item's title, a dynasty's and a poet's name) and need what those screens bring:
// Poetry2Item and app.dynasty.Dynasty.
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.dynasty.Dynasty
import app.poetry.model.Poet
import app.poetry2.Poetry2Item

// ComposeContentLambda.invoke's other kinds
internal class ComposeContentLambdaKinds(val selector: Int, val captured: Any) {

    fun invoke(composer: Composer, changed: Int) {
        when (selector) {
            4 -> {
                val item = captured as Poetry2Item
                Text(item.title)
            }
            5 -> {
                val dynasty = captured as Dynasty
                Text(dynasty.displayName())
            }
            else -> {
                // Every selector outside 0 to 5 lands here, and the cast fails if captured is not
                // a Poet.
                val poet = captured as Poet
                Text(poet.name)
            }
        }
    }
}
