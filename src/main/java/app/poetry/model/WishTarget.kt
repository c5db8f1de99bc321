package app.poetry.model

/** What a realm feedback is about; [value] is its target_kind on the wire. */
enum class WishTarget(val value: String) {
    /**
     * value is the snake_case target_kind sent on the wire, not the enum name.
     */
    HERO_IMAGE("hero_image"),
    SONG("song"),
    GENERATED_IMAGE("generated_image"),
    LYRICS("lyrics"),
}
