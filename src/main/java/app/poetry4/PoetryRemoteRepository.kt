/*
 * Wraps PoetryGateway calls for place poems, places, poet routes and poets, and converts the
 * responses to app models. Each method runs inside runCatching, so a gateway or mapping exception
 * comes back as a failed Result instead of being thrown. A null dynasty is passed through as no
 * filter; any other dynasty is converted to its name string first. Each list is sorted before it
 * is returned, by name or by route sequence.
 */
package app.poetry4

import app.dynasty.Dynasty
import app.pay.PoetryGateway
import mapper.dynastyName
import mapper.groupAndSortPoems
import mapper.toPlaceModel
import mapper.toPoemEntity
import app.poetry.model.Poet
import app.poetry.model.PoetRouteStop
import place.PoemPlaceInfo
import app.poetry.model.PoetryPlace

class PoetryRemoteRepository(
    private val gateway: PoetryGateway
) {
    suspend fun searchPlacePoems(query: String, dynasty: Dynasty?): Result<List<PoemPlaceInfo>> = runCatching {
        // A null dynasty stays null, so the gateway gets no dynasty filter.
        val dyn = dynasty?.let(::dynastyName)
        val results = gateway.getPlacePoems(query = query, dynasty = dyn, limit = 50)
        results.map { it.toPoemEntity() }.groupAndSortPoems()
    }

    suspend fun getPlaces(dynasty: Dynasty?): Result<List<PoetryPlace>> = runCatching {
        val dyn = dynasty?.let(::dynastyName)
        gateway.getPlaces(limit = 500, dynasty = dyn)
            .map { it.toPlaceModel() }
            .filter { it.latitude != null && it.longitude != null }
            .sortedBy { it.name }
    }

    suspend fun getPoetRouteStops(poetId: String): Result<List<PoetRouteStop>> = runCatching {
        gateway.getPoetRouteStops(poetId)
            .map {
                PoetRouteStop(
                    id = it.id,
                    poetId = it.poetId,
                    placeId = it.placeId,
                    sequence = it.sequence,
                    yearStart = it.yearStart,
                    yearEnd = it.yearEnd,
                    event = it.event,
                    poemId = it.poemId,
                    place = it.place?.toPlaceModel()
                )
            }
            .filter { it.place?.latitude != null && it.place.longitude != null }
            .sortedWith { first, second -> compareValues(first.sequence, second.sequence) }
    }

    suspend fun getPoets(): Result<List<Poet>> = runCatching {
        // Fetches at most 40 poets, then orders them by name.
        gateway.getRoutePoets(limit = 40).map { it.toPoet() }.sortedBy { it.name }
    }
}
