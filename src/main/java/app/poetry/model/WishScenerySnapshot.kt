package app.poetry.model

/**
 * Same fields as WishScenery, plus artifactDate, weather and timeOfDay. artifactDate is required
 * while artifactId may be null. timedLyrics is a list shared by reference with
 * whoever built it.
 */
data class WishScenerySnapshot(
    val artifactId: String?,
    val artifactDate: String,
    val weather: String?,
    val timeOfDay: String?,
    val imageUrl: String?,
    val audioUrl: String?,
    val videoUrl: String?,
    val source: String?,
    val generatedAt: String?,
    val mediaStatus: String?,
    val wishText: String,
    val poemId: String?,
    val poemTitle: String?,
    val poemDynasty: String?,
    val poemAuthor: String?,
    val poemExcerpt: String?,
    val musicUrl: String?,
    val appreciation: String?,
    val lightEffect: LightEffect?,
    val timedLyrics: List<TimedLyric>
)
