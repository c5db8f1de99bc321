/*
 * Function object that casts its scope to HeadersBuilder and appends an Authorization header of
 * "Bearer " plus value; kinds 0 and 1 do the same.
 */
package app.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class RequestConfigurer(val value: String, val kind: Int) : (Any) -> Unit {
    /**
     * Kinds 0 and 1 expect a HeadersBuilder; the SchemaBuilder kinds stand in
     * RequestConfigurer.library.kt.
     */
    override fun invoke(scope: Any) {
        // Any other kind matches no branch and does nothing, and the scope is then never cast.
        when (kind) {
            0 -> {
                (scope as HeadersBuilder).append(HttpHeaders.Authorization, "Bearer $value")
            }
            1 -> {
                (scope as HeadersBuilder).append(HttpHeaders.Authorization, "Bearer $value")
            }
        }
    }
}
