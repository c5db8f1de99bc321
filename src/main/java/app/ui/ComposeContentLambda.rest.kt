// Out of the build: kinds 1, 2 and 4 to 6 of ComposeContentLambda, moved here from ComposeContentLambda.kt,
// which holds kind 0 (the app's root) in source form. They are compiled-form content of the
// settings and profile screens (the dismiss button of AuthViewModel, the sign-out error, a poetry
// item's title, a dynasty's and a poet's name) and need what those screens bring:
// app.ui3.AuthViewModel, ErrorResult, NicknameMenuItems, Poetry2Item and app.dynasty.Dynasty.
package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.dynasty.Dynasty
import app.poetry.model.Poet
import app.poetry2.Poetry2Item
import app.ui3.AuthViewModel
import app.ui3.ErrorResult
import app.ui3.NicknameMenuItems

// ComposeContentLambda.invoke's other kinds
internal class ComposeContentLambdaKinds(val selector: Int, val captured: Any) {

    fun invoke(composer: Composer, changed: Int) {
        when (selector) {
            1 -> {
                val authViewModel = captured as AuthViewModel
                // Remembering the bound reference keeps onClick stable across recompositions for
                // the same view model.
                val dismissError = remember(authViewModel) { authViewModel::dismissError }
                TextButton(
                    onClick = dismissError,
                    content = NicknameMenuItems.LanguageMenu,
                )
            }
            2 -> {
                val errorText = (captured as ErrorResult).message
                // A blank message, whether empty or whitespace only, is replaced with the fixed
                // fallback text.
                Text(if (errorText.isBlank()) "\u6ce8\u9500\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002" else errorText)
            }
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
