/*
 * Loads cipai summaries and single cipai details through the injected gateway cast to
 * SupabaseGateway, then maps them to app models; a failed cast or call becomes a failed Result
 * instead of throwing.
 */
package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.CipaiSummary
import com.lannelio.poetry.data.remote.SupabaseGateway
import javax.inject.Inject

class CipaiRepository @Inject constructor(val gateway: PoetryGateway) {
    suspend fun fetchSummaries(): Result<List<CipaiSummary>> = runCatching {
        (gateway as SupabaseGateway).getCipaiSummaries(600).map { it.toCipaiSummary() }
    }

    suspend fun fetchDetail(page: Int, size: Int, name: String): Result<CipaiDetailPayload?> = runCatching {
        (gateway as SupabaseGateway).getCipaiDetail(page, size, name)?.toCipaiDetail()
    }
}
