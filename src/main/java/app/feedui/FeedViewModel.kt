package app.feedui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.poetry4.PostInteractionGateway
import app.poetry.model.FeedFilter
import app.poetry.model.FeedPost
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class FeedViewModel @Inject constructor(
    val feedRepository: PostInteractionGateway
) : ViewModel() {

    private val _filter = MutableStateFlow(FeedFilter.RECOMMENDED)
    val filterFlow: StateFlow<FeedFilter> = _filter.asStateFlow()

    /**
     * Keyed by post id; entries are never removed here, so they persist across filter changes.
     */
    val postOverrides = MutableStateFlow<Map<String, PostOverride>>(emptyMap())

    /**
     * flatMapLatest drops the previous filter's feed when the filter changes; cachedIn comes
     * before the overrides so cached pages are reused and overrides reapply on each change.
     */
    val uiState: Flow<PagingData<FeedPost>> = _filter
        .flatMapLatest { feedFilter: FeedFilter ->
            feedRepository.fetchFeed(feedFilter)
        }
        .cachedIn(viewModelScope)
        .combine(postOverrides) { pagingData, overrides ->
            // Posts show the like and bookmark state kept for them locally
            pagingData.map { post ->
                val override = overrides[post.id] ?: return@map post
                post.copy(
                    isLiked = override.isLiked ?: post.isLiked,
                    isBookmarked = override.isBookmarked ?: post.isBookmarked,
                    likesCount = override.likesCount ?: post.likesCount,
                    bookmarksCount = override.bookmarksCount ?: post.bookmarksCount
                )
            }
        }

    /** The feed's tab: a new filter loads its own feed. */
    fun selectTab(filter: FeedFilter) {
        _filter.value = filter
    }
}
