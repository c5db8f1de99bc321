/*
 * Runs poem matching for a screen. searchPhoto hands off to a PhotoSearchJob that gates access,
 * and runSearch calls the matcher and updates uiState. Each outcome goes to one collector through
 * the buffered events channel, and photoUri holds the pending photo until resetState.
 */
package app.poem.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.PhotoMatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class PhotoMatchViewModel @javax.inject.Inject constructor(internal val photoMatchUseCase: PhotoMatcher) : ViewModel() {

  internal var photoUri: String? = null

  internal val uiState = MutableStateFlow(UiState(candidateIds = emptyList(), isMatching = false, rewardGate = null))

  val uiStateFlow = uiState.asStateFlow()

  internal val events = Channel<PhotoMatchEvent>(Channel.BUFFERED)

  val eventFlow: Flow<PhotoMatchEvent> = events.receiveAsFlow()

  fun searchPhoto(photoUri: String) {
    // Calls made during a running match, or with an empty or whitespace-only URI, are dropped.
    if (uiState.value.isMatching || photoUri.isBlank()) return
    viewModelScope.launch {
val job = PhotoSearchJob(kind = 1, viewModel = this@PhotoMatchViewModel, photoUri = photoUri)
job.run(this@launch)
    }
  }

  internal suspend fun runSearch() {
uiState.value = uiState.value.copy(isMatching = true, rewardGate = null)
// Any thrown error becomes an empty list, so failures also end in the retry toast with isMatching
// cleared.
val results = try { photoMatchUseCase.matchPoems() } catch (e: Throwable) { emptyList() }
if (results.isEmpty()) {
  uiState.value = uiState.value.copy(isMatching = false)
  events.send(ToastMessage("配诗失败,请稍后重试"))
  return
}
val ids = results.map { browse -> browse.poem.id }
uiState.value = uiState.value.copy(candidateIds = results, isMatching = false)
// ids.first() cannot throw here, because empty results returned above.
events.send(MatchResults(poemId = ids.first(), candidateIds = ids))
  }

  fun resetState() {
photoUri = null
uiState.value = uiState.value.copy(rewardGate = null)
  }
}
