/*
 * Lists the recommendation event kinds, each serialized by its lowercase constant name.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class RecommendationEventType { exposure, click, like, play, complete, skip, bury, dislike }
