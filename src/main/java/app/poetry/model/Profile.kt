/*
 * Holds a user's public profile fields and follower, following and collection counts.
 */
package app.poetry.model

data class Profile(
    val id: String,
    val username: String,
    val displayName: String?,
    val avatarUrl: String?,
    val bio: String?,
    val followersCount: Int,
    val followingCount: Int,
    val collectionsCount: Int,
)
