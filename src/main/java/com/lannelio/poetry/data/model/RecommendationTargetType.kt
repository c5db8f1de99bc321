/*
 * Lists the recommendation target kinds, each serialized by its lowercase constant name.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class RecommendationTargetType { poem, image, audio }
