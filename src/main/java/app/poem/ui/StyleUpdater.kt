/*
 * Copies the style with one theme, text colour or line spacing changed and passes the copy to the
 * callback.
 */
package app.poem.ui

internal class StyleUpdater(
    private val style: PhotoPoemCardStyle,
    private val callback: (PhotoPoemCardStyle) -> Unit
) : Any() {
    operator fun invoke(theme: PhotoPoemTheme) = callback(style.copy(theme = theme))
    operator fun invoke(color: PhotoPoemTextColor) = callback(style.copy(textColor = color))
    operator fun invoke(spacing: Float) = callback(style.copy(lineSpacing = spacing))
}
