package app.poetry.model

/** A redacted view of an API key. */
data class ApiKeySummary(
    val id: String,
    val name: String,
    val keyPrefix: String,
    val scopes: List<String>,
    val lastUsedAt: String?,
    val expiresAt: String?,
    val revoked: Boolean,
    val totalRequests: Int,
    val createdAt: String?,
)
