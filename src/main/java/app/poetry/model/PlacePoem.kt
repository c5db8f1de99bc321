package app.poetry.model

import com.lannelio.poetry.data.model.Dynasty
import app.poetry.data.PoemForm

/** A poem rooted at a place. */
data class PlacePoem(
    val poemId: String,
    val placeId: String,
    val relation: String,
    val matchedText: String?,
    val confidence: Double,
    val title: String?,
    val dynasty: Dynasty,
    val form: PoemForm,
    val content: String,
    val summary: String?,
    val popularity: Int,
    val authorId: String?,
    val authorName: String?,
)
