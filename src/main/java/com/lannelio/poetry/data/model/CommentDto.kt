package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the comments table: a comment on the post [postId], a reply when [parentId] is set. */
@Serializable
data class CommentDto(
    val id: String,
    @SerialName("post_id") val postId: String,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("user_id") val userId: String? = null,
    val author: String? = null,
    @SerialName("author_avatar") val authorAvatar: String? = null,
    val content: String,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("likes_count") val likesCount: Int = 0,
)
