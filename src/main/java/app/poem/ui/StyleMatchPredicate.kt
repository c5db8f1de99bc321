/*
 * Checks whether a given theme or text colour is the one the style currently holds.
 */
package app.poem.ui

internal class StyleMatchPredicate(
    private val style: PhotoPoemCardStyle
) : Any() {
    operator fun invoke(theme: PhotoPoemTheme): Boolean = style.theme == theme
    operator fun invoke(color: PhotoPoemTextColor): Boolean = style.textColor == color
}
