/*
 * Carries one message string in an immutable value-equality data class.
 */
package app.ui3

data class Toast(val message: String)
