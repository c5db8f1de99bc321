package app.ui3

/** 详情页的 UI 状态 */
data class UiState5(
        val isLoading: Boolean,
        val name: String,
        val description: String,
        val isPublic: Boolean,
        val poems: List<PoetryBrief>,
        val error: String?,
        val deleted: Boolean,
)
