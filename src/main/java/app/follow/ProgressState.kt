/*
 * Immutable snapshot of the follow screen, which starts out loading, with no agent, no posts, not
 * following and no error.
 */
package app.follow

import app.poetry.model.Agent

data class ProgressState(
    val isLoading: Boolean = true,
    val agent: Agent? = null,
    val posts: List<UiPost> = emptyList(),
    val isFollowing: Boolean = false,
    val followInFlight: Boolean = false,
    val error: String? = null,
) {
    /**
     * Logs print the label UiState instead of the class name.
     */
    override fun toString(): String =
        "UiState(isLoading=$isLoading, agent=$agent, posts=$posts, isFollowing=$isFollowing, followInFlight=$followInFlight, error=$error)"
}
