/*
 * Feedback for a target; kinds is a Set, so duplicate kinds collapse.
 */
package app.poetry.model

data class WishFeedbackPayload(
    val target: WishTarget,
    val targetId: String?,
    val kinds: Set<PoemKind>,
    val note: String?,
    val clientSurface: String?,
)
