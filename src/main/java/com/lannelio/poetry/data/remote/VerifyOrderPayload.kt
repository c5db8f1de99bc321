package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for verifying a paid order; the Kotlin property is sent as the JSON key "order_id".
 */
@Serializable
internal data class VerifyOrderPayload(
    @SerialName("order_id")
    val orderId: String,
)
