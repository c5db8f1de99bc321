/*
 * An immutable snapshot of the profile screen's state. Every field has a default, so UiState4()
 * gives an empty, signed-out starting state.
 */
package app.ui3

/**
 * Equality and copy still come from the data class. Only toString is overridden.
 */
internal data class UiState4(
    val username: String = "",
    val displayName: String = "",
    val bio: String = "",
    val avatarUrl: String? = null,
    val phone: String? = null,
    val isSignedIn: Boolean = false,
    val isDirty: Boolean = false,
    val isSaving: Boolean = false,
    val isUploadingAvatar: Boolean = false,
    val error: String? = null,
    val savedTick: Int = 0,
) {
    /**
     * The hand-built text lists all eleven fields in declaration order, but names the class
     * UiState rather than UiState4.
     */
    override fun toString(): String =
        java.lang.StringBuilder()
            .append("UiState(username=")
            .append(username)
            .append(", displayName=")
            .append(displayName)
            .append(", bio=")
            .append(bio)
            .append(", avatarUrl=")
            .append(
                avatarUrl,
            ).append(", phone=")
            .append(phone)
            .append(", isSignedIn=")
            .append(isSignedIn)
            .append(", isDirty=")
            .append(isDirty)
            .append(", isSaving=")
            .append(isSaving)
            .append(
                ", isUploadingAvatar=",
            ).append(isUploadingAvatar)
            .append(", error=")
            .append(error)
            .append(
                ", savedTick=",
            ).append(savedTick)
            .append(")")
            .toString()
}
