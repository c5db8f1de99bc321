package app.poetry.model

/** What is wrong, as the realm's feedback sheet offers it; [value] is its issue_kind on the wire. */
enum class PoemKind(val value: String) {
    /**
     * The wire takes value, the lowercase snake_case form, not the enum name.
     */
    IMAGE_MISMATCH("image_mismatch"),
    TEXT_ERROR("text_error"),
    MUSIC("music"),
    INAPPROPRIATE("inappropriate"),
    OTHER("other"),
}
