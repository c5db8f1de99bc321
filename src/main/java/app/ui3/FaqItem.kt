/*
 * Holds one question and its answer as a value type with generated equality.
 */
package app.ui3

data class FaqItem(val question: String, val answer: String)
