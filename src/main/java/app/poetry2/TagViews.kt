/*
 * Shows tag sections as a lazy column. renderSections sorts the section keys into a fixed order
 * and gives them, with the open callback, to LazyListContent. renderSection draws a header with
 * the section icon and title, then lays its tags out in rows of two. renderTagChip picks the chip
 * colour by hashing the label into palette and fills the chip with a gradient from that colour to
 * a darker shade of it.
 */
package app.poetry2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.ui.LazyListContent
import app.ui7.ComposeUiHelpers
import icons.FAB
import shared.IconSet
import theme.AppFonts

/**
 * The chip colour index is the label hash modulo the list size, so adding, removing or reordering
 * entries changes the colour of every existing label.
 */
val palette: List<Color> = listOf(
    ComposeUiHelpers.parseHexColor("#3B5BA5"),
    ComposeUiHelpers.parseHexColor("#2E8B8B"),
    ComposeUiHelpers.parseHexColor("#B5466A"),
    ComposeUiHelpers.parseHexColor("#C77B2B"),
    ComposeUiHelpers.parseHexColor("#7A4FA3"),
    ComposeUiHelpers.parseHexColor("#3F7D55"),
    ComposeUiHelpers.parseHexColor("#4A5A78"),
    ComposeUiHelpers.parseHexColor("#B5562F"),
    ComposeUiHelpers.parseHexColor("#3E7FB0"),
    ComposeUiHelpers.parseHexColor("#6E8B3D"),
    ComposeUiHelpers.parseHexColor("#8C3B52"),
    ComposeUiHelpers.parseHexColor("#9A6B2E"),
    ComposeUiHelpers.parseHexColor("#2F6E5E"),
    ComposeUiHelpers.parseHexColor("#6B5B95"),
)

@Composable
fun renderSections(
    sections: List<String>,
    onOpenTag: (String, String) -> Unit,
    modifier: Modifier,
) {
    // fixed display order of the section kinds
    val order = mapOf(
        "emotion" to 0,
        "theme" to 1,
        "scene" to 2,
        "style" to 3,
    )
    // sortedWith returns a new list, so the caller's list keeps its order.
    val list = sections.sortedWith(MapOrderComparator(0, order))
    val modifierInline1 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
    val rowStyle = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp)
    val spacing = Arrangement.spacedBy(24.dp)
    // Keyed on the sorted list and the callback, so the content object is rebuilt only when one of
    // them changes.
    val content = remember(list, onOpenTag) { LazyListContent(1, list, onOpenTag) }
    LazyColumn(
        modifier = modifierInline1,
        contentPadding = rowStyle,
        verticalArrangement = spacing,
        content = content,
    )
}

@Composable
fun renderSection(title: String, tags: ArrayList<String>, onOpenTag: (String, String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = d1.b_2.F,
        ) {
            val mergeWith = iconFor(title)
            val primary = MaterialTheme.colorScheme.s
            Icon(
                imageVector = mergeWith,
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.c_2.l(Modifier, 15f),
                tint = primary,
            )
            // Only the four known keys get a display title, and any other title is shown as it is.
            val formattedTitle = when (title) {
                "emotion" -> "\u60c5\u7eea"
                "scene" -> "\u573a\u666f"
                "style" -> "\u98ce\u683c"
                "theme" -> "\u4e3b\u9898"
                else -> title
            }
            Text(
                formattedTitle,
                color = MaterialTheme.colorScheme.q,
                fontSize = 18.sp,
                fontWeight = q2.s_2.D,
                fontFamily = AppFonts.titleFont,
            )
        }
        // tags are laid out two per row
        for (row in tags.chunked(2)) {
            // chunked(2) gives full pairs and then a shorter last chunk, so five tags become rows
            // of 2, 2 and 1.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (tag in row) {
                    Box(Modifier.weight(1.0f), contentAlignment = d1.b_2.g) {
                        // Every chip in a section gets the section's icon, not an icon of its own.
                        val filterComparator = iconFor(title)
                        // Keyed on the callback, tag and title, so the chip's click action stays
                        // the same object across recompositions until one of these changes.
                        val action = remember(onOpenTag, tag, title) { ActionLambda(onOpenTag, tag, title, 0) }
                        renderTagChip(tag, action, filterComparator)
                    }
                }
                // The single tag in a short last row takes half the width because this weighted
                // spacer fills the other half.
                if (row.size == 1) {
                    Spacer(Modifier.weight(1.0f))
                }
            }
        }
    }
}

@Composable
fun renderTagChip(label: String, callback: () -> Unit, icon: ImageVector) {
    // stable hash of the label picks the chip's palette colour
    var hash = 5381L
    // djb2-style hash from 5381, multiplying by 33 and adding each char code, so "a" gives
    // 5381*33+97 = 177670. Long overflow wraps around without error.
    for (i2 in 0 until label.length) {
        hash = hash * 33L + label[i2].code
    }
    // remainderUnsigned keeps a wrapped negative hash in range 0..13. "a" gives 177670 mod 14 =
    // 10, and an empty label keeps 5381, which gives index 5.
    val base = palette[java.lang.Long.remainderUnsigned(hash, palette.size.toLong()).toInt()]
    val radius = c0.e_2.b(16f)

    // darker variant of the base colour for the gradient's second stop
    val red = base.red
    val green = base.green
    val blue = base.blue
    val max = maxOf(red, maxOf(green, blue))
    val min = minOf(red, minOf(green, blue))
    // Black has max 0, so its saturation is set to 0 to avoid dividing by zero.
    val saturation = if (max == 0.0f) 0.0f else (max - min) / max
    // RGB-to-HSV hue in degrees. The red branch adds 360 and takes the remainder to stay in [0,
    // 360) when green is less than blue.
    val hue = if (max == min) {
        0.0f
    } else if (max == red) {
        ((green - blue) / (max - min) * 60.0f + 360.0f) % 360.0f
    } else if (max == green) {
        (blue - red) / (max - min) * 60.0f + 120.0f
    } else {
        (red - green) / (max - min) * 60.0f + 240.0f
    }
    // Keeps hue, saturation and alpha but cuts brightness to 80 percent, so a max channel of 0.7
    // gives value 0.56.
    val value = (max * 0.8f).coerceIn(0.0f, 1.0f)
    val darker = Color.hsv(hue, saturation, value, base.alpha)

    // Clipping comes before the background, so the gradient stays inside the rounded corners.
    val chipStyle = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), 2.0f)
        .clip(radius)
        .background(Brush.linearGradient(listOf(base, darker)))
        .clickable(onClick = callback)
    Box(chipStyle, contentAlignment = d1.b_2.g) {
        val textColor = k1.v_2.c
        val iconBackgroundElement = k1.v_2.b(0.16f, textColor)
        val shaped2 = androidx.compose.foundation.layout.c_2.l(
            androidx.compose.foundation.layout.a_2.h(Modifier.align(d1.b_2.D), 14f, 16f),
            58f,
        )
        // Box draws children in order, so the icon is drawn first and the label text appears on
        // top of it.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = ac.g_2.G(shaped2, -18.0f),
            tint = iconBackgroundElement,
        )
        // Long labels are cut to two lines and end with an ellipsis.
        Text(
            label,
            modifier = androidx.compose.foundation.layout.a_2.j(Modifier.align(d1.b_2.g), 14f),
            color = textColor,
            fontSize = 17.sp,
            fontWeight = q2.s_2.E,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Any dimension outside the four known keys falls back to the theme icon.
 */
fun iconFor(dimension: String): ImageVector {
    return when (dimension) {
        "emotion" -> FAB.emotionIcon()
        "scene" -> IconSet.sceneIcon()
        "style" -> android.support.v4.media.session.b_2.C()
        "theme" -> ComposeUiHelpers.themeIcon()
        else -> ComposeUiHelpers.themeIcon()
    }
}
