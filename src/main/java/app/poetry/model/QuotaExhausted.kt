/*
 * Service error for used-up Wish energy, keeping an optional energy state and a fixed message.
 */
package app.poetry.model

data class QuotaExhausted(val state: WishEnergyState?) : ServiceError("今天 Wish 的精力用完了,明天再来。")
