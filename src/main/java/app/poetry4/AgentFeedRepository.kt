package app.poetry4

import app.pay.PoetryGateway
import app.poetry.ui3.toAgent
import app.poetry.ui3.toAppError
import app.poetry.ui3.toFeedPost

internal class AgentFeedRepository(private val gateway: PoetryGateway) {
    // Loads the agent by slug and then its feed; failures are mapped through the app error type.
    suspend fun loadAgentFeed(slug: String) =
        runCatching {
            // A null agent becomes an exception here, so the feed request is skipped and the
            // result is a failure rather than an empty feed.
            val agentDto = gateway.getAgentBySlug(slug)
                ?: throw IllegalStateException("Agent not found: $slug")
            val agent = toAgent(agentDto)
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
}
