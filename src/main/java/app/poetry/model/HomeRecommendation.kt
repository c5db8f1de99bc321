package app.poetry.model

/** 首页推荐展示模型 */
data class HomeRecommendation(
    val id: String,
    val poem: Poem?,
    val reasonText: String?,
    val reasonCode: String?,
    val relatedPostId: String?
)
