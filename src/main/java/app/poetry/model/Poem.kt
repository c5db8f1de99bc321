package app.poetry.model

import com.lannelio.poetry.data.model.Dynasty
import app.poetry.data.PoemForm

/**
 * 诗词领域模型
 */
data class Poem(
    val id: String,
    val title: String,
    val authorId: String?,
    val authorName: String?,
    val dynasty: Dynasty,
    val form: PoemForm,
    val content: String,
    val paragraphs: List<String>,
    val cipai: String?,
    val themeTags: List<String>,
    val emotionTags: List<String>,
    val styleTags: List<String>,
    val popularity: Int,
    val summary: String?,
    val subtitle: String?,
    val sceneTags: List<String>,
    val appreciation: String?,
    val translation: List<String>,
    val highlights: List<String>,
    val annotations: List<PoemAnnotation>,
    val difficulty: Int?,
    val curationStatus: String?,
    val createdAt: String?,
)
