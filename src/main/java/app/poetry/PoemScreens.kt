/*
 * Plays a timed onboarding sequence of poem screens with layered animated backgrounds.
 * timedPoemScreen owns a step counter, `current`, that runs from 0 to 5 and advances on a timer.
 * It then sets `dissolving` and, 1600 ms later, `sequenceDone`. The step picks the glow brightness
 * from fadeSteps, the vertical couplet backdrop, the verse text and whether the orb is shown. Two
 * tap paths call onComplete: the skip label before `sequenceDone`, and a tap anywhere once
 * `dissolving` is set. The shared `exiting` flag lets only the first of them through.
 */
package app.poetry

import app.theme.poemFontFamily
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalTime
import kotlin.math.sin
import kotlinx.coroutines.delay

/**
 * Target glow alpha per step of timedPoemScreen, read with the step as index; for example, step 3
 * gives 0.28f.
 */
val fadeSteps = listOf(0.07f, 0.13f, 0.20f, 0.28f, 0.37f, 0.46f)
val sizeValues = listOf(5.0, 6.0, 5.0, 7.0, 5.0)
/**
 * Near-black tone used for the verse text, the halo behind the verses and the text shadows.
 */
val accent = Color(0xFF0E0B08)

/**
 * Indexed by step; the empty entry at index 0 means step 0 shows no backdrop.
 */
val couplets: List<List<String>> = listOf(
    emptyList(),
    listOf("疏影横斜水清浅", "暗香浮动月黄昏"),
    listOf("相看两不厌", "只有敬亭山"),
    listOf("行到水穷处", "坐看云起时"),
    listOf("返景入深林", "复照青苔上")
)

/**
 * Indexed by step 0..4; an empty string becomes a 14dp spacer in fadingLines rather than a text
 * line.
 */
val verseGroups = listOf(
    listOf("读诗，", "赏词，", "微诗词。"),
    listOf("好久不见，", "我的诗友。", "", "此去经年，", "一切安好？"),
    listOf("再次相逢，", "唤我微诗。", "", "诗心不变，", "体验焕新。"),
    listOf("你的诗情，为你荐诗；", "", "你的诗音，伴你读诗；", "", "你的诗境，带你入画；"),
    listOf("你的诗心，", "借我显形。")
)

/**
 * Steps 0..4 show a verse group over a dark radial halo, step 5 shows the tap prompt, and any
 * other step draws nothing.
 */
@Composable
fun verseSection(step: Int, textColor: Color, lineDelayMillis: Long) {
    // Keeps the index inside the five entries of verseGroups.
    if (step >= 0 && step < 5) {
        Box(
            Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 28.dp),
            contentAlignment = Alignment.Center
        ) {
            // soft dark halo behind the verse lines
            Box(
                Modifier.fillMaxSize().background(
                    Brush.radialGradient(
                        listOf(accent.copy(alpha = 0.6f), accent.copy(alpha = 0.18f), Color.Transparent)
                    )
                )
            )
            // Step 3 has the longest lines, so it uses 19sp instead of 22sp.
            fadingLines(verseGroups[step], if (step == 3) 19 else 22, lineDelayMillis, textColor)
        }
    } else if (step == 5) {
        // The prompt appears in step 5, when only a tap can finish the sequence.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Text(
                "轻 触 ， 重 逢",
                modifier = Modifier.padding(bottom = 120.dp),
                color = textColor.copy(alpha = 0.82f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
                fontFamily = poemFontFamily,
                textAlign = TextAlign.Center,
                style = TextStyle(shadow = Shadow(color = accent.copy(alpha = 0.6f), blurRadius = 12f))
            )
        }
    }
}

/**
 * The phase runs 0 to 1 and back, taking 6 s each way. The gradient radius follows it between 0.5
 * and 0.65 of the larger side, so 1000px gives 500px to 650px.
 */
@Composable
fun breathingGlow(p1: Color, p2: Color, modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "onboarding-light")
    val phase by transition.animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(6000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "ob-breathe"
    )
    Canvas(modifier) {
        val radius = size.maxDimension * (0.5f + 0.15f * phase)
        drawRect(Brush.radialGradient(listOf(p1, p2, Color.Transparent), center = center, radius = radius))
    }
}

@Composable
fun fadingLines(lines: List<String>, fontSize: Int, lineDelayMillis: Long, color: Color) {
    // Keyed on `lines`, so a new group restarts with nothing shown.
    var shown by remember(lines) { mutableIntStateOf(0) }
    // reveal the lines one after another
    LaunchedEffect(lines) {
        // Empty spacer lines also take a delay, so line n appears after (n+1)*lineDelayMillis;
        // five lines at 1200 ms finish at 6000 ms.
        for (index in lines.indices) {
            delay(lineDelayMillis)
            shown = index + 1
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each index gets its own alpha animation, which fades from 0 to 1 over 900 ms once the
        // index is below `shown`.
        lines.forEachIndexed { idx, line ->
            val alpha by animateFloatAsState(
                if (idx < shown) 1f else 0f,
                animationSpec = tween(900, easing = FastOutSlowInEasing),
                label = "line-$idx"
            )
            if (line.isEmpty()) {
                Box(Modifier.height(14.dp))
            } else {
                Text(
                    line,
                    modifier = Modifier.alpha(alpha),
                    color = color.copy(alpha = 0.92f),
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = poemFontFamily,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        letterSpacing = 6.sp,
                        shadow = Shadow(color = accent.copy(alpha = 0.5f), blurRadius = 10f)
                    )
                )
            }
        }
    }
}

@Composable
fun particleField(color: Color, modifier: Modifier) {
    // Remembered so the 28 positions stay fixed across recompositions; modular arithmetic spreads
    // them, e.g. index 1 gives x 0.70 and y 0.44 as fractions of the canvas.
    val particles = remember {
        (0 until 28).map {
            Particle((it * 53 + 17) % 100 / 100f, (it * 37 + 7) % 100 / 100f, 0.4f + (it * 29 % 8) / 10f, 0.05f + (it * 13 % 16) / 100f)
        }
    }
    Canvas(modifier) {
        // particle.size is used as the dot's alpha, and particle.speed times 2dp as its radius.
        particles.forEach { particle ->
            drawCircle(
                color = color.copy(alpha = particle.size),
                radius = particle.speed * 2.dp.toPx(),
                center = Offset(particle.x * size.width, particle.y * size.height)
            )
        }
    }
}

@Composable
fun verticalCharRows(lines: List<String>, color: Color) {
    // An empty couplet, for step 0 or an index past the list, draws nothing.
    if (lines.isEmpty()) return
    Box(Modifier.fillMaxSize()) {
        lines.forEachIndexed { idx, line ->
            val oddLine = idx % 2 == 1
            // Splits the line into one String per Char, so each character becomes its own Text in
            // the column.
            val chars = line.mapTo(ArrayList(line.length)) { it.toString() }
            val fontSize = if (oddLine) 33 else 42
            // Even lines sit at the upper left at 42sp and alpha 0.13; odd lines sit at the lower
            // right at 33sp and alpha 0.1.
            charRow(chars, fontSize, if (oddLine) 0.87f else 0.13f, if (oddLine) 0.7f else 0.3f, if (oddLine) 0.1f else 0.13f, color)
        }
    }
}

/**
 * Stacks the characters in a vertical column whose centre is placed by xRatio and yRatio across
 * the full box, with gaps of 16% of the font size (6.72dp at 42).
 */
@Composable
fun charRow(chars: ArrayList<String>, fontSize: Int, xRatio: Float, yRatio: Float, alpha: Float, color: Color) {
    Box(Modifier.fillMaxSize()) {
        // ratios 0..1 are mapped onto bias -1..1
        Column(
            Modifier.align(BiasAlignment(xRatio * 2f - 1f, 2f * yRatio - 1f)),
            verticalArrangement = Arrangement.spacedBy((0.16f * fontSize).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sizes swing by up to 14% with sin(i*1.7); at 42sp, i=0 gives 42sp and i=1 about
            // 47.8sp.
            chars.forEachIndexed { i, char ->
                Text(
                    char,
                    color = color.copy(alpha = alpha),
                    fontSize = ((sin(i * 1.7).toFloat() * 0.14f + 1f) * fontSize).sp,
                    fontFamily = poemFontFamily
                )
            }
        }
    }
}

/**
 * Runs the whole timed sequence. Its state moves only forward: `current` goes from 0 to 5, then
 * `dissolving`, then `sequenceDone`. `exiting` stays true after the first completion call.
 */
@Composable
fun timedPoemScreen(onComplete: () -> Unit, modifier: Modifier = Modifier, backEnabled: Boolean) {
    var current by remember { mutableIntStateOf(0) }
    var dissolving by remember { mutableStateOf(false) }
    var sequenceDone by remember { mutableStateOf(false) }
    var exiting by remember { mutableStateOf(false) }
    // light scheme chosen by the hour of day
    val scheme = remember {
        // Picked once from the hour at first composition: 5–8, 9–16, 17–23, and 0–4 through the
        // else branch. Tempo scales every timing, and the last two schemes enable particles.
        when (LocalTime.now().hour) {
            in 5..8 -> LightScheme(
                Color(1f, 0.97f, 0.92f), Color(1f, 0.93f, 0.8f), Color(1f, 0.82f, 0.58f),
                Color(0xFFFFE3C7), Color(0xFFF3A968), 0.9, false
            )
            in 9..16 -> LightScheme(
                Color.White, Color(1f, 0.97f, 0.9f), Color(1f, 0.9f, 0.7f),
                Color(0xFFFFF6E0), Color(0xFFFBC97C), 1.0, false
            )
            in 17..23 -> LightScheme(
                Color(0.97f, 0.97f, 1f), Color(0.96f, 0.97f, 1f), Color(0.82f, 0.88f, 1f),
                Color(0xFFFFF4D8), Color(0xFFFBC97C), 1.1, true
            )
            else -> LightScheme(
                Color(0.94f, 0.94f, 0.99f), Color(0.92f, 0.94f, 1f), Color(0.74f, 0.82f, 0.98f),
                Color(0xFFFFE0A3), Color(0xFFE89B5C), 1.15, true
            )
        }
    }
    // The tap handlers sit in pointerInput(Unit), which is never restarted, so they read this
    // holder to reach the latest onComplete.
    val currentOnComplete by rememberUpdatedState(onComplete)
    // Step 0 uses 0.12f directly; other steps are clamped into fadeSteps and animated over 1 s.
    val fadeValue = if (current == 0) 0.12f else fadeSteps[current.coerceIn(0, fadeSteps.size - 1)]
    val brightness by animateFloatAsState(
        fadeValue,
        animationSpec = tween(1000, easing = FastOutSlowInEasing),
        label = "onboarding-brightness"
    )

    // Runs once for the screen's lifetime. Each step waits 4200*tempo ms, so tempo 1.1 gives 4620
    // ms a step and 23100 ms in total before dissolving. The 1600 ms wait matches the orb's
    // dissolve tween.
    LaunchedEffect(Unit) {
        while (current < 5) {
            delay((4200 * scheme.tempo).toLong())
            current += 1
        }
        dissolving = true
        delay(1600)
        sequenceDone = true
    }

    // An enabled BackHandler with an empty body takes in back presses, so back does nothing while
    // backEnabled is false.
    if (!backEnabled) {
        BackHandler(true) {}
    }

    Box(
        Modifier.fillMaxSize().pointerInput(Unit) {
            detectTapGestures {
                // Taps before dissolving are ignored here; after that, only the first tap calls
                // onComplete.
                if (dissolving && !exiting) {
                    exiting = true
                    currentOnComplete()
                }
            }
        }
    ) {
        Box(Modifier.fillMaxSize()) {
            // Opaque white base under the glow and the particles.
            Canvas(Modifier.fillMaxSize()) {
                drawRect(Color.White)
            }
            breathingGlow(scheme.glowInner, scheme.glowOuter, Modifier.fillMaxSize().alpha(brightness))
            if (scheme.isNight) {
                // Particles fade as brightness rises: at 0.46 the alpha is (1 - 0.276) * 0.5,
                // about 0.36.
                particleField(scheme.primary, Modifier.fillMaxSize().alpha((1f - brightness * 0.6f) * 0.5f))
            }
        }
        // Crossfades the couplet backdrop over 1200 ms whenever the step changes.
        AnimatedContent(
            current,
            transitionSpec = { fadeIn(tween(1200)) togetherWith fadeOut(tween(1200)) },
            label = "verse-backdrop"
        ) { target ->
            verticalCharRows(couplets.getOrElse(target) { emptyList() }, scheme.glowOuter)
        }
        // The orb shows for steps 1–4. It stays composed while dissolving, with current at 5, so
        // its dissolve animation can play out.
        if (current in 1 until 5 || dissolving) {
            soulOrb(scheme.primary, scheme.secondary, current == 3, dissolving)
        }
        // Verse line delays are scaled by tempo too; for example, tempo 1.1 gives 1320 ms per
        // line.
        AnimatedContent(
            current,
            Modifier.fillMaxSize(),
            transitionSpec = { fadeIn(tween(1200)) togetherWith fadeOut(tween(1200)) },
            label = "main-text"
        ) { target ->
            verseSection(target, accent, (1200 * scheme.tempo).toLong())
        }
        // The skip label stays in place through the dissolve and goes away only once sequenceDone
        // is set.
        if (!sequenceDone) {
            Text(
                "点击跳过",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp)
                    .pointerInput(Unit) {
                        detectTapGestures {
                            if (!exiting) {
                                exiting = true
                                currentOnComplete()
                            }
                        }
                    },
                color = Color.White.copy(alpha = 0.18f),
                fontSize = 9.sp,
                fontFamily = poemFontFamily
            )
        }
    }
}

@Composable
fun soulOrb(primary: Color, secondary: Color, quickened: Boolean, dissolving: Boolean) {
    // Step 3 quickens the breath cycle. The drift cycles last 2.3 and 3.1 times as long as the
    // breath, so at 4000 ms they run 9200 and 12400 ms and the x and y wander out of step.
    val breathingDuration = if (quickened) 2600 else 4000
    val breathTransition = rememberInfiniteTransition(label = "soul-orb")
    val breath by breathTransition.animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(breathingDuration, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "breathe"
    )
    val drift by breathTransition.animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween((2.3f * breathingDuration).toInt(), easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "drift"
    )
    val drift2 by breathTransition.animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween((breathingDuration * 3.1f).toInt(), easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "drift2"
    )
    // When dissolving turns true, the whole orb layer grows threefold and fades to zero over 1600
    // ms.
    val dissolveScale by animateFloatAsState(
        if (dissolving) 3f else 1f,
        animationSpec = tween(1600, easing = FastOutSlowInEasing),
        label = "dissolve-scale"
    )
    val dissolveAlpha by animateFloatAsState(
        if (dissolving) 0f else 1f,
        animationSpec = tween(1600, easing = FastOutSlowInEasing),
        label = "dissolve-alpha"
    )
    val warmCore = Color(0xFFFFF4D8)
    val warmHalo = Color(0xFFFFF8E6)
    Canvas(
        Modifier.fillMaxSize().graphicsLayer {
            scaleX = dissolveScale
            scaleY = dissolveScale
            alpha = dissolveAlpha
        }
    ) {
        // Base radius is 18% of the smaller side and breath adds up to 8%, so a 1080px side gives
        // about 194px to 210px.
        val radius = size.minDimension * 0.18f * (1f + 0.08f * breath)
        // Drift moves the centre up to 12dp either way on each axis.
        val orbCenter = Offset(
            center.x + (drift - 0.5f) * 24.dp.toPx(),
            center.y + (drift2 - 0.5f) * 24.dp.toPx()
        )
        // Faint outer halo in the secondary colour, reaching 2.4 times the core radius.
        drawCircle(
            Brush.radialGradient(listOf(secondary.copy(alpha = 0.35f), Color.Transparent), center = orbCenter, radius = radius * 2.4f),
            radius = radius * 2.4f,
            center = orbCenter
        )
        // Core gradient runs from warm white at the centre to the scheme's primary colour at the
        // edge.
        drawCircle(
            Brush.radialGradient(listOf(warmCore, warmHalo, primary), center = orbCenter, radius = radius),
            radius = radius,
            center = orbCenter
        )
    }
}
