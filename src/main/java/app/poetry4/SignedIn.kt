package app.poetry4

/**
 * The BindResult case that carries the session snapshot for a signed-in state.
 */
data class SignedIn(val session: DefaultSnapshot) : BindResult
