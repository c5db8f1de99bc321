package app.poetry4

/** How a purchase ended: paid, backed out of in WeChat, or failed (PurchaseFailed) with its reason. */
sealed interface PurchaseResult

/**
 * Paid. It carries nothing.
 */
data object PurchaseSuccess : PurchaseResult

/**
 * Backed out of in WeChat. This is not a failure.
 */
data object PurchaseCancelled : PurchaseResult
