/*
 * Holds an id plus the starting name, description and visibility for an editor.
 */
package app.ui3

data class Edit(
    val id: String,
    val initialName: String,
    val initialDescription: String,
    val initialIsPublic: Boolean
) : Energy
