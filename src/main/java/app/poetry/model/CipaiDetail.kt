package app.poetry.model

import com.lannelio.poetry.data.model.Dynasty

/** 词牌详情 */
data class CipaiDetail(
    val name: String,
    val poemCount: Int,
    val topAuthors: ArrayList<CipaiAuthorRef>,
    val commonDynasties: List<Dynasty>,
    val meta: CipaiMeta?,
    val poems: ArrayList<Poem>,
)
