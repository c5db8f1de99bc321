package app.poetry.model

/**
 * The reader's mood on the home page, stored under home_mood by [key]; its emotion tags go with
 * the theme request.
 */
enum class Mood(val key: String, val label: String, val emotionTags: List<String>) {
    HEROIC("heroic", "豪迈", listOf("豪放", "激昂")),
    NOSTALGIC("nostalgic", "怀旧", listOf("怀古", "思乡")),
    MELANCHOLY("melancholy", "忧思", listOf("愁", "离别")),
    CONTEMPLATIVE("contemplative", "沉思", listOf("禅", "理趣")),
    PASTORAL("pastoral", "田园", listOf("田园", "山水")),
    SERENE("serene", "恬静", listOf("闲适", "宁静"));

    companion object {
        /**
         * The match is exact and case-sensitive. A null or unknown key gives null, so the caller
         * has to choose a default mood.
         */
        fun fromKey(key: String?): Mood? = entries.firstOrNull { it.key == key }
    }
}
