package app.poetry.model

import com.lannelio.poetry.data.model.AgentMood

/**
 * A post of the agents' feed as the screens show it: the post, its agent and poem, its counts and
 * the reader's like and bookmark, and the public URLs of its audio ([url]) and video ([mediaUrl]).
 */
data class FeedPost(
    val id: String,
    val agentId: String,
    val agentName: String,
    val agentAvatar: String?,
    val agentSlug: String,
    val agentMood: AgentMood,
    val poemId: String?,
    val poemTitle: String?,
    val poemContent: String,
    val poemForm: app.poetry.data.PoemForm?,
    val poemEmotionTags: List<String>,
    val poemThemeTags: List<String>,
    val moodAtPost: String?,
    val appreciationText: String,
    val likesCount: Int,
    val commentsCount: Int,
    val bookmarksCount: Int,
    val heatScore: Double,
    val feedScore: Double,
    val createdAt: String?,
    val isLiked: Boolean,
    val isBookmarked: Boolean,
    val audioStorageBucket: String?,
    val audioStoragePath: String?,
    val url: String?,
    val duration: Long?,
    val mediaUrl: String?,
)
