/*
 * One stop on a poet's route, ordered by sequence, with an optional place, poem and year range.
 */
package app.poetry.model

/** 诗人生平路线的一个停靠点（附带地点与事件） */
data class PoetRouteStop(
    val id: String,
    val poetId: String,
    val placeId: String,
    val sequence: Int,
    val yearStart: Int?,
    val yearEnd: Int?,
    val event: String?,
    val poemId: String?,
    val place: PoetryPlace?
) {
    /** 年份标签，如 "762-763" 或 "742" */
    fun yearLabel(): String? {
        val s = yearStart
        val e = yearEnd
        return when {
            // A range only when both years exist and differ, so 762 and 762 give "762".
            s != null && e != null && s != e -> "$s-$e"
            s != null -> "$s"
            e != null -> "$e"
            else -> null
        }
    }
}
