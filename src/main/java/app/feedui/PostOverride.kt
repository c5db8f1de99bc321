/*
 * Holds local like and bookmark values that replace a post's fields.
 */
package app.feedui

data class PostOverride(
    val isLiked: Boolean? = null,
    val isBookmarked: Boolean? = null,
    val likesCount: Int? = null,
    val bookmarksCount: Int? = null
)
