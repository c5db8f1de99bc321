/*
 * Unchecked exception whose message property overrides RuntimeException's with the API error text.
 */
package app.api

class ApiException(override val message: String) : RuntimeException(message)
