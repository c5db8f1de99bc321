package app.poetry.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannelio.poetry.data.model.ActiveEntitlementDto
import java.time.Instant

/**
 * hasActiveEntitlement compares against the device clock at each call, so a result goes stale once
 * an end passes. An activeUntil that Instant.parse rejects, such as a bare date, is treated as
 * ended.
 */
object PoetryUi {
    /**
     * An entitlement counts while it has no end or its end is still ahead; an end that can't be
     * read counts as ended.
     */
    fun hasActiveEntitlement(key: String, entitlements: List<ActiveEntitlementDto>): Boolean =
        entitlements.any { entitlement ->
            entitlement.entitlementKey == key &&
                (entitlement.activeUntil == null ||
                    runCatching { Instant.parse(entitlement.activeUntil).isAfter(Instant.now()) }.getOrDefault(false))
        }

    /** A settings section's heading: its [title] and the [description] under it. */
    @Composable
    fun PoemInfoRow(title: String, description: String, modifier: Modifier = Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        }
    }
}
