/*
 * Fetches poem-heart history lists and period reports from an authenticated HTTP API and maps the
 * DTOs to app models. Both fetch methods run the same sequence. requireToken supplies a bearer
 * token, then the GET request is sent. checkStatus turns non-2xx codes into typed exceptions, and
 * only then is the body decoded. Request and decoding errors are rethrown as WrappedException, so
 * callers handle thrown exceptions rather than a Result.
 */
package app.poetry4

import app.api.PoetryApi
import app.logging.AppLog
import app.poetry.model.PeriodKind
import app.poetry.model.PoemHeartGoldenQuote
import app.poetry.model.PoemHeartHistoryEntry
import app.poetry.model.PoemHeartPeriod
import app.poetry.model.PoemHeartPoemRef
import app.poetry.model.PoemHeartPoet
import app.poetry.model.PoemHeartReport
import app.poetry.model.PoemHeartReportEnvelope
import app.poetry.model.ReportStats
import com.lannelio.poetry.data.model.PoemHeartHistoryEnvelopeDto
import com.lannelio.poetry.data.model.PoemHeartReportEnvelopeDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

class PoemHeartRepository(
    val webClient: PoetryApi,
    val authRepository: AuthRepository,
) {
    companion object {
        private const val TAG = "PoemHeartRepository"
    }

    /**
     * A 2xx code returns normally. 402 throws ProRequired and 401 throws NotSignedIn. Any other
     * code, for example 500, is logged and thrown as WrappedException with the message "HTTP 500".
     */
    fun HttpResponse.checkStatus() {
        when (status.value) {
            in 200..299 -> return
            HttpStatusCode.PaymentRequired.value -> throw ProRequired.INSTANCE
            HttpStatusCode.Unauthorized.value -> throw NotSignedIn.INSTANCE
            else -> {
                AppLog.log(TAG, "poem-heart HTTP ${status.value}")
                throw WrappedException("HTTP ${status.value}", null)
            }
        }
    }

    /**
     * A null, empty or whitespace-only token counts as signed out, so no request is sent without
     * credentials.
     */
    suspend fun requireToken(): String {
        return authRepository.currentAccessToken().takeIf { !it.isNullOrBlank() }
            ?: throw NotSignedIn.INSTANCE
    }

    /**
     * Returns the history entries for one period kind, sending kind.value as the "kind" query
     * parameter.
     */
    suspend fun fetchHistory(kind: PeriodKind): List<PoemHeartHistoryEntry> {
        val token = requireToken()
        @Suppress("TooGenericExceptionCaught")
        val response = try {
            webClient.client.get(webClient.resolveUrl("/api/v1/wish/poem-heart/history")) {
                parameter("kind", kind.value)
                headers { append(HttpHeaders.Authorization, "Bearer $token") }
            }
        } catch (e: Throwable) {
            throw WrappedException(e.message ?: "网络异常", e)
        }
        // The status is checked before decoding, so a 401 or 402 surfaces as its typed exception
        // rather than as a parse failure.
        response.checkStatus()

        @Suppress("TooGenericExceptionCaught")
        val envelope = try {
            response.body<PoemHeartHistoryEnvelopeDto>()
        } catch (e: Throwable) {
            throw WrappedException("解析失败", e)
        }
        // Each DTO maps to one entry, so an empty entries list yields an empty result; the
        // periodKind string is converted through PeriodKind.fromValue.
        return envelope.entries.map { dto ->
            PoemHeartHistoryEntry(
                periodKind = PeriodKind.fromValue(dto.periodKind),
                periodStart = dto.periodStart,
                periodEnd = dto.periodEnd,
                label = dto.label,
                hasReport = dto.hasReport,
                summaryPreview = dto.summaryPreview,
            )
        }
    }

    /**
     * Requests the report for one period kind, bearing the same token, status and error handling
     * as fetchHistory.
     */
    suspend fun fetchReport(kind: PeriodKind, periodStart: String?): PoemHeartReportEnvelope {
        val token = requireToken()
        @Suppress("TooGenericExceptionCaught")
        val response = try {
            webClient.client.get(webClient.resolveUrl("/api/v1/wish/poem-heart")) {
                parameter("kind", kind.value)
                // A null or blank periodStart leaves out the period_start parameter entirely, so
                // only kind is sent.
                if (!periodStart.isNullOrBlank()) parameter("period_start", periodStart)
                headers { append(HttpHeaders.Authorization, "Bearer $token") }
            }
        } catch (e: Throwable) {
            throw WrappedException(e.message ?: "网络异常", e)
        }
        response.checkStatus()

        @Suppress("TooGenericExceptionCaught")
        val dto = try {
            response.body<PoemHeartReportEnvelopeDto>()
        } catch (e: Throwable) {
            throw WrappedException("解析失败", e)
        }
        // Rebuilds the envelope field by field, and goldenQuote stays null when the DTO has none.
        // Stats are passed positionally in the order bookmarks, summons, poems, which must match
        // ReportStats' constructor order.
        return PoemHeartReportEnvelope(
            period = PoemHeartPeriod(
                kind = PeriodKind.fromValue(dto.period.kind),
                periodStart = dto.period.periodStart,
                periodEnd = dto.period.periodEnd,
                label = dto.period.label,
            ),
            cached = dto.cached,
            report = PoemHeartReport(
                readingReport = dto.report.readingReport,
                keywords = dto.report.keywords,
                favoritePoets = dto.report.favoritePoets.map {
                    PoemHeartPoet(poetId = it.poetId, name = it.name, count = it.count)
                },
                favoritePoems = dto.report.favoritePoems.map {
                    PoemHeartPoemRef(poemId = it.poemId, title = it.title, author = it.author)
                },
                goldenQuote = dto.report.goldenQuote?.let {
                    PoemHeartGoldenQuote(
                        text = it.text,
                        poemId = it.poemId,
                        title = it.title,
                        author = it.author,
                    )
                },
                summary = dto.report.summary,
                stats = ReportStats(dto.report.stats.bookmarks, dto.report.stats.summons, dto.report.stats.poems),
            ),
        )
    }
}
