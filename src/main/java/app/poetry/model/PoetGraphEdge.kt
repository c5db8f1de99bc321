package app.poetry.model

/** 诗人图谱中两位诗人之间的关系边 */
data class PoetGraphEdge(
    val sourcePoetId: String,
    val targetPoetId: String,
    val relationType: PoetRelationType,
    val confidence: Double?,
    val evidenceQuote: String?,
    val sourceTitle: String?,
    val sourceUrl: String?
)
