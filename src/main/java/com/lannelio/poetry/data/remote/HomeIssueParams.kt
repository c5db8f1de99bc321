/*
 * Serializable parameters: the requested user id and date default to null, and limit_items
 * defaults to 12.
 */
package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeIssueParams(
    @SerialName("requested_user_id")
    val requestedUserId: String? = null,
    @SerialName("requested_date")
    val requestedDate: String? = null,
    @SerialName("limit_items")
    val limitItems: Int = 12,
)
