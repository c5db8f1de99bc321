/*
 * Helpers for screen chrome. Two add one-off lazy list items: a settings footer after a 24dp gap,
 * and a padded back button. The other two are top bar actions placed in a RowScope: a skip text
 * and a close icon.
 */
package app.author

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun LazyListScope.footerItem(onClick: () -> Unit) {
    // The spacer and footer share one item, so the gap scrolls with the footer and never shows on
    // its own.
    item {
        Spacer(Modifier.height(24.dp))
        SettingsFooter(onClick)
    }
}

internal fun LazyListScope.backButtonItem(onBack: () -> Unit) {
    item {
        Box(modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp)) {
            BackButton(onClick = onBack)
        }
    }
}

// Top bar action that lets the user skip binding for now.
@Composable
internal fun RowScope.SkipBindingAction(onSkip: () -> Unit) {
    // clip comes before clickable so the press ripple stays inside the rounded corners, and
    // padding comes after clickable so the padded area also responds to taps.
    Text(
        "暂不绑定",
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onSkip)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = AccentColor,
        fontSize = 15.sp,
        fontWeight = q2.s_2.C,
    )
}

@Composable
internal fun RowScope.CloseAction(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        // A null contentDescription gives the icon no spoken label, and the button has no text of
        // its own.
        Icon(Icons.Outlined.Close, contentDescription = null)
    }
}
