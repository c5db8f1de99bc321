package app.poetry4

import app.pay.PoetryGateway
import app.poetry.ui3.PoetryUiUtils.toFeedPost
import io.github.jan.supabase.auth.auth

class AgentFeedRepository(private val gateway: PoetryGateway) {
    // Loads the agent by slug and then its feed; failures are mapped through the app error type.
    suspend fun loadAgentFeed(slug: String) =
        runCatching {
            // A null agent becomes an exception here, so the feed request is skipped and the
            // result is a failure rather than an empty feed.
            val agentDto = gateway.getAgentBySlug(slug)
                ?: throw IllegalStateException("Agent not found: $slug")
            val agent = agentDto.toAgent()
            // The feed is capped at 30 posts and filtered by the id from the mapped agent, not by
            // the slug.
            val feed = gateway.getAgentFeed(limit = 30, includeAgentId = agent.id)
            Pair(agent, feed.map(::toFeedPost))
        }.recoverCatching { cause ->
            val error = cause.toAppError()
            // Rethrows the mapped error's underlying cause when present, otherwise a new exception
            // carrying only its message.
            throw error.cause ?: IllegalStateException(error.message)
        }

    suspend fun syncAgent(id: String, follow: Boolean): Result<Unit> =
        runCatching { gateway.setFollow(id, follow) }

    /** Whether the signed-in user follows the agent [id]; false when signed out. */
    suspend fun isFollowing(id: String): Boolean =
        gateway.supabase.auth.currentUserOrNull()?.id?.let { id in gateway.getFollowingAgentIds(it) } ?: false

    /** The posts of the agents the signed-in user follows, newest first. */
    suspend fun loadFollowingFeed() = runCatching {
        val userId = gateway.supabase.auth.currentUserOrNull()?.id ?: throw IllegalStateException("请先登录")
        gateway.getFollowingAgentIds(userId).flatMap { gateway.getAgentFeed(limit = 30, includeAgentId = it) }
            .map(::toFeedPost).sortedByDescending { it.createdAt }
    }
}
