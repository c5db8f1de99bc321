package app.poem.ui2

import app.dynasty.Dynasty
import app.poetry.model.Poet
import app.poetry.model.PoetRouteStop
import app.poetry.model.PoetryPlace
import place.PlaceCategory

data class UiState(
    val selectedDynasty: Dynasty?,
    val selectedKind: PlaceCategory?,
    val selectedPlaceId: String?,
    val isLoadingPlaces: Boolean,
    val isLoadingPoems: Boolean,
    val isLoadingPoets: Boolean,
    val isLoadingRoute: Boolean,
    val places: List<PoetryPlace>,
    val poemsByPlace: Map<String, List<*>>,
    val routePoets: List<Poet>,
    val selectedRoutePoetId: String?,
    val routeStops: List<PoetRouteStop>,
    val error: String?,
    val routeError: String?
) {
    fun findSelectedPlace(): PoetryPlace? {
        // Null when the filtered list is empty; otherwise falls back to the first filtered place
        // if the selected id is missing or filtered out.
        return filteredPlaces().find { it.id == selectedPlaceId } ?: filteredPlaces().firstOrNull()
    }

    /** The chosen place among the filtered ones, else the first of them; null while there are none. */
    val selectedPlace: PoetryPlace?
        get() = findSelectedPlace()

    fun filteredPlaces(): List<PoetryPlace> {
        // A null kind means no filter, so every place is returned.
        return if (selectedKind != null) places.filter { it.kind == selectedKind } else places
    }
}
