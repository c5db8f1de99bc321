/*
 * Request body that sends a home context together with the poet ids to feature, serialized under
 * poet_ids.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeFeaturedPoetsRequest(
    val context: HomeContextRequest,
    @SerialName("poet_ids")
    val poetIds: List<String>,
)
