package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shared rows of the account pages. */
object PoetryComposables {
    /** One entry of a list: a dot, then [text]. */
    @Composable
    fun ActionButton(text: String) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The dot uses the error colour and the text uses onSurface, both at 14 sp.
            Text("·", color = MaterialTheme.colorScheme.error, fontSize = 14.sp)
            Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
        }
    }
}
