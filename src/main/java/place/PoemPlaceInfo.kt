package place

import app.dynasty.Dynasty

/** A poem tied to a place: how ([relation]: composed_at, departure, destination, mentioned) and a note on it. */
data class PoemPlaceInfo(
    val poemId: String,
    val placeId: String,
    val relation: String,
    val title: String?,
    val dynasty: Dynasty,
    val author: String?,
    val content: String,
    val note: String?,
    val popularity: Int,
)
