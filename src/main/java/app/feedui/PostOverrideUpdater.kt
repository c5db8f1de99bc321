/*
 * Sends a like or bookmark request for one post through the view model's gateway. On failure it
 * writes to the view model's override map, which the feed's paging flow reads.
 */
package app.feedui

import app.poetry.model.FeedPost

enum class InteractionType {
    LIKE,
    BOOKMARK
}

class PostOverrideUpdater(
    private val interactionType: InteractionType,
    private val feedViewModel: FeedViewModel,
    private val feedPost: FeedPost
) {
    suspend fun update() {
        val postInteractionGateway = feedViewModel.feedRepository
        val postId = feedPost.id

        // When the request fails, the post's own values are put back as its override
        when (interactionType) {
            InteractionType.LIKE -> {
                // The post's current liked state goes to the gateway. A success writes no override
                // here.
                postInteractionGateway.like(postId, feedPost.isLiked).onFailure {
                    val currentOverrides = feedViewModel.postOverrides.value
                    // The copy keeps any bookmark fields already in the post's override. For
                    // example, take the override {isLiked=true, likesCount=11, isBookmarked=true}
                    // and a post with isLiked=false and likesCount=10. A failure leaves {false,
                    // 10, true}.
                    feedViewModel.postOverrides.value = currentOverrides +
                            (postId to (currentOverrides[postId] ?: PostOverride()).copy(
                                isLiked = feedPost.isLiked,
                                likesCount = feedPost.likesCount
                            ))
                }
            }

            InteractionType.BOOKMARK -> {
                postInteractionGateway.bookmark(postId, feedPost.isBookmarked)
                    .onFailure {
                        val currentOverrides = feedViewModel.postOverrides.value
                        // This branch keeps the post's like fields and resets only the bookmark
                        // fields.
                        feedViewModel.postOverrides.value = currentOverrides +
                                (postId to (currentOverrides[postId] ?: PostOverride()).copy(
                                    isBookmarked = feedPost.isBookmarked,
                                    bookmarksCount = feedPost.bookmarksCount
                                ))
                    }
            }
        }
    }
}
