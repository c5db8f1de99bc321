// Out of the build: PoetryRepository's calls other than the collections' and API keys' (PoetryRepository.kt), moved
// here verbatim. Their gateway calls and models (bookmarks by kind, poems by title,
// profile and avatar) belong to jobs that are not built yet.
package app.poetry4

import app.pay.BookmarkTargetType
import app.pay.PoetryGateway
import app.poetry4.BookmarkBundle
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.remote.SupabaseGateway

// PoetryRepository's other calls
class PoetryRepository(val gateway: PoetryGateway) {

    suspend fun getPoemsByTitles(titles: ArrayList<String>): Result<List<Poem>> {
        return runCatching {
            // An empty list returns at once without calling the gateway.
            if (titles.isNotEmpty()) {
                val poemsDto = (gateway as SupabaseGateway).getPoemsByTitles(titles)
                // 建立标题到 PoemDto 的映射以保持顺序
                val dtoMap = poemsDto.associateBy { it.title.lowercase() }
                // Output follows the order of titles; titles with no matching poem are dropped,
                // and a repeated title yields the same poem twice.
                titles.mapNotNull { title ->
                    dtoMap[title.lowercase()]?.let { PoetryUiUtils.toPoem(it) }
                }
            } else {
                emptyList()
            }
        }
    }

    suspend fun deleteCollection(id: String): Result<Unit> {
        return runCatching {
            (gateway as SupabaseGateway).deleteCollection(id)
        }
    }

    suspend fun changePassword(userId: String, oldPwd: String, newPwd: String): Result<Unit> {
        return runCatching {
            (gateway as SupabaseGateway).updateProfile(userId, oldPwd, newPwd)
        }
    }

    suspend fun uploadAvatar(userId: String, bytes: ByteArray, mimeType: String): Result<String> {
        return runCatching {
            (gateway as SupabaseGateway).uploadAvatar(bytes, mimeType)
        }
    }
}
