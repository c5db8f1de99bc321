/*
 * Immutable snapshot of the login screen, replaced whole via copy. weChatBind is null while no
 * bind form is open.
 */
package app.login

data class UiState(
    val phone: String,
    val code: String,
    val isSendingCode: Boolean,
    val isVerifying: Boolean,
    val isWeChatLoading: Boolean,
    val codeSent: Boolean,
    val error: String?,
    val weChatBind: WeChatBindState?,
)
