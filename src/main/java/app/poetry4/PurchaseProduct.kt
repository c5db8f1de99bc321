/*
 * Holds a purchasable product's id, title and price label, all as strings.
 */
package app.poetry4

data class PurchaseProduct(
    val id: String,
    val title: String,
    val priceLabel: String,
)
