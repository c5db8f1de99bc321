/*
 * Decodes an error response in which the error and message keys may be absent; missing keys become
 * null.
 */
package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving this class leaves it unchanged.
 */
@Serializable
@SerialName("com.lannelio.poetry.data.remote.RealmService.parseError.<anonymous>.ErrorPayload")
internal data class ErrorPayload(
    val error: String? = null,
    val message: String? = null,
)
