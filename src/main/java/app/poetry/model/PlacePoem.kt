package app.poetry.model

import app.poetry.enums.Dynasty
import app.poetry.enums.PoemForm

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
