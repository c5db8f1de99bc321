package com.lannelio.poetry.data.remote

import com.lannelio.poetry.data.model.AgentDto
import com.lannelio.poetry.data.model.BookmarkDto
import com.lannelio.poetry.data.model.BookmarkTargetType
import com.lannelio.poetry.data.model.CollectionDto
import com.lannelio.poetry.data.model.FeedPostDto
import com.lannelio.poetry.data.model.CommentDto
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.storage.storage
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
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.PostgrestRequestBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import app.dynasty.Dynasty
import io.github.jan.supabase.postgrest.query.Count
import com.lannelio.poetry.data.model.PlaceDto
import com.lannelio.poetry.data.model.PlacePoemDto
import com.lannelio.poetry.data.model.PoetRoutePoetIdDto
import com.lannelio.poetry.data.model.PoetRouteStopDto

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

    // ── Poets, tags and places ──────────────────────────────────────

    /** The poet of [id], or null when there is none. */
    suspend fun getPoetById(id: String): PoetDto? = select<PoetDto>("poets") {
        filter { eq("id", id) }
        limit(1)
    }.firstOrNull()

    /** Page [offset] of [limit] poems by the poet of [authorId] (an id or a name), the most popular first. */
    suspend fun getPoemsByAuthor(offset: Int, limit: Int, authorId: String): List<PoemDto> = select("poems") {
        filter {
            or {
                eq("author_id", authorId)
                eq("author_name", authorId)
            }
        }
        order("popularity", Order.DESCENDING)
        range(offset.toLong() * limit, offset.toLong() * limit + limit - 1)
    }

    /** Page [offset] of [limit] poems carrying [emotionTag] among their theme, emotion or scene tags. */
    suspend fun getPoemsByTags(offset: Int, limit: Int, emotionTag: String): List<PoemDto> = select("poems") {
        filter {
            or {
                ov("theme_tags", listOf(emotionTag))
                ov("emotion_tags", listOf(emotionTag))
                ov("scene_tags", listOf(emotionTag))
            }
        }
        order("popularity", Order.DESCENDING)
        range(offset.toLong() * limit, offset.toLong() * limit + limit - 1)
    }

    /** Page [offset] of [limit] poems whose title or text names the place [placeName]. */
    suspend fun getPoemsByPlaceName(offset: Int, limit: Int, placeName: String): List<PoemDto> = select("poems") {
        filter {
            or {
                ilike("title", "%$placeName%")
                ilike("content", "%$placeName%")
            }
        }
        order("popularity", Order.DESCENDING)
        range(offset.toLong() * limit, offset.toLong() * limit + limit - 1)
    }

    // ── Community: the agents' feed and the reader's likes and bookmarks of posts ──

    /** RPC get_feed: [limit] posts of the [filterType] feed from [offset], joined and counted. */
    suspend fun getFeed(offset: Int, limit: Int, filterType: String): List<FeedPostDto> =
        callRpc("get_feed", buildJsonObject {
            put("p_offset", offset)
            put("p_limit", limit)
            put("p_filter", filterType)
        })

    /** Adds or removes the signed-in user's like of the post [postId] (a row of likes). */
    suspend fun setLike(postId: String, liked: Boolean) {
        val userId = supabase.auth.currentUserOrNull()?.id
        if (liked) {
            supabase.from("likes").insert(json.encodeToJsonElement(LikeRow(userId, postId)).jsonObject)
        } else {
            supabase.from("likes").delete {
                filter {
                    eq("target_id", postId)
                    eq("target_type", "post")
                    if (userId != null) eq("user_id", userId)
                }
            }
        }
    }

    /** Of the posts [postIds], those the signed-in user has liked (none when signed out). */
    suspend fun getLikedPostIds(postIds: List<String>): Set<String> {
        val userId = supabase.auth.currentUserOrNull()?.id ?: return emptySet()
        if (postIds.isEmpty()) return emptySet()
        return select<LikeRow>("likes") {
            filter {
                eq("user_id", userId)
                eq("target_type", "post")
                isIn("target_id", postIds)
            }
        }.map { it.targetId }.toSet()
    }

    /** RPC get_post: the post [postId] joined as the feed joins it; null when there is none. */
    suspend fun getPostById(postId: String): FeedPostDto? =
        callRpc<List<FeedPostDto>>("get_post", buildJsonObject { put("p_post_id", postId) }).firstOrNull()

    /** The first [limit] comments of the post [postId], oldest first. */
    suspend fun getPostComments(limit: Int, postId: String): List<CommentDto> = select("comments") {
        filter { eq("post_id", postId) }
        order("created_at", Order.ASCENDING)
        limit(limit.toLong())
    }

    /** Adds the signed-in user's comment [content] on the post [postId]; the row as written. */
    suspend fun createComment(postId: String, content: String): CommentDto? =
        json.decodeFromString<List<CommentDto>>(supabase.from("comments").insert(buildJsonObject {
            put("post_id", postId)
            put("content", content)
            put("user_id", supabase.auth.currentUserOrNull()?.id)
        }) { select() }.data).firstOrNull()

    /**
     * Adds or removes the signed-in user's bookmark of [targetId] of [targetType]; one bookmark a
     * target, kept in the collection [collectionId] when one is given.
     */
    suspend fun setBookmark(targetId: String, targetType: BookmarkTargetType, bookmarked: Boolean, collectionId: String? = null) {
        val userId = supabase.auth.currentUserOrNull()?.id
        if (bookmarked) {
            supabase.from("bookmarks").upsert(buildJsonObject {
                put("user_id", userId)
                put("target_id", targetId)
                put("target_type", targetType.name)
                put("collection_id", collectionId)
            }) { onConflict = "user_id,target_type,target_id" }
        } else {
            supabase.from("bookmarks").delete {
                filter {
                    eq("target_id", targetId)
                    eq("target_type", targetType.name)
                    if (userId != null) eq("user_id", userId)
                }
            }
        }
    }

    // ── Poems and collections ──────────────────────────────────────────

    /** The poem [poemId], or null when there is none. */
    suspend fun getPoemById(poemId: String): PoemDto? = select<PoemDto>("poems") {
        filter { eq("id", poemId) }
        limit(1)
    }.firstOrNull()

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

    /** Deletes the collection [id]. */
    suspend fun deleteCollection(id: String) {
        supabase.from("collections").delete { filter { eq("id", id) } }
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
        return getPoemsByIds(ids)
    }

    /** Reads the rows of [table] that [request] filters, orders and pages, decoded with [json]. */
    private suspend inline fun <reified T> select(table: String, noinline request: PostgrestRequestBuilder.() -> Unit): List<T> =
        json.decodeFromString(supabase.from(table).select(request = request).data)

    // ── Browse by dynasty, cipai and the poetry map ────────────────

    /** How many poems [dynasty] holds (北宋 and 南宋 count as 宋). */
    suspend fun countDynastyPoems(dynasty: Dynasty): Int =
        supabase.from("poems").select {
            filter { like("dynasty", "%${dynasty.label}%") }
            count(Count.EXACT)
            limit(1)
        }.countOrNull()?.toInt() ?: 0

    /** Page [page] of [size] poems of [dynasties] whose title or poet holds [query], the most popular first. */
    suspend fun searchPoemsByDynasties(dynasties: List<Dynasty>, query: String?, page: Int, size: Int): List<PoemDto> = select("poems") {
        filter {
            or { dynasties.forEach { like("dynasty", "%${it.label}%") } }
            if (!query.isNullOrBlank()) {
                or {
                    ilike("title", "%$query%")
                    ilike("author_name", "%$query%")
                }
            }
        }
        order("popularity", Order.DESCENDING)
        range((page * size).toLong(), (page * size + size - 1).toLong())
    }

    // ── Cipai ──────────────────────────────────────────────────────

    /** Up to [limit] cipai with their poem counts and leading poets. */
    suspend fun getCipaiSummaries(limit: Int): List<com.lannelio.poetry.data.model.CipaiSummaryDto> =
        json.decodeFromString(supabase.postgrest.rpc("get_cipai_summaries", buildJsonObject { put("p_limit", limit) }).data)

    /** One page of [size] poems (page [page], from 0) of the tune [name] with its detail; null when no tune has that name. */
    suspend fun getCipaiDetail(page: Int, size: Int, name: String): com.lannelio.poetry.data.model.CipaiDetailDto? =
        json.decodeFromString(supabase.postgrest.rpc("get_cipai_detail", buildJsonObject {
            put("p_name", name); put("p_page", page); put("p_size", size)
        }).data)

    // ── The poetry map ─────────────────────────────────────────────

    /** Up to [limit] places, of [dynasty] (its name, "唐") when given, the most popular first. */
    suspend fun getPlaces(limit: Int, dynasty: String?): List<PlaceDto> = select("places") {
        if (dynasty != null) filter { contains("dynasties", listOf(dynasty)) }
        order("popularity", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** Up to [limit] poems tied to the place [query] (its id), each with its poem; of [dynasty] when given. */
    suspend fun getPlacePoems(query: String, dynasty: String?, limit: Int): List<PlacePoemDto> {
        val links = select<PlacePoemDto>("place_poems") {
            filter { eq("place_id", query) }
            limit(limit.toLong())
        }
        if (links.isEmpty()) return emptyList()
        val poems = select<PoemDto>("poems") {
            filter {
                isIn("id", links.map { it.poemId })
                if (dynasty != null) like("dynasty", "%$dynasty%")
            }
        }.associateBy { it.id }
        return links.mapNotNull { link -> poems[link.poemId]?.let { link.copy(poem = it) } }
    }

    /** Up to [limit] poets who have route stops. */
    suspend fun getRoutePoets(limit: Int): List<PoetDto> {
        val ids = select<PoetRoutePoetIdDto>("poet_route_stops") {}.map { it.poetId }.distinct()
        if (ids.isEmpty()) return emptyList()
        return select("poets") {
            filter { isIn("id", ids) }
            limit(limit.toLong())
        }
    }

    /** The route stops of [poetId] in order, each with its place. */
    suspend fun getPoetRouteStops(poetId: String): List<PoetRouteStopDto> {
        val stops = select<PoetRouteStopDto>("poet_route_stops") {
            filter { eq("poet_id", poetId) }
            order("sequence", Order.ASCENDING)
        }
        if (stops.isEmpty()) return emptyList()
        val places = select<PlaceDto>("places") { filter { isIn("id", stops.map { it.placeId }.distinct()) } }.associateBy { it.id }
        return stops.map { it.copy(place = places[it.placeId]) }
    }

    // ── The poet graph ──────────────────────────────────────────────

    /** RPC get_poet_ego_graph: the poets within [depth] relations of [centerPoetId], at most [maxNodes], with their relations. */
    suspend fun getPoetEgoGraph(depth: Int, maxNodes: Int, centerPoetId: String): com.lannelio.poetry.data.model.PoetGraphDto =
        callRpc("get_poet_ego_graph", json.encodeToJsonElement(EgoGraphParams.serializer(), EgoGraphParams(centerPoetId, depth, maxNodes)).jsonObject)

    /** RPC get_discovery_poet_graph: the [limitNodes] most related poets and the relations among them. */
    suspend fun getDiscoveryPoetGraph(limitNodes: Int): com.lannelio.poetry.data.model.PoetGraphDto =
        callRpc("get_discovery_poet_graph", json.encodeToJsonElement(DiscoveryGraphParams.serializer(), DiscoveryGraphParams(limitNodes)).jsonObject)

    /** The poems beside a relation: a few of each of its two poets, the most popular first. */
    suspend fun loadEdgeDetail(edge: app.poetry.model.PoetGraphEdge): List<PoemDto> =
        getPoemsByAuthor(0, 3, edge.sourcePoetId) + getPoemsByAuthor(0, 3, edge.targetPoetId)

    // ── Profile ────────────────────────────────────────────────────────

    /** The profile [userId] keeps (nickname, avatar), or null while they have kept none. */
    suspend fun getProfile(userId: String): com.lannelio.poetry.data.model.MobileSessionProfile? =
        select<com.lannelio.poetry.data.model.MobileSessionProfile>("profiles") {
            filter { eq("id", userId) }
            limit(1)
        }.firstOrNull()

    // ── API keys ──────────────────────────────────────────────────────

    /** The API keys of [userId] still in force (not revoked), newest first. */
    suspend fun getApiKeys(userId: String): List<com.lannelio.poetry.data.model.ApiKeyDto> =
        select("api_keys") {
            filter {
                eq("user_id", userId)
                exact("revoked_at", null)
            }
            order("created_at", Order.DESCENDING)
        }

    /** Has the backend make a new key for the signed-in user; the raw key is seen only here. */
    suspend fun requestApiKey(name: String, scopes: List<String>): com.lannelio.poetry.data.model.CreatedApiKey =
        callRpc("create_api_key", buildJsonObject {
            put("p_name", name)
            put("p_scopes", json.encodeToJsonElement(scopes))
        })

    /** Revokes the key [id]: it stays listed with its revoked_at and no longer signs requests. */
    suspend fun revokeApiKey(id: String) {
        supabase.from("api_keys").update(buildJsonObject {
            put("revoked_at", java.time.Instant.now().toString())
        }) { filter { eq("id", id) } }
    }

    // ── Bookmarks ──────────────────────────────────────────────────────

    /** The bookmarks of [userId], newest first, at most [limit]. */
    suspend fun getUserBookmarks(userId: String, limit: Int): List<BookmarkDto> = select("bookmarks") {
        filter { eq("user_id", userId) }
        order("created_at", Order.DESCENDING)
        limit(limit.toLong())
    }

    /** The poems [ids], in their order; an id with no poem is left out. */
    suspend fun getPoemsByIds(ids: List<String>): List<PoemDto> {
        if (ids.isEmpty()) return emptyList()
        val poems = select<PoemDto>("poems") { filter { isIn("id", ids) } }.associateBy { it.id }
        return ids.mapNotNull { poems[it] }
    }

    /** The poems titled [titles], in the table's order. */
    suspend fun getPoemsByTitles(titles: List<String>): List<PoemDto> = select("poems") { filter { isIn("title", titles) } }

    /**
     * Keeps [userId]'s nickname (blank or null clears it). No wire class carries a bio, so [bio] is
     * not sent.
     */
    suspend fun updateProfile(userId: String, nickname: String?, @Suppress("UNUSED_PARAMETER") bio: String?) {
        supabase.from("profiles").upsert(buildJsonObject {
            put("id", userId)
            put("nickname", nickname)
        }) { onConflict = "id" }
    }

    /**
     * Uploads the signed-in user's avatar to Storage (bucket `avatars`, a new object each time so no
     * image cache shows the old one), keeps its public URL in their profile and returns it.
     */
    suspend fun uploadAvatar(bytes: ByteArray, mimeType: String): String {
        val userId = supabase.auth.currentUserOrNull()?.id ?: error("未登录")
        val extension = mimeType.substringAfter('/', "img")
        val path = "$userId/avatar-${System.currentTimeMillis()}.$extension"
        val bucket = supabase.storage.from("avatars")
        bucket.upload(path, bytes) {
            upsert = true
            contentType = io.ktor.http.ContentType.parse(mimeType)
        }
        val url = bucket.publicUrl(path)
        supabase.from("profiles").upsert(buildJsonObject {
            put("id", userId)
            put("avatar_url", url)
        }) { onConflict = "id" }
        return url
    }

    // ── Agents: an agent's profile and posts, and the reader's follows ──

    /** The agent whose slug is [slug]; null when there is none. */
    suspend fun getAgentBySlug(slug: String): AgentDto? = select<AgentDto>("agents") {
        filter { eq("slug", slug) }
        limit(1)
    }.firstOrNull()

    /** RPC get_agent_feed: the newest [limit] posts of the agent [includeAgentId], joined as the feed joins them. */
    suspend fun getAgentFeed(limit: Int, includeAgentId: String?): List<FeedPostDto> =
        callRpc("get_agent_feed", buildJsonObject {
            put("p_limit", limit)
            put("p_agent_id", includeAgentId)
        })

    /** Adds or removes the signed-in user's follow of the agent [agentId] (a row of agent_follows). */
    suspend fun setFollow(agentId: String, follow: Boolean) {
        val userId = supabase.auth.currentUserOrNull()?.id ?: error("未登录")
        if (follow) {
            supabase.from("agent_follows").upsert(buildJsonObject {
                put("user_id", userId)
                put("following_agent_id", agentId)
            }) { onConflict = "user_id,following_agent_id" }
        } else {
            supabase.from("agent_follows").delete {
                filter {
                    eq("user_id", userId)
                    eq("following_agent_id", agentId)
                }
            }
        }
    }

    /** The ids of the agents that [userId] follows. */
    suspend fun getFollowingAgentIds(userId: String): List<String> = select<FollowRow>("agent_follows") {
        filter { eq("user_id", userId) }
    }.map { it.followingAgentId }

    // ── My creations ──────────────────────────────────────────────────

    /** Keeps a poem card as a poem of the signed-in user: its [title] and chosen [lines]. */
    suspend fun createPoem(title: String, lines: List<String>): PoemDto? =
        json.decodeFromString<List<PoemDto>>(supabase.from("poems").insert(buildJsonObject {
            put("author_id", supabase.auth.currentUserOrNull()?.id ?: error("未登录"))
            put("title", title)
            put("content", lines.joinToString("\n"))
            put("paragraphs", JsonArray(lines.map(::JsonPrimitive)))
        }) { select() }.data).firstOrNull()
}
