// Out of the build: PoemRepository's post and comment calls (PoemRepository.kt), moved here verbatim.
// Their gateway calls (getPostById, getPostComments, createComment) and models belong to the post
// detail, which is not built yet.
package app.poetry4

import app.poetry.enums.AgentMood
import app.poetry.model.Comment
import app.poetry.model.FeedPost
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.remote.SupabaseGateway

// PoemRepository's post and comment calls
internal class PoemRepository(private val gateway: PoetryGateway) {

    suspend fun fetchPostDetail(postId: String): Result<Pair<FeedPost?, Poem?>> = runCatching {
        val rawPost = (gateway as SupabaseGateway).getPostById(postId)
        // The poem is fetched only when the post has a work id. A missing post gives two nulls.
        val rawPoem = rawPost?.workId?.let { gateway.getPoemById(it) }
        val feedPost = rawPost?.let {
            FeedPost(
                it.id,
                it.author,
                "",
                null,
                "",
                AgentMood.CONTEMPLATIVE,
                it.workId,
                rawPoem?.title,
                rawPoem?.bodyMarkdown ?: "",
                rawPoem?.style,
                rawPoem?.emotionTags ?: emptyList(),
                rawPoem?.visualAnchors ?: emptyList(),
                null,
                it.caption,
                it.likeCount,
                it.commentCount,
                it.shareCount,
                it.score,
                0.0,
                it.createdAt,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
            )
        }
        Pair(feedPost, rawPoem?.let(PoetryUiUtils::toPoem))
    }.recoverCatching {
        val appError = it.toAppError()
        throw appError.cause ?: IllegalStateException(appError.message)
    }

    suspend fun fetchComments(postId: String): Result<List<Comment>> = runCatching {
        (gateway as SupabaseGateway).getPostComments(limit = 50, postId = postId).map { comment ->
            Comment(
                id = comment.id,
                author = comment.author,
                content = comment.content,
                createdAt = comment.createdAt,
                source = comment.source,
                agentId = comment.agentId,
                agentType = comment.agentType,
                isOwnedByCurrentUser = comment.userId,
            )
        }
    }

    suspend fun postComment(postId: String, content: String): Result<Comment?> = runCatching {
        (gateway as SupabaseGateway).createComment(postId = postId, content = content)?.let { comment ->
            Comment(
                id = comment.id,
                author = comment.author,
                content = comment.content,
                createdAt = comment.createdAt,
                source = comment.source,
                agentId = comment.agentId,
                agentType = comment.agentType,
                isOwnedByCurrentUser = comment.userId,
            )
        }
    }

}
