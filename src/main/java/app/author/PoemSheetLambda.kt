/*
 * Holds the content of a settings screen as an invokable object. The constructor stores six
 * preference-backed states and a dismiss callback in fields typed Any?, and fixes kind to 2.
 * invoke, called with the surrounding layout's inner padding, casts those fields back to their
 * real types and shows a padded lazy list whose items come from SettingsListContent.
 */
package app.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.DailyDigestHourState
import app.ui3.PrefBackedBooleanState

class PoemSheetLambda {
    /**
     * Only the constructor shown sets kind, and it always sets 2; invoke draws nothing for any
     * other value.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val bookInfo: Any?
    val callback: Any?
    val onSelect: Any?
    val navigator: Any?
    val onDismiss: () -> Unit
    constructor(
        primary: PrefBackedBooleanState,
        secondary: PrefBackedBooleanState,
        bookInfo: PrefBackedBooleanState,
        callback: PrefBackedBooleanState,
        onSelect: PrefBackedBooleanState,
        navigator: DailyDigestHourState,
        onDismiss: () -> Unit
    ) {
        this.kind = 2
        this.primary = primary
        this.secondary = secondary
        this.bookInfo = bookInfo
        this.callback = callback
        this.onSelect = onSelect
        this.navigator = navigator
        this.onDismiss = onDismiss
    }
    // kind selects which body this instance renders: two relation sheets, the settings list or a profile item
    @Composable
    operator fun invoke(receiver: Any?): Any {
        when (this.kind) {
            2 -> {
            // The receiver must be a PaddingValues, or this cast throws ClassCastException.
            val innerPad2 = receiver as PaddingValues
            val doneFlag2 = this.primary as PrefBackedBooleanState
            val pinnedFlag2 = this.secondary as PrefBackedBooleanState
            val showNotifRails2 = this.bookInfo as PrefBackedBooleanState
            val handleBackFromNotif2 = this.callback as PrefBackedBooleanState
            val driftFlag2 = this.onSelect as PrefBackedBooleanState
            val digestHour2 = this.navigator as DailyDigestHourState
            val onBackFromDrift2 = this.onDismiss
            // Keying remember on all seven captured values builds the list content once. It is
            // rebuilt only when one of those values changes.
            val listContent2 = remember(doneFlag2, pinnedFlag2, showNotifRails2, handleBackFromNotif2, driftFlag2, digestHour2, onBackFromDrift2) {
                SettingsListContent(doneFlag2, pinnedFlag2, showNotifRails2, handleBackFromNotif2, driftFlag2, digestHour2, onBackFromDrift2)
            }
            // fillMaxSize, then padding by the inner padding, keeps the list clear of the outer
            // bars. contentPadding adds 16dp on the sides and 20dp at top and bottom, and items
            // sit 24dp apart.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPad2),
                contentPadding = PaddingValues(16.dp, 20.dp, 16.dp, 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                content = listContent2
            )
        }
        }
        // Unit is returned whatever kind holds.
        return Unit
    }
}
