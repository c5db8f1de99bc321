/*
 * Holds the state of a poetry map and poet route screen as one immutable UiState in a state flow,
 * replacing it through copy at each step so observers see whole snapshots. Construction starts two
 * independent chains: places for the selected dynasty, followed by poems for the selected place;
 * and the poet list, followed by the first poet's route stops. The select methods change one field
 * and then rerun the matching load. Each repository call yields a Result: success stores the data,
 * and failure clears the loading flag.
 */
package app.poem.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dynasty.Dynasty
import app.poetry4.PoetryRemoteRepository
import app.poetry4.toAppError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import place.PlaceCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PoetryMapViewModel @Inject constructor(
    private val repository: PoetryRemoteRepository
) : ViewModel() {

    /**
     * Starts with nothing selected, nothing loading and every list or map empty.
     */
    private val mutableUiState = MutableStateFlow(UiState(
        selectedDynasty = null,
        selectedKind = null,
        selectedPlaceId = null,
        isLoadingPlaces = false,
        isLoadingPoems = false,
        isLoadingPoets = false,
        isLoadingRoute = false,
        places = emptyList(),
        poemsByPlace = emptyMap(),
        routePoets = emptyList(),
        selectedRoutePoetId = null,
        routeStops = emptyList(),
        error = null,
        routeError = null
    ))
    /**
     * Read-only view for observers; only this class writes the mutable flow.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * loadPlaces launches its own coroutine, so places and poets load side by side and their
     * writes interleave on the same state.
     */
    init {
        loadPlaces()
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoadingPoets = true)

            val poetsResult = repository.getPoets()

            if (poetsResult.isSuccess) {
                val poets = poetsResult.getOrThrow()
                // An empty poet list leaves the selection null, and no route is fetched.
                val poetId = poets.firstOrNull()?.id
                mutableUiState.value = mutableUiState.value.copy(
                    isLoadingPoets = false,
                    routePoets = poets,
                    selectedRoutePoetId = poetId
                )

                if (poetId != null) {
                    // loadRoute suspends; launching it separately lets this coroutine finish
                    // without waiting for the stops.
                    viewModelScope.launch { loadRoute(poetId) }
                }
            }

            // A poets failure only clears the flag and records no error message.
            if (poetsResult.exceptionOrNull() != null) {
                mutableUiState.value = mutableUiState.value.copy(isLoadingPoets = false)
            }
        }
    }

    fun loadPlaces() {
        // The dynasty is taken when loading is requested, not when the coroutine runs
        val dynasty = mutableUiState.value.selectedDynasty
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoadingPlaces = true, error = null)

            val placesResult = repository.getPlaces(
                dynasty = dynasty
            )

            val placesError = placesResult.exceptionOrNull()
            if (placesResult.isSuccess) {
                val places = placesResult.getOrThrow()
                mutableUiState.value = mutableUiState.value.copy(
                    isLoadingPlaces = false,
                    places = places,
                    selectedPlaceId = places.find { it.id == mutableUiState.value.selectedPlaceId }?.id
                        ?: places.firstOrNull()?.id
                )

                // The selection computed above lies in the full list; a kind filter that leaves no
                // places leaves none to load.
                mutableUiState.value.findSelectedPlace()?.let { loadPoems(it.id) }
            } else if (placesError != null) {
                // The previous places list stays in the state beside the message.
                mutableUiState.value = mutableUiState.value.copy(isLoadingPlaces = false, error = placesError.toAppError().message)
            }
        }
    }

    fun loadPoems(placeId: String) {
        // Results are cached per place id, so a place is fetched once for the selected dynasty
        // (selectDynasty clears them).
        if (mutableUiState.value.poemsByPlace.containsKey(placeId)) return

        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value.copy(isLoadingPoems = true)

            // The place id is passed as the search query, and the dynasty is read when the
            // coroutine runs.
            val poemsResult = repository.searchPlacePoems(
                query = placeId,
                dynasty = mutableUiState.value.selectedDynasty
            )

            if (poemsResult.isSuccess) {
                val poems = poemsResult.getOrThrow()
                mutableUiState.value = mutableUiState.value.copy(
                    isLoadingPoems = false,
                    poemsByPlace = mutableUiState.value.poemsByPlace + (placeId to poems)
                )
            }

            if (poemsResult.exceptionOrNull() != null) {
                mutableUiState.value = mutableUiState.value.copy(isLoadingPoems = false)
            }
        }
    }

    private suspend fun loadRoute(poetId: String) {
        // Clears the earlier route error before fetching; on failure the previous stops stay
        // beside the new message.
        mutableUiState.value = mutableUiState.value.copy(isLoadingRoute = true, routeError = null)

        val result = repository.getPoetRouteStops(poetId)

        if (result.isSuccess) {
            mutableUiState.value = mutableUiState.value.copy(
                isLoadingRoute = false,
                routeStops = result.getOrThrow()
            )
        }

        val routeFailure = result.exceptionOrNull()
        if (routeFailure != null) {
            mutableUiState.value = mutableUiState.value.copy(
                isLoadingRoute = false,
                routeError = routeFailure.toAppError().message
            )
        }
    }

    fun selectPlace(placeId: String) {
        // The id is not checked against the list; findSelectedPlace falls back to the first
        // filtered place when it is absent.
        mutableUiState.value = mutableUiState.value.copy(selectedPlaceId = placeId)
        loadPoems(placeId)
    }

    /** Shows the places of [dynasty] (all with null) and the poems there of that dynasty. */
    fun selectDynasty(dynasty: Dynasty?) {
        // Clearing the cache first stops poems of the previous dynasty from being served, and
        // loadPlaces then reads the new dynasty.
        mutableUiState.value = mutableUiState.value.copy(selectedDynasty = dynasty, poemsByPlace = emptyMap())
        loadPlaces()
    }

    /** Shows the places of [kind] (all with null). */
    fun selectKind(kind: PlaceCategory?) {
        mutableUiState.value = mutableUiState.value.copy(selectedKind = kind)
        // The kind filter can make selectedPlace differ from selectedPlaceId; poems are loaded for
        // the shown place while the stored id is left unchanged.
        mutableUiState.value.selectedPlace?.let { loadPoems(it.id) }
    }

    /** Shows the route of the poet [poetId]. */
    fun selectRoutePoet(poetId: String) {
        mutableUiState.value = mutableUiState.value.copy(selectedRoutePoetId = poetId)
        // The id updates at once, and the stops are replaced when the fetch completes.
        viewModelScope.launch { loadRoute(poetId) }
    }

}
