/*
 * Decodes one entitlement from snake_case JSON; a missing expiry or environment key defaults to
 * null.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveEntitlementDto(
    @SerialName("entitlement_key") val entitlementKey: String,
    @SerialName("active_until") val activeUntil: String? = null,
    val environment: String? = null
)
