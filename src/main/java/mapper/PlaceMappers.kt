package mapper

import app.dynasty.Dynasty
import app.poetry.model.PoetryPlace
import com.lannelio.poetry.data.model.PlaceDto
import com.lannelio.poetry.data.model.PlacePoemDto
import place.PlaceCategory
import place.PoemPlaceInfo

/** The name the data gives [dynasty] ("唐"). */
fun dynastyName(dynasty: Dynasty): String = dynasty.label

/** The dynasty a name of the data falls in (北宋 and 南宋 in 宋); OTHER when none. */
private fun dynastyOf(name: String): Dynasty =
    Dynasty.entries.firstOrNull { it != Dynasty.OTHER && name.contains(it.label) } ?: Dynasty.OTHER

/**
 * An unknown kind becomes PlaceCategory.OTHER. Dynasties are folded and deduplicated, so ["北宋",
 * "南宋"] becomes [宋] once.
 */
fun PlaceDto.toPlaceModel(): PoetryPlace = PoetryPlace(
    id = id,
    name = name,
    modernName = modernName,
    aliases = aliases,
    latitude = latitude,
    longitude = longitude,
    province = province,
    region = region,
    kind = PlaceCategory.entries.firstOrNull { it.key == kind } ?: PlaceCategory.OTHER,
    dynasties = dynasties.map(::dynastyOf).distinct(),
    description = description,
    poemCount = poemCount,
    popularity = popularity,
)

/**
 * A missing poem gives empty content, popularity 0 and OTHER. The first enum entry whose name fits
 * wins, so entry order matters.
 */
fun PlacePoemDto.toPoemEntity(): PoemPlaceInfo = PoemPlaceInfo(
    poemId = poemId,
    placeId = placeId,
    relation = relation,
    title = poem?.title,
    // The data's finer dynasty (NORTH_SONG) holds the map's (SONG) in its name.
    dynasty = poem?.dynasty?.let { fine -> Dynasty.entries.firstOrNull { fine.name.contains(it.name) } } ?: Dynasty.OTHER,
    author = poem?.authorName,
    content = poem?.content.orEmpty(),
    note = note,
    popularity = poem?.popularity ?: 0,
)

/** Grouped by how they tie to the place (written there first, then left from, reached, named), the most popular first in each. */
fun List<PoemPlaceInfo>.groupAndSortPoems(): List<PoemPlaceInfo> {
    // Ranks are composed_at 0, departure 1, destination 2; any other relation gets 3 and sorts
    // after them all.
    val order = listOf("composed_at", "departure", "destination")
    // sortedWith is stable, so poems with the same relation and popularity keep their input order.
    return sortedWith(compareBy<PoemPlaceInfo>({ order.indexOf(it.relation).let { i -> if (i < 0) order.size else i } }, { -it.popularity }))
}
