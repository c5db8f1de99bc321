/*
 * Calls the Wish endpoints through the shared client held in PoetryApi, resolving each path with
 * resolveUrl and adding a bearer header through addAuthHeader when a token is given. The scenery,
 * history and playlist reads turn every failure or non-200 status into null or an empty result, so
 * callers cannot tell an error from no data. Energy state and image generation instead map HTTP
 * statuses to app exceptions, using parseError to pull a server message from the JSON body.
 * Feedback only reports success as a Boolean. The injected client and Json are the only state the
 * methods share.
 */
package com.lannelio.poetry.data.remote

import app.api.PoetryApi
import com.lannelio.poetry.data.model.WishEnergyStateDto
import com.lannelio.poetry.data.model.WishFeedbackRequest
import com.lannelio.poetry.data.model.WishImageRequest
import com.lannelio.poetry.data.model.WishImageResultDto
import com.lannelio.poetry.data.model.WishQuotaErrorPayload
import com.lannelio.poetry.data.model.WishSceneryDto
import app.poetry.model.Network as NetworkError
import app.poetry.model.ProviderUnavailable as ProviderUnavailableError
import app.poetry.model.QuotaExhausted as QuotaExhaustedError
import app.poetry.model.SummonException
import app.poetry.model.WishEnergyState
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class WishApiService(
    val webApiClient: PoetryApi,
    val json: Json
) {
    suspend fun fetchDailyScenery(
        timeOfDay: String?,
        weather: String?,
        authToken: String?
    ): WishSceneryDto? {
        // runCatching covers the request and the body decoding, so a network error or a malformed
        // body both end as null.
        return runCatching {
            val response = webApiClient.client.get(webApiClient.resolveUrl("/api/v1/wish/daily-scenery")) {
                addAuthHeader(this, authToken)
                // Null or blank filters are left out of the query rather than sent as empty
                // values.
                if (!timeOfDay.isNullOrBlank()) {
                    parameter("time_of_day", timeOfDay)
                }
                if (!weather.isNullOrBlank()) {
                    parameter("weather", weather)
                }
            }
            // Only exactly 200 counts, so a 204 or any other 2xx also yields null.
            if (response.status.value != 200) null else response.body<WishSceneryDto>()
        }.getOrNull()
    }

    suspend fun fetchSceneryHistory(
        limit: Int,
        authToken: String?
    ): com.lannelio.poetry.data.model.WishSceneryHistoryEnvelope {
        return runCatching {
            val response = webApiClient.client.get(webApiClient.resolveUrl("/api/v1/wish/scenery/history")) {
                addAuthHeader(this, authToken)
                // The limit is sent as given, with no clamping here.
                parameter("limit", limit)
            }
            if (response.status.value != 200) {
                com.lannelio.poetry.data.model.WishSceneryHistoryEnvelope()
            } else {
                response.body<com.lannelio.poetry.data.model.WishSceneryHistoryEnvelope>()
            }
        }.getOrElse { com.lannelio.poetry.data.model.WishSceneryHistoryEnvelope() }
    }

    suspend fun fetchSongPlaylist(
        authToken: String?
    ): List<com.lannelio.poetry.data.model.WishScenerySnapshotDto> {
        return runCatching {
            val response = webApiClient.client.get(webApiClient.resolveUrl("/api/v1/wish/song/playlist")) {
                addAuthHeader(this, authToken)
            }
            if (response.status.value != 200) {
                emptyList()
            } else {
                // The playlist entries are unwrapped from the envelope's data field.
                response.body<com.lannelio.poetry.data.model.WishSongPlaylistEnvelope>().data
            }
        }.getOrElse { emptyList() }
    }

    suspend fun fetchEnergyState(authToken: String?): WishEnergyStateDto? {
        // A missing token returns null without a request, the same result a 401 gives.
        if (authToken.isNullOrBlank()) {
            return null
        }
        val response = webApiClient.client.get(webApiClient.resolveUrl("/api/v1/wish/summon/state")) {
            addAuthHeader(this, authToken)
        }
        // 401 means no state, not an error; any other non-200 status throws NetworkError with the
        // server's message, or for example "HTTP 500" when none can be parsed.
        return when (val status = response.status.value) {
            200 -> response.body<WishEnergyStateDto?>()
            401 -> null
            else -> throw NetworkError(parseError(response) ?: "HTTP $status")
        }
    }

    suspend fun generateImage(
        request: WishImageRequest,
        authToken: String?
    ): WishImageResultDto {
        // A missing token throws the same SummonException.DEFAULT as a 401 reply, before any
        // request is made.
        if (authToken.isNullOrBlank()) {
            throw SummonException.DEFAULT
        }

        val response = webApiClient.client.post(webApiClient.resolveUrl("/api/v1/wish/summon/image")) {
            addAuthHeader(this, authToken)
            setBody(request)
        }

        // Unlike the reads, any status from 200 to 299 is accepted here.
        return when (response.status.value) {
            in 200..299 -> response.body<WishImageResultDto>()
            401 -> throw SummonException.DEFAULT
            402 -> {
                // If the quota payload can't be decoded, the call still throws
                // QuotaExhaustedError, but with a null energy state.
                val payload = runCatching { response.body<WishQuotaErrorPayload>() }.getOrNull()
                val energyState = payload?.energy?.let {
                    WishEnergyState(it.date, it.usedCount, it.maxCount, it.remaining, it.lastAction, it.lastResultPreview)
                }
                throw QuotaExhaustedError(energyState)
            }
            // A 503 prefers the server's message and otherwise uses a fixed fallback text.
            503 -> throw ProviderUnavailableError(parseError(response) ?: "Wish 的服务暂时不可用。")
            else -> throw NetworkError(parseError(response) ?: "HTTP ${response.status.value}")
        }
    }

    suspend fun submitFeedback(
        request: WishFeedbackRequest?,
        authToken: String?
    ): Boolean {
        // Any exception, including a failed serialization of the body, becomes false.
        return runCatching {
            val response = webApiClient.client.post(webApiClient.resolveUrl("/api/v1/wish/feedback/issue")) {
                addAuthHeader(this, authToken)
                setBody(request)
            }
            response.status.value in 200..299
        }.getOrDefault(false)
    }

    /**
     * Takes error first, then message; a failure to read or decode the body gives null, so callers
     * fall back to their own text.
     */
    suspend fun parseError(response: io.ktor.client.statement.HttpResponse): String? {
        return runCatching {
            val body = response.bodyAsText()
            val payload = json.decodeFromString(ErrorPayload.serializer(), body)
            payload.error ?: payload.message
        }.getOrNull()
    }

    /**
     * Both fields default to null, so a body that has only one of them still decodes.
     */
    @Serializable
    private data class ErrorPayload(
        val error: String? = null,
        val message: String? = null
    )


    companion object {
        /**
         * With a null or blank token no header is added and the request goes out without
         * authorization.
         */
        fun addAuthHeader(builder: HttpRequestBuilder, authToken: String?) {
            if (!authToken.isNullOrBlank()) {
                builder.headers {
                    append("Authorization", "Bearer $authToken")
                }
            }
        }
    }
}
