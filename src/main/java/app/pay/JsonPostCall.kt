/*
 * Sends a JSON POST body to a path on the backend host and decodes the reply with the given
 * serializer, using the gateway's Json configuration. The work runs on the IO dispatcher, and the
 * finally block disconnects the connection whether the call returns or throws.
 */
package app.pay

import app.api.BackendSettings
import com.lannelio.poetry.data.remote.SupabaseGateway
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer

internal class JsonPostCall(private val path: String, private val token: String?, private val body: String, private val responseParser: SupabaseGateway, private val serializer: KSerializer<*>) {
    // Posts the JSON body; a non-2xx status or an undecodable reply gives null.
    suspend fun call(): Any? = withContext(Dispatchers.IO) {
        // The path is joined to the host string with no separator added, so it must supply its own
        // leading slash.
        val url = URL(BackendSettings.host("https://www.poetry-backend.example") + path)
        val connection = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            connectTimeout = 15_000
            readTimeout = 30_000
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept", "application/json")
            if (!token.isNullOrBlank()) {
                setRequestProperty("Authorization", "Bearer $token")
            }
        }
        try {
            // The body is encoded as UTF-8, and the stream is closed before the response code is
            // read.
            connection.outputStream.use { os ->
                os.write(body.toByteArray())
            }
            val status = connection.responseCode
            if (status !in 200..299) return@withContext null
            val responseText = connection.inputStream.bufferedReader().use { it.readText() }
            // Only decoding errors become null here; I/O exceptions from writing or reading the
            // connection are not caught and reach the caller.
            runCatching {
                responseParser.json.decodeFromString(serializer, responseText)
            }.getOrNull()
        } finally {
            connection.disconnect()
        }
    }
}
