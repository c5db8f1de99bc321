/*
 * Service error for a network failure, passing its detail to ServiceError.
 */
package app.poetry.model

data class Network(val detail: String) : ServiceError(detail)
