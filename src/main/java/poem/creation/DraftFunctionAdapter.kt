/*
 * Routes a one-argument callback to one of many actions, picked by the integer kind fixed at
 * construction and applied to the inherited receiver. Kinds 0 to 11 cast the receiver to
 * PoemCreationViewModel and change one draft setting inside its uiState. Kinds 20, 21 and any kind
 * not listed act on a PoetryMapViewModel's state. The other listed kinds pass the argument to the
 * receiver and return what it gives back. Each cast assumes the receiver and the argument match
 * the kind, and a mismatch throws ClassCastException.
 */
package poem.creation

import androidx.lifecycle.viewModelScope
import app.poem.ui2.PoetryMapViewModel
import app.poetry.model.PlaceKind
import dynasty.Dynasty
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

// One bound function reference class shared by several callbacks; [kind] selects the target.
class DraftFunctionAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

  /**
   * The receiver is cast again on every access, so this works only when the receiver is a
   * PoemCreationViewModel, which is the case for kinds 0 to 11.
   */
  private val vm: PoemCreationViewModel
    get() = receiver as PoemCreationViewModel

  /**
   * Branches that return early hand back the receiver's result, and every other branch falls
   * through to return Unit. For example, kind 5 with true sets draft.vertical to true and yields
   * Unit.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> setMusic(p1 as MusicStyle)
      1 -> setTextMotion(p1 as PoemTextMotion)
      2 -> setBackgroundMotion(p1 as BackgroundMotion)
      3 -> setLightEffect(p1 as LightEffect)
      4 -> vm.toggleLine(p1 as String)
      5 -> setVertical(p1 as Boolean)
      6 -> setTemplate(p1 as DraftTemplate)
      7 -> setFont(p1 as FontStyle)
      8 -> setTextColor(p1 as PoemTextColorChoice)
      9 -> setBackgroundTone(p1 as BackgroundTone)
      10 -> setBackgroundSource(p1 as BackgroundSource)
      11 -> setVoice(p1 as PoemVoiceSample)
      12 -> return (receiver as xh.r_2).b(p1) as wh.a_2
      13 -> {
        val directive = receiver as xh.m_2
        val field = directive.a
        // The number is shifted by field.b before it indexes directive.b. For example, 7 with
        // field.b equal to 5 reads index 2. An index out of range, or a null entry, produces the
        // message string instead.
        val value = (field.a.b(p1) as Number).toInt()
        return directive.b.getOrNull(value - field.b) as String?
          ?: "The value $value of ${field.d} does not have a corresponding string representation"
      }
      14 -> return (receiver as xh.r_2).g.get(p1)
      15 -> return (receiver as xh.q_2).test(p1)
      16 -> {
        receiver as xh.u_2
        return true
      }
      17 -> throw NullPointerException()
      18 -> return (receiver as xh.r_2).b(p1) as Int
      19 -> return (receiver as xh.r_2).b(p1) as Int
      20 -> selectDynasty(p1 as Dynasty)
      21 -> selectPlaceKind(p1 as PlaceKind)
      else -> updateQuery(p1 as String)
    }
    return Unit
  }

  fun setFont(p1: FontStyle): Unit {
    // The current state is copied with a copied draft in which only font changes, and the result
    // replaces the whole state value. The other setters below follow the same pattern for their
    // own field.
    vm.uiState.value = vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(font = p1))
    return Unit
  }

  fun setTextColor(p1: PoemTextColorChoice): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(textColor = p1))
    return Unit
  }

  fun setVertical(p1: Boolean): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(vertical = p1))
    return Unit
  }

  fun setBackgroundSource(p1: BackgroundSource): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(
        draft = vm.uiState.value.draft.copy(backgroundSource = p1)
      )
    return Unit
  }

  fun setTemplate(p1: DraftTemplate): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(template = p1))
    return Unit
  }

  fun setBackgroundTone(p1: BackgroundTone): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(backgroundTone = p1))
    return Unit
  }

  fun setBackgroundMotion(p1: BackgroundMotion): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(
        draft = vm.uiState.value.draft.copy(backgroundMotion = p1)
      )
    return Unit
  }

  fun setTextMotion(p1: PoemTextMotion): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(textMotion = p1))
    return Unit
  }

  fun setLightEffect(p1: LightEffect): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(lightEffect = p1))
    return Unit
  }

  fun setMusic(p1: MusicStyle): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(music = p1))
    return Unit
  }

  fun setVoice(p1: PoemVoiceSample): Unit {
    vm.uiState.value =
      vm.uiState.value.copy(draft = vm.uiState.value.draft.copy(voice = p1))
    return Unit
  }

  // Changing the dynasty clears the selection and cached data, then reloads.
  private fun selectDynasty(dynasty: Dynasty) {
    val map = receiver as PoetryMapViewModel
    val state = map.uiState
    // Choosing the dynasty that is already selected skips both the reset and the refresh.
    if (state.value.dynasty != dynasty) {
      state.value =
        state.value.copy(
          dynasty = dynasty,
          selectedPlace = null,
          loadedPlaces = yd.w_2.g,
          dynastyInfo = null
        )
      // The refresh runs only after the selection, loaded places and dynasty info have been
      // cleared, so it starts from the new dynasty.
      map.refresh()
    }
  }

  // Changing the place kind clears the selection and selects the first matching place, if any.
  private fun selectPlaceKind(placeKind: PlaceKind) {
    val map = receiver as PoetryMapViewModel
    val state = map.uiState
    // The selection is cleared before firstPlace reads the state with the new kind. If no place
    // matches, the selection stays null.
    state.value = state.value.copy(placeKind = placeKind, selectedPlace = null)
    val place = state.value.firstPlace()
    if (place != null) {
      map.selectPlace(place.id)
    }
  }

  // A new query resets the results and starts a search.
  private fun updateQuery(query: String) {
    val map = receiver as PoetryMapViewModel
    val state = map.uiState
    // Repeating the same query does nothing, so no duplicate search is started.
    if (state.value.query != query) {
      state.value =
        state.value.copy(query = query, searchResults = emptyList(), searchError = null)
      // The search runs in viewModelScope, so it is cancelled together with the view model, and
      // this method returns before any results arrive.
      map.viewModelScope.launch { map.searchPlaces(query) }
    }
  }
}
