/*
 * Compose components: a clickable slip-shaped card that writes a name one character per line above
 * a count label, a pulsing box, and a full-width clickable row showing a name and a number. The
 * card and the pulsing box share itemSize and itemShape, so they have the same width and corners.
 * Colors come from the Material color scheme and ColorTokens, and each component reports taps only
 * through its onClick lambda.
 */
package app.ui5

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import q2.s_2

@Composable
fun ItemCard(name: String, number: Int, legacyNumber: Int?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // 标题处理
    val titlePrefix = if (legacyNumber != null) "$legacyNumber 字" else "$number 首"
    // The caller's modifier comes first, so its settings wrap the whole chain. shadow is applied
    // before clip so it is drawn outside the clipped area, while clip precedes background and
    // clickable so both the fill and the press ripple follow the rounded shape.
    Column(
        modifier = modifier
            .width(itemSize)
            .shadow(3.dp, itemShape)
            .clip(itemShape)
            .background(MaterialTheme.colorScheme.surface)
            .border(1.dp, ColorTokens.accent.copy(alpha = 0.45f), itemShape)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally// 水平居中对齐
    ) {
        // Small round marker at the top of the slip
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(14.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 14 dp tall full-width box centers this 7 dp dot; the border uses the same
            // CircleShape as the clip so the ring stays round.
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(ColorTokens.dotFill.copy(alpha = 0.35f))
                    .border(0.6.dp, ColorTokens.accent.copy(alpha = 0.4f), CircleShape)
            )
        }
        // One line per character, written vertically
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each Char of name becomes its own Text, so the card grows taller with the name's
            // length while its width stays at itemSize; an empty name leaves only the padding.
            for (char in name) {
                Text(
                    text = char.toString(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontFamily = AppTypography.fontFamily,
                    fontSize = 17.sp,
                    fontWeight = s_2.C,
                    textAlign = TextAlign.Center
                )
            }
        }
        // A 0.5 dp rule separates the name column from the count label below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(ColorTokens.accent.copy(alpha = 0.5f))
        )
        // Shows titlePrefix under the divider, smaller than the name and in the accent color.
        Text(
            text = titlePrefix,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            color = ColorTokens.accent,
            fontSize = 10.sp,
            fontWeight = s_2.C,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a box of itemSize width and fixed 110 dp height whose opacity cycles between 1 and 0.55.
 */
@Composable
fun PulseBackground(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "bambooPulse")
    // The tween runs 1000 ms one way and RepeatMode.Reverse plays it back, so one full fade out
    // and back in takes 2 seconds; the transition keeps running while this composable stays in
    // composition.
    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.55f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "bambooPulseAlpha"
    )
    // alpha applies to the whole box, so the surfaceVariant fill fades with the animated value.
    Box(
        modifier = modifier
            .width(itemSize)
            .height(110.dp)
            .alpha(alpha)
            .clip(itemShape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
    )
}

/**
 * Unlike the other two components, modifier has no default here, so every caller must pass one.
 */
@Composable
fun CountRow(number: Int, modifier: Modifier, name: String, onClick: () -> Unit) {
    // Padding comes last in the chain, so the rounded fill and the tap area both include it.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 11.dp), // 内边距
        horizontalArrangement = Arrangement.spacedBy(8.dp), // 水平排列
        verticalAlignment = Alignment.CenterVertically // 垂直居中对齐
    ) {
        // weight(1f) gives the name all the width the number leaves free, and maxLines = 1 keeps a
        // long name to one line so the number stays at the end of the row.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = AppTypography.fontFamily,
            fontSize = 16.sp,
            fontWeight = s_2.C,
            maxLines = 1
        )
        Text(
            text = number.toString(),
            color = ColorTokens.accent,
            fontSize = 12.sp,
            fontWeight = s_2.D
        )
    }
}

/**
 * Shared width keeps the card and the pulsing box the same width.
 */
private val itemSize = 52.dp

/**
 * The card and the pulsing box use this one shape for their corners.
 */
private val itemShape = RoundedCornerShape(5.dp)
