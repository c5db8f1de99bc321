/*
 * Carries a toast's text as a UiEvent, printed as Toast(message=…).
 */
package app.poem.ui

data class ToastMessage(
    val message: String,
) : UiEvent {
    override fun toString(): String = "Toast(message=$message)"
}
