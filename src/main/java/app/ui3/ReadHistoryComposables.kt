/*
 * Shows the device's read history in a Scaffold with a titled back bar. The entries come from
 * LibraryViewModel.readHistory, and the rows are built by LazyListBuilder. The object named
 * ReadHistoryScreen holds the row layout and the shared formatter. The top-level function of the
 * same name collects the flow and passes it to the list builder, along with a callback that casts
 * each id to String before calling onOpenPoem.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poem.LibraryViewModel
import app.poem.ui.LazyListBuilder
import com.lannelio.poetry.data.local.ReadHistoryEntry
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import widgets.TopBars

/** The read-history row and its date format (LazyItemContent kind 3 shows a row per entry). */
object ReadHistoryScreen {
    /**
     * The zone is fixed when the object is first loaded, so 0L shows as 1970-01-01 08:00 on a
     * UTC+8 device, and a later change of the device zone is not picked up.
     */
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())

    @Composable
    fun historyRow(entry: ReadHistoryEntry, onClick: () -> Unit) {
        // The whole column is clickable and padded 8 dp above and below, so a tap anywhere on the
        // title, author or date opens the entry.
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
            Text(entry.title, style = MaterialTheme.typography.titleMedium)
            Text("${entry.author} · ${entry.dynasty}", style = MaterialTheme.typography.bodyMedium)
            Text(DATE_FORMATTER.format(Instant.ofEpochMilli(entry.readAtMs)), style = MaterialTheme.typography.bodySmall)
        }
        // The divider is emitted after the column in the caller's scope, so every row ends with a
        // line, the last row included.
        HorizontalDivider()
    }
}

/** 阅读历史: the poems read on this device, newest first (LazyListBuilder kind 3); an entry opens the poem. */
@Composable
fun ReadHistoryScreen(onOpenPoem: (String) -> Unit, onBack: () -> Unit, modifier: Modifier, viewModel: LibraryViewModel) {
    // Starts from an empty list, so no rows show until the flow first emits.
    val history = viewModel.readHistory.collectAsState(initial = emptyList())
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBars.titleBar("阅读历史", onBack)
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = LazyListBuilder(history, { id -> onOpenPoem(id as String) }, 3),
        )
    }
}
