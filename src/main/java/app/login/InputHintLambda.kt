/*
 * Draws a field's placeholder: DoPhone shows its hint while the form's phone is empty, and DoCode
 * shows its hint while the code is empty. After that it always draws the wrapped inner field, so
 * the hint and the field are emitted together.
 */
package app.login

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

sealed class InputHintLambda(private val formState: UiState2) {

    class DoPhone(formState: UiState2) : InputHintLambda(formState)

    class DoCode(formState: UiState2) : InputHintLambda(formState)

    @Composable
    operator fun invoke(inner: @Composable () -> Unit) {
        when (this) {
            is InputHintLambda.DoPhone -> {
                if (formState.phone.isEmpty()) {
                    Text(
                        text = "手机号（默认按 +86 处理）",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        fontSize = 16.sp,
                    )
                }
            }
            is InputHintLambda.DoCode -> {
                if (formState.code.isEmpty()) {
                    Text(
                        text = "短信验证码",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        fontSize = 16.sp,
                    )
                }
            }
        }
        /**
         * Runs in every case, after any hint, so the field itself is never left out.
         */
        inner()
    }
}
