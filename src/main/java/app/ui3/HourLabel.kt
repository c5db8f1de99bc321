/*
 * Shows an hour of the day as zero-padded text, with 7 shown as "07:00".
 */
package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class HourLabel(val hour: Int) {
    @Composable
    operator fun invoke() {
        Text(String.format("%02d:00", hour))
    }
}
