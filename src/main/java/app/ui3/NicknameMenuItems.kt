package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each field holds a shared content object. The field names do not match the DialogContentLambda
 * or DialogSlotContent constants they hold, so read the assignment rather than the name.
 */
object NicknameMenuItems {
    /**
     * NicknameMenu, SignatureMenu, BlockListMenu and LanguageMenu run on a RowScope and pass it on
     * as the slot's receiver. The rest take no receiver.
     */
    val NicknameMenu: @Composable RowScope.() -> Unit = { DialogSlotContent.CONFIRM_LOGOUT(this) }
    /**
     * SignatureMenu holds the cancel slot and NicknameMenu the logout confirmation, again
     * unrelated to their names.
     */
    val SignatureMenu: @Composable RowScope.() -> Unit = { DialogSlotContent.CANCEL_ACTION(this) }
    // AvatarMenu holds CancelAccountConfirm content, and PrivacyMenu holds CancelAccountWarning
    // content.
    val AvatarMenu: @Composable () -> Unit = { DialogContentLambda.CancelAccountConfirm() }
    val PrivacyMenu: @Composable () -> Unit = { DialogContentLambda.CancelAccountWarning() }
    val BlockListMenu: @Composable RowScope.() -> Unit = { DialogSlotContent.CONFIRM_OK(this) }
    // NotifyMenu, ThemeMenu and AboutMenu hold account-cancellation texts (indexes 2, 3 and 4)
    // despite their names.
    val NotifyMenu: @Composable () -> Unit = { DialogContentLambda.AccountCancelled() }
    val ThemeMenu: @Composable () -> Unit = { DialogContentLambda.DataDeleted() }
    val LanguageMenu: @Composable RowScope.() -> Unit = { DialogSlotContent.CONFIRM_OK_ALT(this) }
    val AboutMenu: @Composable () -> Unit = { DialogContentLambda.CancelFailed() }
}
