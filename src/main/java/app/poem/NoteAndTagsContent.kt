package app.poem

import android.support.v4.media.session.h
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.PoemAnnotation

/**
 * Kind 0 draws the annotation block of a lazy list item, any other kind draws the tags of a flow row.
 */
@Composable
fun NoteAndTagsContent(kind: Int, items: List<*>) {
    when (kind) {
        0 -> {
            // Full-width box clipped to a 12f rounded shape, filled with the scheme colour at 60%
            // alpha and padded by 14f.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f))
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Fixed heading glyph drawn small with 2sp letter spacing above the annotations.
                Text(
                    text = "\u6ce8",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp,
                )
                // Every element of items must be a PoemAnnotation here, or the cast throws.
                for (annotation in items) {
                    AnnotationLine(annotation as PoemAnnotation)
                }
            }
        }
        else -> {
            // Tag mode expects every element to be a MetaChipData. An empty list draws nothing in
            // either mode.
            for (tag in items) {
                tag as MetaChipData
                h(tag.text, tag.icon, false)
            }
        }
    }
}

/** One note: the words it explains, then what they mean. */
@Composable
private fun AnnotationLine(annotation: PoemAnnotation) {
    val original = annotation.original?.takeIf { it.isNotBlank() }
    Text(
        text = if (original != null) original + "：" + annotation.text.orEmpty() else annotation.text.orEmpty(),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        lineHeight = 22.sp,
    )
}
