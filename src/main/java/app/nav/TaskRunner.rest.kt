// TaskRunner's kinds other than 1, 2, 3, 5, 7 and 9, moved out of TaskRunner.kt as they came:
// app.poetry.ui.PeriodViewModel, app.poetry.ui2.ProfileState, app.poetry.model.PlaceKind and
// app.ui3.copyToClipboard stand in no file (ProfileViewModel3 has no onKeyCopied),
// OnboardingViewModel stands only in package onboarding, Screen.Onboarding has no popOnFinish,
// and a0.g_2 and l9.Dynasty are left unmapped.
package app.nav

import android.content.Context
import android.content.Intent

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import app.poetry.OnboardingViewModel

import app.poem.ui.PhotoPoemLayout
import app.poem.ui.PhotoPoemStyle
import app.poem.ui.PhotoPoemTextDirection

import com.lannelio.poetry.ui.nav.Screen

import app.poetry.ui.PeriodViewModel

import app.ui3.ProfileViewModel3
import app.ui3.copyToClipboard

import app.poetry.ui2.ProfileState

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import l9.Dynasty

import app.poetry.model.PeriodKind
import app.poetry.model.PlaceKind
import app.poetry.model.Poet

// Shared no-argument callback; `kind` selects which body runs on the three captured values.
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * The generic casts below are unchecked: State, MutableState and the function types are
     * checked only as raw types, so a mismatched type argument fails later, where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // kind picks the branch; any value without a branch of its own, negative values included,
        // runs the else branch.
        when (kind) {
            0 -> {
                val onboarding = first as Screen.Onboarding
                val navController = second as t6.d0_2
                val viewModel = third as OnboardingViewModel
                // With popOnFinish set, only navController.o() runs; otherwise the work is
                // launched in viewModelScope, so clearing the view model cancels it.
                if (onboarding.popOnFinish) {
                    navController.o()
                } else {
                    val mainNavAction = MainNavAction(navController, 22)
                    viewModel.viewModelScope.launch(
                        block = a0.g_2(viewModel, mainNavAction, null, 6) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            4 -> {
                val viewModel = first as PeriodViewModel
                val kind = second as PeriodKind
                // The third value may be null and goes to selectPeriod as it is.
                viewModel.selectPeriod(kind, third as String?)
                return Unit
            }
            6 -> {
                val str = first as String
                val viewModel = second as ProfileViewModel3
                // The key is copied before onKeyCopied is called, so the view model's update
                // follows the copy.
                copyToClipboard(third as Context, "API Key", str)
                viewModel.onKeyCopied()
                return Unit
            }
            8 -> {
                val usage = (first as State<ProfileState>).value.usage
                // A null usage or a null remaining counts as 1, which is not exhausted; e.g.
                // remaining 0 or -2 sets the second flag, while remaining 3 or null sets the
                // third.
                val exhausted = (usage?.remaining ?: 1) <= 0

                // Only one of the two flags is set to true; neither is reset to false here.
                if (exhausted) {
                    (second as MutableState<Boolean>).value = true
                } else {
                    (third as MutableState<Boolean>).value = true
                }
                return Unit
            }
            10 -> {
                // Same toggle as the place branch: selected A and clicked A passes null, and
                // selected A with clicked B passes B.
                val onSelect = first as (Dynasty?) -> Any?
                val selected = second as Dynasty?
                val clicked = third as Dynasty?
                // Selecting the current entry again clears the selection.
                onSelect(if (selected != clicked) clicked else null)
                return Unit
            }
            else -> {
                // Clicking the selected kind passes null, which clears it; with both values null,
                // null is passed.
                val onSelect = first as (PlaceKind?) -> Any?
                val selected = second as PlaceKind?
                val clicked = third as PlaceKind?
                onSelect(if (selected != clicked) clicked else null)
                return Unit
            }
        }
    }
}
