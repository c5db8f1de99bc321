package app.poetry.model

/**
 * Every media URL may be null on its own, so a scenery can hold any mix of image, audio, video and
 * music. Only wishText is required. timedLyrics is a list.
 */
data class WishScenery(
    val artifactId: String?,
    val imageUrl: String?,
    val audioUrl: String?,
    val videoUrl: String?,
    val poemId: String?,
    val poemTitle: String?,
    val poemDynasty: String?,
    val poemAuthor: String?,
    val poemExcerpt: String?,
    val wishText: String,
    val source: String?,
    val generatedAt: String?,
    val mediaStatus: String?,
    val musicUrl: String?,
    val appreciation: String?,
    val lightEffect: LightEffect?,
    val timedLyrics: List<TimedLyric>
)
