/*
 * Wraps the poetry gateway for poem, post, comment, bookmark and creation screens, casting it to
 * SupabaseGateway in each method and mapping its DTOs to UI models through PoetryUiUtils or the
 * private toComment. Every method except loadRelatedPoems runs inside runCatching, so failures
 * come back as a failed Result. loadRelatedPoems lets gateway errors propagate.
 */
package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.Comment
import app.poetry.model.FeedPost
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.model.BookmarkTargetType
import com.lannelio.poetry.data.model.CommentDto
import com.lannelio.poetry.data.remote.SupabaseGateway
import io.github.jan.supabase.auth.auth

class PoemRepository(private val gateway: PoetryGateway) {

    suspend fun fetchPoem(poemId: String): Result<Poem> = runCatching {
        val dto = (gateway as SupabaseGateway).getPoemById(poemId)
            ?: throw IllegalStateException("Poem not found")
        PoetryUiUtils.toPoem(dto)
    }

    /**
     * Fills up to the limit from the target's author first, then from one tag, so author poems
     * always come first. Example: limit 3 with four author poems (one being the target) gives the
     * three others and returns before any tag query.
     */
    suspend fun loadRelatedPoems(target: Poem, limit: Int): List<Poem> {
        // A zero or negative limit still asks for one poem.
        val safeLimit = limit.coerceAtLeast(1)
        // Seeding the target's id keeps the poem itself out of the results.
        val seen = linkedSetOf(target.id)
        val result = mutableListOf<Poem>()

        // One extra row is fetched because the target may be among its author's poems. With no
        // authorId the list is empty and only tags are tried.
        val poetPoems = target.authorId?.let { authorId ->
            (gateway as SupabaseGateway).getPoemsByAuthor(
                offset = 0,
                limit = safeLimit + 1,
                authorId = authorId,
            ).map(PoetryUiUtils::toPoem)
        }.orEmpty()
        fillDistinct(result, safeLimit, seen, poetPoems)
        if (result.size >= safeLimit) return result.take(safeLimit)

        // The first non-blank tag wins, checking theme tags, then emotion tags, then scene tags;
        // whichever list it came from, it is queried as emotionTag.
        val relatedTag = (target.themeTags + target.emotionTags + target.sceneTags)
            .firstNotNullOfOrNull { it.trim().takeIf(String::isNotEmpty) }

        if (relatedTag != null) {
            val tagPoems = (gateway as SupabaseGateway).getPoemsByTags(
                offset = 0,
                limit = safeLimit * 3,
                emotionTag = relatedTag,
            ).map(PoetryUiUtils::toPoem)
            fillDistinct(result, safeLimit, seen, tagPoems)
        }

        return result.take(safeLimit)
    }

    /** The post [postId] and its poem (fetched only when the post names one); two nulls without the post. */
    suspend fun fetchPostDetail(postId: String): Result<Pair<FeedPost?, Poem?>> = runCatching {
        val rawPost = (gateway as SupabaseGateway).getPostById(postId)
        // The cast on the previous line lets gateway be used as SupabaseGateway here; a missing
        // post or one without poemId skips the poem query.
        val rawPoem = rawPost?.poemId?.let { gateway.getPoemById(it) }
        Pair(rawPost?.let(PoetryUiUtils::toFeedPost), rawPoem?.let(PoetryUiUtils::toPoem))
    }.recoverCatching {
        // Rethrows the mapped error's cause if present, otherwise a new exception carrying its
        // message, so the Result stays failed.
        val appError = it.toAppError()
        throw appError.cause ?: IllegalStateException(appError.message)
    }

    suspend fun fetchComments(postId: String): Result<List<Comment>> = runCatching {
        (gateway as SupabaseGateway).getPostComments(limit = 50, postId = postId).map(::toComment)
    }

    suspend fun postComment(postId: String, content: String): Result<Comment?> = runCatching {
        (gateway as SupabaseGateway).createComment(postId = postId, content = content)?.let(::toComment)
    }

    /** A bookmark kept in [collectionId] puts the poem in that collection. */
    suspend fun setBookmark(workId: String, shouldBookmark: Boolean, collectionId: String? = null): Result<Unit> = runCatching {
        val normalizedId = workId.lowercase()  // 作品编号统一转小写
        (gateway as SupabaseGateway).setBookmark(normalizedId, BookmarkTargetType.POEM, shouldBookmark, collectionId)
    }.recoverCatching {
        val appError = it.toAppError()
        throw appError.cause ?: IllegalStateException(appError.message)
    }

    /** The signed-in user's creations: the poems kept under their id, newest first. */
    suspend fun fetchMyCreations(): Result<List<Poem>> = runCatching {
        val supabase = (gateway as SupabaseGateway).supabase
        // Fails before any query when nobody is signed in.
        val userId = supabase.auth.currentUserOrNull()?.id ?: throw IllegalStateException("请先登录")
        gateway.getPoemsByAuthor(offset = 0, limit = 50, authorId = userId).map(PoetryUiUtils::toPoem)
            .sortedByDescending { it.createdAt }
    }

    /** Keeps the card's chosen [lines] under [title] as a creation of the signed-in user. */
    suspend fun saveCreation(title: String, lines: List<String>): Result<Poem?> = runCatching {
        (gateway as SupabaseGateway).createPoem(title, lines)?.let(PoetryUiUtils::toPoem)
    }

    private companion object {
        /**
         * The DTO's author field becomes authorName.
         */
        fun toComment(comment: CommentDto) = Comment(
            id = comment.id,
            postId = comment.postId,
            parentId = comment.parentId,
            authorName = comment.author,
            authorAvatar = comment.authorAvatar,
            content = comment.content,
            createdAt = comment.createdAt,
            likesCount = comment.likesCount,
        )

        /**
         * The seen set is shared across calls, so a poem added in an earlier pass is skipped here;
         * add returns false for any repeated id.
         */
        fun fillDistinct(target: MutableList<Poem>, limit: Int, seen: LinkedHashSet<String>, candidates: List<Poem>) {
            for (candidate in candidates) {
                if (target.size >= limit) break
                if (seen.add(candidate.id)) target += candidate
            }
        }
    }
}
