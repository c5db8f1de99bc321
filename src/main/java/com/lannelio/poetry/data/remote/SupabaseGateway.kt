package com.lannelio.poetry.data.remote

import com.lannelio.poetry.data.model.AgentDto
import com.lannelio.poetry.data.model.BookmarkDto
import com.lannelio.poetry.data.model.BookmarkTargetType
import com.lannelio.poetry.data.model.CollectionDto
import com.lannelio.poetry.data.model.HomeContextRequest
import com.lannelio.poetry.data.model.HomeDailyIssueDto
import com.lannelio.poetry.data.model.HomeDailyRecommendationDto
import com.lannelio.poetry.data.model.HomeFeaturedPoetsRequest
import com.lannelio.poetry.data.model.HomeFeaturedPoetsResponse
import com.lannelio.poetry.data.model.HomeTodayThemeDto
import com.lannelio.poetry.data.model.PoemDto
import com.lannelio.poetry.data.model.PoetDto
import com.lannelio.poetry.data.model.RecommendationEventType
import com.lannelio.poetry.data.model.RecommendationTargetType
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.PostgrestRequestBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The app's data in the Supabase project: its tables through the REST data API and its
 * functions through RPC. Every repository reads and writes through here.
 */
class SupabaseGateway(
    val supabase: SupabaseClient,
    val json: Json,
) {
    // ── Home: the daily issue, today's theme, recommendations ─────────────────

    /** RPC get_home_daily_issue: the issue of [date] (yyyy-MM-dd), today's when null. */
    suspend fun getHomeDailyIssue(date: String?): HomeDailyIssueDto =
        callRpc("get_home_daily_issue", json.encodeToJsonElement(HomeIssueParams(requestedDate = date)).jsonObject)

    /** RPC get_home_today_theme: a theme over the poems [picks] (their ids) for [context]. */
    suspend fun getHomeTodayTheme(picks: List<String>, context: HomeContextRequest): HomeTodayThemeDto? =
        callRpc("get_home_today_theme", buildJsonObject {
            put("poem_ids", json.encodeToJsonElement(picks))
            put("context", json.encodeToJsonElement(context))
        })

    /** RPC get_home_recommendations: the close reading, theme and poet of [date] for [context]. */
    suspend fun getHomeRecommendations(context: HomeContextRequest, date: String?): HomeDailyRecommendationDto? =
        callRpc("get_home_recommendations", buildJsonObject {
            put("context", json.encodeToJsonElement(context))
            put("requested_date", date)
        })

    /** RPC get_home_featured_poets: why each of [poetIds] suits [context]. */
    suspend fun getHomeFeaturedPoets(poetIds: List<String>, context: HomeContextRequest): HomeFeaturedPoetsResponse =
        callRpc("get_home_featured_poets", json.encodeToJsonElement(HomeFeaturedPoetsRequest(context, poetIds)).jsonObject)

    /** Adds a row to the recommendation_events table. */
    suspend fun recordRecommendationEvent(
        issueId: String,
        recommendationId: String,
        eventType: RecommendationEventType,
        targetType: RecommendationTargetType,
        targetId: String,
        position: Int,
        sessionId: String,
    ) {
        supabase.from("recommendation_events").insert(buildJsonObject {
            put("issue_id", issueId)
            put("recommendation_id", recommendationId)
            put("event_type", eventType.name)
            put("target_type", targetType.name)
            put("target_id", targetId)
            put("position", position)
            put("session_id", sessionId)
        })
    }

    /** Calls the function [name] with [parameters] and decodes its answer with [json]. */
    private suspend inline fun <reified T> callRpc(name: String, parameters: JsonObject): T =
        json.decodeFromString(supabase.postgrest.rpc(name, parameters).data)

    // ── Search and explore ─────────────────────────────────────────────────────

    /** Poems whose title, poet or text holds [query], the most popular first. */
    suspend fun searchPoems(limit: Int, query: String): List<PoemDto> = select("poems") {
        filter {
            or {
                ilike("title", "%$query%")
                ilike("author_name", "%$query%")
                ilike("content", "%$query%")
            }
        }
        order("popularity", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** Poets whose name holds [query], those with the most poems first. */
    suspend fun searchPoets(limit: Int, query: String): List<PoetDto> = select("poets") {
        filter { ilike("name", "%$query%") }
        order("poems_count", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** Agents whose name or slug holds [query], the most followed first. */
    suspend fun searchAgents(limit: Int, query: String): List<AgentDto> = select("agents") {
        filter {
            or {
                ilike("name", "%$query%")
                ilike("slug", "%$query%")
            }
        }
        order("followers_count", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** The [limit] poets with the most poems. */
    suspend fun getTopPoets(limit: Int): List<PoetDto> = select("poets") {
        order("poems_count", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** The [limit] most popular poems. */
    suspend fun getHotPoems(limit: Int): List<PoemDto> = select("poems") {
        order("popularity", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** The [limit] poems read most now: the table's popularity, highest first. */
    suspend fun getTrendingPoems(limit: Int): List<PoemDto> = select("poems") {
        order("popularity", Order.DESCENDING)
        limit(limit.toLong())
    }

    // ── Poems, bookmarks and collections ──────────────────────────────────────

    /** The poem [poemId], or null when there is none. */
    suspend fun getPoemById(poemId: String): PoemDto? = select<PoemDto>("poems") {
        filter { eq("id", poemId) }
        limit(1)
    }.firstOrNull()

    /** The poems of the poet [authorId], the most popular first, from [offset]. */
    suspend fun getPoemsByAuthor(offset: Int, limit: Int, authorId: String): List<PoemDto> = select("poems") {
        filter { eq("author_id", authorId) }
        order("popularity", Order.DESCENDING)
        range(offset.toLong(), (offset + limit - 1).toLong())
    }

    /** The poems that carry [emotionTag] among their theme, emotion or scene tags, the most popular first. */
    suspend fun getPoemsByTags(offset: Int, limit: Int, emotionTag: String): List<PoemDto> = select("poems") {
        filter {
            or {
                contains("theme_tags", listOf(emotionTag))
                contains("emotion_tags", listOf(emotionTag))
                contains("scene_tags", listOf(emotionTag))
            }
        }
        order("popularity", Order.DESCENDING)
        range(offset.toLong(), (offset + limit - 1).toLong())
    }

    /**
     * Bookmarks [targetId] for the signed-in user, kept in [collectionId] when one is given (one
     * bookmark a target), or takes the bookmark off.
     */
    suspend fun setBookmark(targetId: String, targetType: BookmarkTargetType, bookmarked: Boolean, collectionId: String? = null) {
        val userId = supabase.auth.currentUserOrNull()?.id
        if (bookmarked) {
            supabase.from("bookmarks").upsert(buildJsonObject {
                put("user_id", userId)
                put("target_type", targetType.name)
                put("target_id", targetId)
                put("collection_id", collectionId)
            }) { onConflict = "user_id,target_type,target_id" }
        } else {
            supabase.from("bookmarks").delete {
                filter {
                    eq("user_id", userId.orEmpty())
                    eq("target_type", targetType.name)
                    eq("target_id", targetId)
                }
            }
        }
    }

    /** The collections of [userId], oldest first, each with the number of poems kept in it. */
    suspend fun getUserCollections(userId: String): List<CollectionDto> {
        val collections = select<CollectionDto>("collections") {
            filter { eq("user_id", userId) }
            order("created_at", Order.ASCENDING)
        }
        val counts = select<BookmarkDto>("bookmarks") {
            filter {
                eq("user_id", userId)
                eq("target_type", BookmarkTargetType.POEM.name)
            }
        }.groupingBy { it.collectionId }.eachCount()
        return collections.map { it.copy(poemsCount = counts[it.id] ?: 0) }
    }

    /** Adds a collection for the signed-in user and returns it as stored. */
    suspend fun createCollection(name: String, description: String?, isPublic: Boolean): CollectionDto? {
        val stored = supabase.from("collections").insert(buildJsonObject {
            put("user_id", supabase.auth.currentUserOrNull()?.id)
            put("name", name)
            put("description", description)
            put("is_public", isPublic)
        }) { select() }
        return json.decodeFromString<List<CollectionDto>>(stored.data).firstOrNull()
    }

    /** Renames the collection [id] and sets its description and whether it is public. */
    suspend fun updateCollection(id: String, name: String, description: String?, isPublic: Boolean) {
        supabase.from("collections").update(buildJsonObject {
            put("name", name)
            put("description", description)
            put("is_public", isPublic)
        }) { filter { eq("id", id) } }
    }

    /** The poems kept in the collection [collectionId], in the order they were added. */
    suspend fun getCollectionPoems(collectionId: String): List<PoemDto> {
        val ids = select<BookmarkDto>("bookmarks") {
            filter {
                eq("collection_id", collectionId)
                eq("target_type", BookmarkTargetType.POEM.name)
            }
            order("created_at", Order.ASCENDING)
        }.map { it.targetId }
        if (ids.isEmpty()) return emptyList()
        val poems = select<PoemDto>("poems") { filter { isIn("id", ids) } }.associateBy { it.id }
        return ids.mapNotNull { poems[it] }
    }

    /** Reads the rows of [table] that [request] filters, orders and pages, decoded with [json]. */
    private suspend inline fun <reified T> select(table: String, noinline request: PostgrestRequestBuilder.() -> Unit): List<T> =
        json.decodeFromString(supabase.from(table).select(request = request).data)
}
