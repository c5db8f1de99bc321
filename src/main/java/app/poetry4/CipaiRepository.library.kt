package app.poetry4

import app.pay.PoetryGateway
import com.lannelio.poetry.data.remote.SupabaseGateway

// CipaiRepository's detail lookup, moved out of CipaiRepository.kt until the cipai detail is built
// (getCipaiDetail, CipaiDetailPayload and toCipaiDetail are still missing).
class CipaiRepository(val gateway: PoetryGateway) {
    suspend fun fetchDetail(page: Int, size: Int, name: String): Result<CipaiDetailPayload?> = runCatching {
        // The cast throws ClassCastException for any other gateway type, which runCatching turns
        // into a failed Result.
        val detail = (gateway as SupabaseGateway).getCipaiDetail(page, size, name)
        detail?.toCipaiDetail()
    }

}
