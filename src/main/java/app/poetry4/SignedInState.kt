/*
 * A SendCodeResult carrying the user id, with an optional phone and profile.
 */
package app.poetry4

import app.poetry.model.Profile

data class SignedInState(
    val userId: String,
    val phone: String?,
    val profile: Profile?,
) : SendCodeResult
