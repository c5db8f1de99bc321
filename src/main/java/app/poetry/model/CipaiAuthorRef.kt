package app.poetry.model

/** 词牌常见词人 */
data class CipaiAuthorRef(val id: String, val name: String)
