/*
 * Immutable notification list state: items, loading, error and unread count.
 */
package app.ui3

data class UiState2(
  val items: List<NotificationItem> = emptyList(),
  val isLoading: Boolean = false,
  val error: String? = null,
  val unreadCount: Int = 0
)
