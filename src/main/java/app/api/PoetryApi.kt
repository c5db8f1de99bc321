/*
 * Holds a JSON codec, a base URL with trailing slashes trimmed, and an OkHttp-based Ktor client.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.json.Json

class PoetryApi(val json: Json) {
    val baseUrl = BackendSettings.host("https://www.poem-host.example").trimEnd('/')

    val client = HttpClient(OkHttp, HttpClientConfigurer(this, kind = 0))

    /**
     * A case-sensitive "http" prefix keeps absolute URLs; otherwise "/poems" becomes
     * "$baseUrl/poems" with exactly one slash.
     */
    fun resolveUrl(url: String): String =
        if (url.startsWith("http", ignoreCase = false)) url else "$baseUrl/${url.trimStart('/')}"
}
