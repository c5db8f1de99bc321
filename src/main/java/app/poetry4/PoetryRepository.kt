package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.ApiKeySummary
import app.poetry.model.CollectionSummary
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import app.poetry.ui3.requestApiKey
import com.lannelio.poetry.data.model.CreatedApiKey
import com.lannelio.poetry.data.remote.SupabaseGateway

/**
 * Each method wraps its gateway call in runCatching, so any thrown exception, including a failed
 * cast of gateway to SupabaseGateway, comes back as a failed Result instead of propagating.
 */
class PoetryRepository(val gateway: PoetryGateway) {
    
    suspend fun listPoems(collectionId: String): Result<List<Poem>> {
        return runCatching {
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
            // A null result from the gateway becomes a successful Result holding null, not a
            // failure.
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
            // Each summary takes its fields directly from the matching dto; nothing is filtered or
            // reordered.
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
            // Unlike the other methods, the gateway is passed through uncast.
            requestApiKey(gateway, name, scopes)
        }
    }

    suspend fun deleteApiKey(id: String): Result<Unit> {
        return runCatching {
            (gateway as SupabaseGateway).revokeApiKey(id)
        }
    }
}
