/*
 * Buffers ToastMessage events in a channel exposed as a Flow; receiveAsFlow gives each message to
 * one collector only and never replays it.
 */
package app.poem.ui

import androidx.lifecycle.ViewModel
import app.poetry4.PhotoMatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

internal class PhotoEventViewModel(photoMatchUseCase: PhotoMatcher) : ViewModel() {
  val events = Channel<ToastMessage>(Channel.BUFFERED)

  val eventFlow: Flow<ToastMessage> = events.receiveAsFlow()

  init {
MutableStateFlow(PhotoEventUiState())
  }
}
