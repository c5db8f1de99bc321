/*
 * Fills a button row with one of two label sets chosen by isRegenerate: the permanent account
 * deletion text, or an add icon followed by "generate new key" text. In either mode, isLoading
 * replaces that content with a 20dp spinner.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemePrimary

@Composable
fun RowScope.ButtonContent(isRegenerate: Boolean, isLoading: Boolean) {
    if (!isRegenerate) {
        // Account deletion button, shows a spinner while loading
        if (isLoading) {
            // This spinner is white, while the one in the regenerate branch uses ThemePrimary.
            CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = "永久注销账号",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    } else if (isLoading) {
        // In regenerate mode, loading shows only the spinner and drops both the icon and the text.
        CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ThemePrimary,
                strokeWidth = 2.dp,
        )
    }
    else {
        // The icon has no content description; the Text after it supplies the readable label.
        Icon(Icons.Outlined.AddCircle, contentDescription = null, modifier = Modifier.size(20.dp))
        // An 8dp gap separates the icon from the text within the row.
        Spacer(Modifier.size(8.dp))
        Text("生成新 Key", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
