package app.poetry4

/**
 * A user-facing failure message returned as a PurchaseResult.
 */
data class PurchaseFailed(val message: String) : PurchaseResult {
    override fun toString(): String = "Failed(message=$message)"
}
