/*
 * Wraps the gateway's collection, poem, API key, bookmark and profile calls and turns the
 * gateway's DTOs into app models. Every method is a suspend call inside runCatching, so any
 * exception thrown on the way comes back as Result.failure instead of propagating, including a
 * failed cast. All methods except createApiKey cast the shared gateway to SupabaseGateway, so they
 * can only succeed when the repository was built with that implementation. createApiKey passes the
 * uncast gateway to requestApiKey. The class holds no state besides the gateway, and its methods
 * need no particular call order.
 */
package app.poetry4

import app.pay.PoetryGateway
import com.lannelio.poetry.data.model.BookmarkTargetType
import app.poetry.model.ApiKeySummary
import app.poetry.model.CollectionSummary
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import app.poetry.ui3.requestApiKey
import com.lannelio.poetry.data.model.CreatedApiKey
import com.lannelio.poetry.data.remote.SupabaseGateway
import io.github.jan.supabase.auth.auth

class PoetryRepository(val gateway: PoetryGateway) {
    
    suspend fun listPoems(collectionId: String): Result<List<Poem>> {
        return runCatching {
            // Each DTO is converted by PoetryUiUtils.toPoem, and map keeps the gateway's order in
            // the resulting list.
            val dtos = (gateway as SupabaseGateway).getCollectionPoems(collectionId)
            dtos.map { PoetryUiUtils.toPoem(it) }
        }
    }

    suspend fun getCollections(userId: String): Result<List<CollectionSummary>> {
        return runCatching {
            val dtos = (gateway as SupabaseGateway).getUserCollections(userId)
            dtos.map { dto ->
                CollectionSummary(
                    id = dto.id,
                    name = dto.name,
                    description = dto.description,
                    coverUrl = dto.coverUrl,
                    poemsCount = dto.poemsCount,
                    isPublic = dto.isPublic
                )
            }
        }
    }

    suspend fun fetchCollection(
        userId: String,
        name: String,
        description: String?,
        isPublic: Boolean
    ): Result<CollectionSummary?> {
        return runCatching {
            val dto = (gateway as SupabaseGateway).createCollection(name, description, isPublic)
            // A null DTO from createCollection becomes a successful null result, not a failure.
            // Otherwise its fields are copied one to one into a CollectionSummary.
            dto?.let {
                CollectionSummary(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    coverUrl = it.coverUrl,
                    poemsCount = it.poemsCount,
                    isPublic = it.isPublic
                )
            }
        }
    }

    suspend fun updateCollection(id: String, name: String, description: String?, isPublic: Boolean): Result<Unit> {
        return runCatching {
            (gateway as SupabaseGateway).updateCollection(id, name, description, isPublic)
        }
    }

    suspend fun getApiKeys(userId: String): Result<List<ApiKeySummary>> {
        return runCatching {
            val dtos = (gateway as SupabaseGateway).getApiKeys(userId)
            // revoked is derived only from revokedAt. A key with a non-null revokedAt maps to
            // revoked = true, and one with a null revokedAt maps to false.
            dtos.map { dto ->
                ApiKeySummary(
                    id = dto.id,
                    name = dto.name,
                    keyPrefix = dto.keyPrefix,
                    scopes = dto.scopes,
                    lastUsedAt = dto.lastUsedAt,
                    expiresAt = dto.expiresAt,
                    revoked = dto.revokedAt != null,
                    totalRequests = dto.totalRequests,
                    createdAt = dto.createdAt
                )
            }
        }
    }

    suspend fun createApiKey(name: String, scopes: List<String>): Result<CreatedApiKey> {
        return runCatching {
            requestApiKey(gateway, name, scopes)
        }
    }

    suspend fun deleteApiKey(id: String): Result<Unit> {
        return runCatching {
            (gateway as SupabaseGateway).revokeApiKey(id)
        }
    }

    suspend fun getBookmarks(userId: String): Result<BookmarkBundle> {
        return runCatching {
            // Only at most 100 bookmarks are requested, so the bundle below can never hold more
            // than 100 ids in total.
            val all = (gateway as SupabaseGateway).getUserBookmarks(userId = userId, limit = 100)
            // 按 targetType 分组：POEM → poemIds，POST → postIds
            val poemIds = all.filter { it.targetType == BookmarkTargetType.POEM }.map { it.targetId }
            // For [POEM a, POST b, POEM c] this gives poemIds [a, c] and postIds [b]. A bookmark
            // whose target type is neither POEM nor POST lands in neither list.
            val postIds = all.filter { it.targetType == BookmarkTargetType.POST }.map { it.targetId }
            // Both id lists are passed as new ArrayList instances built from the filtered lists.
            BookmarkBundle(ArrayList(poemIds), ArrayList(postIds))
        }
    }

    /** The profile [userId] keeps, or null while they have kept none. */
    suspend fun getProfile(userId: String): Result<com.lannelio.poetry.data.model.MobileSessionProfile?> {
        return runCatching {
            (gateway as SupabaseGateway).getProfile(userId)
        }
    }

    /** The signed-in user's kept profile; null signed out or while they have kept none. */
    suspend fun loadMyProfile(): Result<com.lannelio.poetry.data.model.MobileSessionProfile?> {
        return runCatching {
            val gateway = gateway as SupabaseGateway
            // With no signed-in user, the let block is skipped and getProfile is never called, so
            // the result is a successful null. The local gateway shadows the property with its
            // cast form.
            gateway.supabase.auth.currentUserOrNull()?.id?.let { gateway.getProfile(it) }
        }
    }

    /** Keeps the nickname and bio (PoetryRepository.library.kt's changePassword: the same call). */
    suspend fun updateProfile(userId: String, displayName: String?, bio: String?): Result<Unit> {
        return runCatching {
            (gateway as SupabaseGateway).updateProfile(userId, displayName, bio)
        }
    }

    suspend fun uploadAvatar(userId: String, bytes: ByteArray, mimeType: String): Result<String> {
        return runCatching {
            (gateway as SupabaseGateway).uploadAvatar(bytes, mimeType)
        }
    }
}
