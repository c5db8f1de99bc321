package app.poetry.model

/** 词牌格律/别名元数据 */
data class CipaiMeta(
    val aliases: List<String>,
    val origin: String?,
    val description: String?,
    val totalChars: Int?,
    val paragraphsCount: Int?,
    val sections: Int?,
    val rhymePattern: String?,
    val source: String?,
)
