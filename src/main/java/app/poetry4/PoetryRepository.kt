package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.CollectionSummary
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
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

    /** The profile [userId] keeps, or null while they have kept none. */
    suspend fun getProfile(userId: String): Result<com.lannelio.poetry.data.model.MobileSessionProfile?> {
        return runCatching {
            (gateway as SupabaseGateway).getProfile(userId)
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
