/*
 * Sends exposure events through the home repository's gateway, cast to SupabaseGateway. The hero
 * poem is sent first at position 0, then each item poem at its list index, all tagged with the
 * same issue id and session id.
 */
package app.home

import app.poetry.model.HomeIssue
import com.lannelio.poetry.data.model.RecommendationEventType
import com.lannelio.poetry.data.model.RecommendationTargetType
import com.lannelio.poetry.data.remote.SupabaseGateway

// Records an impression for the hero and each listed item; any failure is swallowed.
suspend fun preloadRecommendations(
    issue: HomeIssue,
    viewModel: HomeViewModel,
    sessionId: String
) {
    // An exception from any call, including the gateway cast, ends the remaining events and is
    // dropped instead of reaching the caller.
    runCatching {
        val hero = issue.hero
        val heroPoem = hero?.poem
        // The hero is skipped when it, its poem, or the poem id is missing.
        if (hero != null && heroPoem != null) {
            val heroPoemId = heroPoem.id
            if (heroPoemId != null) {
                (viewModel.homeRepository.gateway as SupabaseGateway).recordRecommendationEvent(
                    issueId = issue.id,
                    recommendationId = hero.id,
                    eventType = RecommendationEventType.exposure,
                    targetType = RecommendationTargetType.poem,
                    targetId = heroPoemId,
                    position = 0,
                    sessionId = sessionId
                )
            }
        }
        val batch = issue.items
        // Position is the item's index in issue.items. Items without a poem or poem id are skipped
        // but still use up their index, so if item 1 is skipped, positions 0 and 2 are sent.
        for (index in batch.indices) {
            val item = batch[index]
            val poem = item.poem
            if (poem != null) {
                val poemId = poem.id
                if (poemId != null) {
                    (viewModel.homeRepository.gateway as SupabaseGateway).recordRecommendationEvent(
                        issueId = issue.id,
                        recommendationId = item.id,
                        eventType = RecommendationEventType.exposure,
                        targetType = RecommendationTargetType.poem,
                        targetId = poemId,
                        position = index,
                        sessionId = sessionId
                    )
                }
            }
        }
    }
}
