/*
 * Groups the visual choices for one photo poem card into a single immutable value.
 */
package app.poem.ui

data class PhotoPoemCardStyle(
    val theme: PhotoPoemTheme,
    val layout: PhotoPoemLayout,
    val textColor: PhotoPoemTextColor,
    val textDirection: PhotoPoemTextDirection,
    val lineSpacing: Float
)
