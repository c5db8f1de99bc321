/*
 * Service error for an unavailable provider, passing its detail to ServiceError.
 */
package app.poetry.model

data class ProviderUnavailable(val detail: String) : ServiceError(detail)
