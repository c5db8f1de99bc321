/*
 * An immutable snapshot of the login form's fields and flags. toString labels it UiState and lists
 * all six values.
 */
package app.login

data class UiState2(
    val phone: String,
    val code: String,
    val isSending: Boolean,
    val isVerifying: Boolean,
    val codeSent: Boolean,
    val error: String?,
) {
    override fun toString(): String =
        "UiState(phone=$phone, code=$code, isSending=$isSending, isVerifying=$isVerifying, codeSent=$codeSent, error=$error)"
}
