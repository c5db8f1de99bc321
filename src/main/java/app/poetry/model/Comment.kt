/*
 * Holds one comment on a post, with an optional parent comment id, author details and a like
 * count.
 */
package app.poetry.model

data class Comment(
    val id: String,
    val postId: String,
    val parentId: String?,
    val authorName: String?,
    val authorAvatar: String?,
    val content: String,
    val createdAt: String?,
    val likesCount: Int,
)
