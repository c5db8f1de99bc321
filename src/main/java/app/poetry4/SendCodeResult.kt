package app.poetry4

/**
 * The user's sign-in state: [SignedInState] once a session stands, [SignedOut] without one, and
 * [AuthLoading] while the stored session is still being read at start.
 */
sealed interface SendCodeResult

/**
 * Held only at start, while the stored session is read.
 */
data object AuthLoading : SendCodeResult

/**
 * No session stands.
 */
data object SignedOut : SendCodeResult

/** What exchanging a WeChat code gives: [SignedIn], or [NeedsPhoneBind] for a new WeChat user. */
sealed interface BindResult
