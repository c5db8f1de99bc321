package app.api

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

/**
 * Configures PoetryApi's client: JSON bodies read and written with the api's Json; a body is sent
 * as JSON unless its request says otherwise (its callers set a body with no content type).
 */
class HttpClientConfigurer(private val api: PoetryApi, private val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) { json(api.json) }
        config.defaultRequest { contentType(ContentType.Application.Json) }
        // With expectSuccess false, error statuses come back as responses instead of exceptions,
        // so callers must check the status.
        config.expectSuccess = false
    }
}
