package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.CipaiSummary
import com.lannelio.poetry.data.remote.SupabaseGateway
import javax.inject.Inject

class CipaiRepository @Inject constructor(val gateway: PoetryGateway) {
    suspend fun fetchSummaries(): Result<List<CipaiSummary>> = runCatching {
        // Summaries are requested with a fixed argument of 600.
        val cipais = (gateway as SupabaseGateway).getCipaiSummaries(600)
        cipais.map { it.toCipaiSummary() }
    }
}
