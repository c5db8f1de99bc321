package app.poem.ui2

import app.poetry.dynasty.Dynasty
import app.poetry.model.PlaceKind
import app.poetry.model.PoetryPlace

data class UiState(
    val selectedDynasty: Dynasty?,
    val selectedKind: PlaceKind?,
    val selectedPlaceId: String?,
    val isLoadingPlaces: Boolean,
    val isLoadingPoems: Boolean,
    val isLoadingPoets: Boolean,
    val isLoadingRoute: Boolean,
    val places: List<PoetryPlace>,
    val poemsByPlace: Map<String, List<*>>,
    val routePoets: List<app.poetry.model.TitledItem>,
    val selectedRoutePoetId: String?,
    val routeStops: List<PoetRouteStop>,
    val error: String?,
    val routeError: String?
) {
    fun findSelectedPlace(): PoetryPlace {
        // Throws NoSuchElementException when the filtered list is empty; otherwise falls back to
        // the first filtered place if the selected id is missing or filtered out.
        return filteredPlaces().find { it.id == selectedPlaceId } ?: filteredPlaces().first()
    }

    fun filteredPlaces(): List<PoetryPlace> {
        // A null kind means no filter, so every place is returned.
        return if (selectedKind != null) places.filter { it.kind == selectedKind } else places
    }
}
