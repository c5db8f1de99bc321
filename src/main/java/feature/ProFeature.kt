package feature

/** A pro feature with a daily free quota; [id] keys its quota counters. */
enum class ProFeature(val id: String) {
    /**
     * The id is the key its counters are stored under. Changing the string leaves earlier counts
     * behind.
     */
    PHOTO_MATCH("photo_match"),
}
