/*
 * Carries optional transaction, product and environment strings plus active entitlements; every
 * field has a default, so even an empty JSON object decodes.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EntitlementSyncPayloadDto(
    @SerialName("transaction_id") val transactionId: String? = null,
    @SerialName("product_id") val productId: String? = null,
    val environment: String? = null,
    val entitlements: List<ActiveEntitlementDto> = emptyList(),
)
