package app.net

import app.api.ApiException
import com.lannelio.poetry.data.remote.ErrorPayload
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

/**
 * Unknown keys are ignored, so an error body with extra fields still decodes.
 */
private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * Returns [response] when its status is 2xx; otherwise throws ApiException with the message the
 * API's error body gives (`message`, else `error`), or "HTTP <status>" when it gives none.
 */
suspend fun ensureSuccess(response: HttpResponse): HttpResponse {
    val status = response.status.value
    if (status in 200..299) return response
    // A body that cannot be read or decoded gives a null payload, and blank fields are skipped, so
    // a 503 with an HTML body throws "HTTP 503".
    val payload = runCatching { errorJson.decodeFromString(ErrorPayload.serializer(), response.bodyAsText()) }.getOrNull()
    throw ApiException(payload?.message?.takeIf { it.isNotBlank() } ?: payload?.error?.takeIf { it.isNotBlank() } ?: "HTTP $status")
}
