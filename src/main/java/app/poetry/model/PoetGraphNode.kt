package app.poetry.model

import app.dynasty.Dynasty

/** 诗人图谱节点 */
data class PoetGraphNode(
    val id: String,
    val name: String,
    val dynasty: Dynasty,
    val birthYear: Int?,
    val deathYear: Int?,
    val bio: String?,
    val bioEnhanced: String?,
    val styleTags: List<String>,
    val themeTags: List<String>,
    val avatarUrl: String?,
    val poemsCount: Int,
    val graphLevel: Int?
)
