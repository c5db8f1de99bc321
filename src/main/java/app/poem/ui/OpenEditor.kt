/*
 * Value holder for one photo URI string, compared and hashed by that string.
 */
package app.poem.ui

internal data class OpenEditor(val photoUri: String)
