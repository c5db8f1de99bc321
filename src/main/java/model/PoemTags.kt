package model

/** A poem's tags, each once, in the order given. */
data class PoemTags(val labels: List<String>) {
    companion object {
        /**
         * distinct keeps the first occurrence, so a tag found in both moods and themes stays in
         * its moods place.
         */
        fun from(moods: List<String>, styles: List<String>, themes: List<String>): PoemTags =
            PoemTags((moods + styles + themes).distinct())
    }
}
