/*
 * Provides the content bodies of the poetry screens behind one Function3 object. The constructor's
 * index picks a branch from 0 to 10, and any other index draws a map summary. invoke takes the
 * composer from its second argument and the changed flags from its third, and it ignores the
 * first. Each branch either skips its body or draws one piece of UI from the shared state, casting
 * the state's value to the type that branch expects. Callbacks handed to buttons and pickers are
 * built around that same state and stored in the composer's remembered slots, so later
 * recompositions reuse them.
 */
package app.poem.ui

import androidx.compose.foundation2.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.collection.CollectionUiState
import app.format.MessageFormatter
import app.home.HomeIcons
import app.ui4.Card
import app.ui4.Entry
import app.ui4.FeedbackScreens
import app.ui4.Reward
import app.picker.OptionPickers
import app.poem.ui2.MapUiState
import app.poem.map.dynasties
import app.poem.map.labelValue
import app.poetry2.IconSpecs
import app.poetry.ui2.ToggleStateAction
import app.ui.StateCallback
import com.google.crypto.tink.shaded.protobuf.n1_2
import glyphs.SoundIcons
import icons.LazyFactory
import io.ktor.util.a_2
import layout.Spacers
import material.ContentBar
import material.ProgressIndicators
import material.ScaffoldDefaults

/**
 * Composable content lambdas of the poetry screens; [index] selects which one runs.
 */
class PoetryComposable(
    val state: MutableState<*>,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any> {
  /**
   * Every path returns Unit. p2 must be a Composer and p3 an Int, or the casts throw
   * ClassCastException before anything is drawn.
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any {
    // rememberedValue returns this sentinel for a slot that has not been written yet, so the
    // identity checks below detect the first composition of each slot.
    val empty = Composer.Empty
    when (index) {
      0 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the masked flags equal 16 and the composer allows skipping, skipToGroupEnd keeps
        // the content already emitted. Otherwise the body runs again. Every branch and the
        // fallback use this same test.
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The replace group gives the remembered slot a fixed position, so the StateCallback
          // built once from state and 2 is found again on each recomposition instead of being
          // rebuilt.
          composer.startReplaceGroup(1120216950)
          var remembered = composer.rememberedValue()
          if (remembered === empty) {
            remembered = StateCallback(state, 2)
            composer.updateRememberedValue(remembered)
          }
          val callback = remembered as () -> Unit
          composer.endReplaceGroup()
          ScaffoldDefaults.iconButton(callback, null, false, null, PoetryIcons.actionIcon, composer, 196614, 30)
        }
        return Unit
      }
      1 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Reads state.value four times, each time as CollectionUiState, and passes the size of
          // its poems list as the count. A state holding any other type throws here.
          n1_2.d((state.value as CollectionUiState).name, (state.value as CollectionUiState).description, (state.value as CollectionUiState).isPublic, (state.value as CollectionUiState).poems.size, composer, 0)
        }
        return Unit
      }
      2 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Here the state must hold a Boolean. True shows a progress indicator and false shows
          // the text "保存". Each case has its own replace group with a distinct key, so switching
          // between them replaces the slots rather than reusing the other case's.
          if (state.value as Boolean) {
            composer.startReplaceGroup(-144830151)
            ProgressIndicators.indicator(c_2.e(Modifier, 20.0F), 0L, 2.0F, 0L, 0, composer, 390, 26)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(-144707329)
            ContentBar.text("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.endReplaceGroup()
          }
        }
        return Unit
      }
      3 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(-52410616)
          var remembered = composer.rememberedValue()
          if (remembered === empty) {
            remembered = StateCallback(state, 28)
            composer.updateRememberedValue(remembered)
          }
          val callback = remembered as () -> Unit
          composer.endReplaceGroup()
          b_2.d(callback, composer, 6)
        }
        return Unit
      }
      4 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The spacer is emitted before the remembered group, so it comes first in this body's
          // output.
          Spacers.spacer(c_2.e(Modifier, 10.0F), composer)
          composer.startReplaceGroup(-52400312)
          var remembered = composer.rememberedValue()
          if (remembered === empty) {
            remembered = StateCallback(state, 29)
            composer.updateRememberedValue(remembered)
          }
          val callback = remembered as () -> Unit
          composer.endReplaceGroup()
          b_2.c(callback, composer, 6)
        }
        return Unit
      }
      5 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val feedbackOptions = FeedbackScreens.feedbackOptions
          // The state must hold a String. That value goes to FeedbackOption along with a
          // StateUpdater built once from state and 12.
          val value = state.value as String
          composer.startReplaceGroup(-1670304653)
          var remembered = composer.rememberedValue()
          if (remembered === empty) {
            remembered = StateUpdater(state, 12)
            composer.updateRememberedValue(remembered)
          }
          val onChange = remembered as (String) -> Unit
          composer.endReplaceGroup()
          FeedbackScreens.FeedbackOption(value, onChange, composer, 48)
        }
        return Unit
      }
      6 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val icon = LazyFactory.moodIcon()
          // The option list is rebuilt from the enum's entries in declaration order on every
          // composition. Only the three lambdas below are remembered.
          val options = Reward.entries.toList()
          val value = state.value as Reward
          composer.startReplaceGroup(-1809204844)
          var label = composer.rememberedValue()
          if (label === empty) {
            label = a_2(15)
            composer.updateRememberedValue(label)
          }
          val labelOf = label as (Reward) -> String
          // The label, detail and select lambdas share the one replace group opened just above and
          // closed before optionSection. Each value returned by nextGroup is tested against the
          // empty sentinel, just as rememberedValue is, and a new lambda is stored only on first
          // composition.
          var detail = MessageFormatter.nextGroup(-1809203243, composer, false)
          if (detail === empty) {
            detail = a_2(16)
            composer.updateRememberedValue(detail)
          }
          val detailOf = detail as (Reward) -> String
          var select = MessageFormatter.nextGroup(-1809201635, composer, false)
          if (select === empty) {
            select = StateUpdater(state, 13)
            composer.updateRememberedValue(select)
          }
          val onSelect = select as (Reward) -> Unit
          composer.endReplaceGroup()
          // The mood section gets fixed title and subtitle strings, the current Reward from state,
          // and the remembered lambdas in label, detail, select order.
          OptionPickers.optionSection(
              "心 情",
              "决定这次诗境的温度",
              icon,
              options,
              value,
              labelOf,
              detailOf,
              onSelect,
              composer,
              14352438
          )
        }
        return Unit
      }
      7 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val icon = b_2.E()
          // Follows the same steps as the mood branch, but over Card entries, with its own group
          // keys and StateUpdater 14. The state must hold a Card.
          val options = Card.entries.toList()
          val value = state.value as Card
          composer.startReplaceGroup(-1809188300)
          var label = composer.rememberedValue()
          if (label === empty) {
            label = a_2(17)
            composer.updateRememberedValue(label)
          }
          val labelOf = label as (Card) -> String
          var detail = MessageFormatter.nextGroup(-1809186699, composer, false)
          if (detail === empty) {
            detail = a_2(18)
            composer.updateRememberedValue(detail)
          }
          val detailOf = detail as (Card) -> String
          var select = MessageFormatter.nextGroup(-1809185090, composer, false)
          if (select === empty) {
            select = StateUpdater(state, 14)
            composer.updateRememberedValue(select)
          }
          val onSelect = select as (Card) -> Unit
          composer.endReplaceGroup()
          OptionPickers.optionSection(
              "图 片",
              "选择画面生成方向",
              icon,
              options,
              value,
              labelOf,
              detailOf,
              onSelect,
              composer,
              14352438
          )
        }
        return Unit
      }
      8 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val icon = SoundIcons.soundIcon()
          // Follows the same steps again, over Entry entries, with StateUpdater 15. The state must
          // hold an Entry.
          val options = Entry.entries.toList()
          val value = state.value as Entry
          composer.startReplaceGroup(-1809171500)
          var label = composer.rememberedValue()
          if (label === empty) {
            label = a_2(19)
            composer.updateRememberedValue(label)
          }
          val labelOf = label as (Entry) -> String
          var detail = MessageFormatter.nextGroup(-1809169899, composer, false)
          if (detail === empty) {
            detail = a_2(20)
            composer.updateRememberedValue(detail)
          }
          val detailOf = detail as (Entry) -> String
          var select = MessageFormatter.nextGroup(-1809168290, composer, false)
          if (select === empty) {
            select = StateUpdater(state, 15)
            composer.updateRememberedValue(select)
          }
          val onSelect = select as (Entry) -> Unit
          composer.endReplaceGroup()
          OptionPickers.optionSection(
              "音 效",
              "让画面带着一种声音氛围",
              icon,
              options,
              value,
              labelOf,
              detailOf,
              onSelect,
              composer,
              14352438
          )
        }
        return Unit
      }
      9 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(-1557513772)
          // Unlike the other branches, the stored callback is rebuilt whenever composer.changed
          // reports a different state object as well as on first composition. changed runs before
          // rememberedValue is read, so both are called on every pass through this group.
          val stateChanged = composer.changed(state)
          var remembered = composer.rememberedValue()
          if (stateChanged || remembered === empty) {
            remembered = ToggleStateAction(state, 13)
            composer.updateRememberedValue(remembered)
          }
          val callback = remembered as () -> Unit
          composer.endReplaceGroup()
          // The button gets the ToggleStateAction built from state and 13, together with the add
          // icon spec.
          ScaffoldDefaults.iconButton(callback, null, false, null, IconSpecs.addSpec, composer, 196608, 30)
        }
        return Unit
      }
      10 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(1516720682)
          var remembered = composer.rememberedValue()
          if (remembered === empty) {
            // Here there is no key check, so the ToggleStateAction built from state and 20 on
            // first composition is kept for as long as this slot lives.
            remembered = ToggleStateAction(state, 20)
            composer.updateRememberedValue(remembered)
          }
          val callback = remembered as () -> Unit
          composer.endReplaceGroup()
          ScaffoldDefaults.iconButton(callback, null, false, null, HomeIcons.actionIcon, composer, 196614, 30)
        }
        return Unit
      }
    }
    // Reached only when index matches none of 0 to 10, because each of those branches returns
    // early.
    val composer = p2 as Composer
    val changed = p3 as Int
    if ((changed and 17) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val dynastyOptions = dynasties
      // The state must hold a MapUiState, and only the places its filter returns are counted.
      val filteredPlaces = (state.value as MapUiState).filteredPlaces()
      var totalPoems = 0
      val iterator = filteredPlaces.iterator()
      // Adds up poemCount over the filtered places. For example, places with counts 3 and 5 give
      // 8. An empty list leaves the total at 0.
      while (iterator.hasNext()) {
        val poetryPlace = iterator.next()
        totalPoems += poetryPlace.poemCount
      }
      // The total is shown as text such as "8 首诗词线索" under the fixed label "热门地名".
      labelValue("热门地名", "$totalPoems 首诗词线索", composer, 6)
    }
    return Unit
  }
}
