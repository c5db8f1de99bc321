/*
 * Wraps a list of active entitlements; if the entitlements key is missing, it decodes as an empty
 * list.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EntitlementsEnvelopeDto(
    val entitlements: List<ActiveEntitlementDto> = emptyList(),
)
