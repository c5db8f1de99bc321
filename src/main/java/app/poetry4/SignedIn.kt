/*
 * A BindResult carrying a Supabase UserSession, compared by value as a data class.
 */
package app.poetry4

import io.github.jan.supabase.auth.user.UserSession

data class SignedIn(val session: UserSession) : BindResult
