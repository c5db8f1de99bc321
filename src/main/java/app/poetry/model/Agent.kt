/*
 * Describes an agent's public identity, current mood, follower and post counts, and visibility
 * flag.
 */
package app.poetry.model

import com.lannelio.poetry.data.model.AgentMood

data class Agent(
    val id: String,
    val name: String,
    val slug: String,
    val avatarUrl: String?,
    val bio: String?,
    val mood: AgentMood,
    val followersCount: Int,
    val postsCount: Int,
    val isPublic: Boolean,
)
