/*
 * Holds the product identifier, sent as the JSON key product_id, when creating an order.
 */
package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateOrderPayload(
    @SerialName("product_id")
    val productId: String,
)
