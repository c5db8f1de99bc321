/*
 * Groups the AI page's preference states into settings cards and rows. SettingsListContent returns
 * a lazy-list builder that forwards all six states and the API-key callback to settingsItems. Each
 * card passes a subset of the states, with a variant number, to SectionsContent,
 * SettingsSectionLambda or NotificationSettingsLambda, and invokes the returned content at once.
 * SettingsRow is the one self-contained layout: an icon, a title and a subtitle in a row that
 * takes taps only when given a handler.
 */
package app.author

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.DailyDigestHourState
import app.ui3.NotificationSettingsLambda
import app.ui3.PrefBackedBooleanState
import app.ui3.SectionsContent
import app.ui3.SettingsSectionLambda
import app.ui3.settingsItemRow

/** settingsItems' names for the AI page's preference states. */
typealias SettingsToggle = PrefBackedBooleanState
typealias SettingsChoice = DailyDigestHourState

/** The AI page's list (PoemSheetLambda kind 2). */
fun SettingsListContent(
    followingPriority: SettingsToggle,
    commentDraft: SettingsToggle,
    followUpdates: SettingsToggle,
    autoplayPoem: SettingsToggle,
    cellularMedia: SettingsToggle,
    digestHour: SettingsChoice,
    onOpenApiKeys: () -> Unit,
): LazyListScope.() -> Unit = { settingsItems(followingPriority, commentDraft, followUpdates, autoplayPoem, cellularMedia, digestHour, onOpenApiKeys) }

/**
 * Passes followingPriority, commentDraft and followUpdates with variant 0. The returned block is
 * invoked with Unit during this same composition.
 */
@Composable
fun GeneralSettingsCard(followingPriority: SettingsToggle, commentDraft: SettingsToggle, followUpdates: SettingsToggle) =
    SectionsContent(followingPriority, commentDraft, followUpdates, 0)(Unit)

/**
 * Uses SectionsContent like the general card but passes variant 2 and a different trio.
 * followingPriority appears in both cards.
 */
@Composable
fun AppearanceSettingsCard(followingPriority: SettingsToggle, autoplayPoem: SettingsToggle, cellularMedia: SettingsToggle) =
    SectionsContent(followingPriority, autoplayPoem, cellularMedia, 2)(Unit)

@Composable
fun DisplaySettingsCard(commentDraft: SettingsToggle) = SettingsSectionLambda(commentDraft, 1)()

@Composable
fun ReadingSettingsCard(followUpdates: SettingsToggle, digestHour: SettingsChoice) = NotificationSettingsLambda(followUpdates, digestHour, 1)()

@Composable
fun SettingsSection(title: String, subtitle: String, content: @Composable ColumnScope.() -> Unit) =
    settingsItemRow(title, subtitle, content)

/** A row that opens a page; a null [onClick] leaves it without one. */
@Composable
fun SettingsRow(title: String, subtitle: String, onClick: (() -> Unit)?, icon: ImageVector) {
    // clickable comes before padding, so the 10 dp vertical padding is part of the tap area. When
    // onClick is null, then(Modifier) adds nothing.
    Row(
        modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon out of accessibility announcements. The title
        // and subtitle carry the meaning.
        Icon(icon, null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the icon and the spacer.
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 15.sp)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}
