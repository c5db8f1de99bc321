package app.poetry.ui3

import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.VolumeMute
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import cipai.WordListUiState
import app.poems.ui.WordListViewModel
import com.lannelio.poetry.data.model.PoetGraphDto
import components.CipaiChip
import app.poetry.model.CipaiSummary
import domain.FeedTab
import app.poetry.model.PoetGraph
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import domain.PoetRelationType
import domain.Post
import app.feedui.FeedViewModel
import insets.bottomBarHeight
import insets.navigationBarsHeight
import poet.Dynasty
import recitation.RecitationViewModel
import theme.AccentColor
import theme.HighlightColor
import theme.TitleFontFamily
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import kotlin.math.sqrt

@JvmField
var terrainIcon: ImageVector? = null

@JvmField
var thread: Thread? = null

fun findParagraphsByRange(
    paragraphInfoList: ArrayList<*>,
    range: Long,
    action: (l2.p_2) -> Unit,
) {
    // Walks forward from the paragraph found for l2.h0_2.e(range). It stops at the first paragraph
    // whose b reaches l2.h0_2.d(range), and paragraphs with b == c are skipped.
    var paragraphIndex = findParagraphByIndex(l2.h0_2.e(range), paragraphInfoList)
    val size = paragraphInfoList.size
    while (paragraphIndex < size) {
        val paragraph = paragraphInfoList[paragraphIndex] as l2.p_2
        if (paragraph.b >= l2.h0_2.d(range)) {
            break
        }
        if (paragraph.b != paragraph.c) {
            action(paragraph)
        }
        paragraphIndex++
    }
}

/** Formats milliseconds as mm:ss, clamping negative values to zero. */
fun formatDuration(millis: Long): String {
    // Integer division truncates, so 125000 ms is "02:05". Minutes do not wrap at an hour:
    // 3,600,000 ms is "60:00".
    var seconds = millis / 1000
    if (seconds < 0L) {
        seconds = 0L
    }
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}

fun getAnnotationParameterByName(
    name: cg.f_2,
    annotationClass: cf.e_2,
): ff.t0_2? {
    val constructors = annotationClass.w()

    // Only an annotation class with exactly one constructor is searched; any other count returns
    // null.
    if (constructors.size != 1) return null

    val constructor = constructors.iterator().next() as ff.v_2
    for (parameter in constructor.S() as List<ff.t0_2>) {
        if ((parameter as ff.n_2).getName() == name) {
            return parameter
        }
    }
    return null
}

fun te.v_2.getJavaField(): Field? {
    val methodSignature = we.z1.c(this) ?: return null
    return (methodSignature.F as Lazy<*>).value as Field?
}

fun te.g_2.getJavaMethod(): Method? {
    val methodSignature = we.z1.a(this)
    return methodSignature?.m()?.b() as? Method
}

fun createTerrainIcon(): ImageVector {
    // The icon is built on the first call and cached in terrainIcon; later calls return the same
    // instance.
    if (terrainIcon != null) {
        return terrainIcon!!
    }

    val icon =
        materialIcon(name = "Outlined.Terrain") {
            materialPath {
                moveTo(14.0f, 6.0f)
                lineToRelative(-4.22f, 5.63f)
                lineToRelative(1.25f, 1.67f)
                lineTo(14.0f, 9.33f)
                lineTo(19.0f, 16.0f)
                horizontalLineToRelative(-8.46f)
                lineToRelative(-4.01f, -5.37f)
                lineTo(1.0f, 18.0f)
                horizontalLineToRelative(22.0f)
                lineTo(14.0f, 6.0f)
                close()
                moveTo(5.0f, 16.0f)
                lineToRelative(1.52f, -2.03f)
                lineTo(8.04f, 16.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }

    terrainIcon = icon
    return icon
}

fun resetState(state: MutableState<Unit>) {
    // Re-assigning Unit only triggers readers when the state was created with neverEqualPolicy, as
    // createInvalidationState does.
    state.value = Unit
}

fun isAtStart(state: z.w_2): Boolean {
    state.j()
    mainAxisOffset(state)
    return !(mainAxisOffset(state) > 0f)
}

/**
 * Only GET and HEAD are treated as body-less, and the match is case-sensitive.
 */
fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"

/**
 * Least-squares polynomial fit of degree at most 2 using Gram-Schmidt orthogonalization;
 * the coefficients are written into [fs].
 */
fun solveSpline(
    elementCount: FloatArray,
    inverseGradients: FloatArray,
    width: Int,
    fs: FloatArray,
) {
    // elementCount supplies the x values and inverseGradients the y values. Both need at least
    // width entries, and fs needs at least degree + 1.
    if (width == 0) {
        throwIllegalArgumentException("At least one point must be provided")
    }
    // The fit degree is capped by the number of points. One point gives a constant, two give a
    // line, and three or more give a quadratic.
    val degree = if (2 >= width) width - 1 else 2
    // Define an A matrix
    val a = Array(degree + 1) { FloatArray(width) }
    for (i in 0 until width) {
        a[0][i] = 1f
        for (j in 1..degree) {
            // Row j holds x^j for every point, so a is the transposed Vandermonde matrix.
            a[j][i] = a[j - 1][i] * elementCount[i]
        }
    }
    // Make a matrix orthonormal with Gram-Schmidt process
    val o = Array(degree + 1) { FloatArray(width) }
    val r = Array(degree + 1) { FloatArray(degree + 1) }
    for (i in 0..degree) {
        // The vector is initially set to all values from the A matrix
        val oVector = o[i]
        System.arraycopy(a[i], 0, oVector, 0, width)
        // Remove projections to make orthogonal
        for (j in 0 until i) {
            val projectionToRemove = o[j]
            val dotProduct = dotProduct(oVector, projectionToRemove)
            for (z in 0 until width) {
                oVector[z] -= projectionToRemove[z] * dotProduct
            }
        }
        // Normalize the vector
        var norm = sqrt(dotProduct(oVector, oVector))
        // Clamps the norm so that linearly dependent columns, such as all x equal, do not divide
        // by zero.
        if (norm < 1.0e-6f) {
            norm = 1.0e-6f
        }
        val inverseNorm = 1.0f / norm
        for (z in 0 until width) {
            oVector[z] *= inverseNorm
        }

        // Update R
        for (z in 0..degree) {
            // r = Qᵀ·A is upper triangular, so entries left of the diagonal are set to zero
            // without computing them.
            r[i][z] = if (z < i) 0.0f else dotProduct(oVector, a[z])
        }
    }

    // Next find the actual coefficients. Start from the last row (normalized
    // x^n term) and work backwards.
    for (i in degree downTo 0) {
        // First solve for x^n coefficient. In successive steps subtract that
        // out
        var newX = dotProduct(o[i], inverseGradients)
        for (j in degree downTo i + 1) {
            // Back substitution; coefficients above i are already solved in fs.
            newX -= r[i][j] * fs[j]
        }
        newX /= r[i][i]
        fs[i] = newX
    }
}

fun Array<Any?>.clearRange(
    fromIndex: Int,
    toIndex: Int,
) {
    // toIndex is exclusive; nothing is cleared when fromIndex >= toIndex.
    for (i in fromIndex until toIndex) this[i] = null
}

fun resolveOverrides(
    name: cg.f_2,
    membersFromSupertypes: Collection<*>,
    membersFromCurrent: Collection<*>?,
    classDescriptor: cf.e_2,
    errorReporter: pg.l_2,
    overridingUtil: fg.k_2,
    isStaticContext: Boolean,
): LinkedHashSet<*> {
    // LinkedHashSet drops duplicates and keeps first-seen order.
    val result = LinkedHashSet<Any?>()
    overridingUtil.h(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        nf.a_2(errorReporter, result, isStaticContext),
    )
    return result
}

/**
 * Differs from resolveOverridesForStaticMembers only in passing isStaticContext = false.
 */
fun resolveOverridesForNonStaticMembers(
    name: cg.f_2,
    membersFromSupertypes: java.util.AbstractCollection<*>,
    membersFromCurrent: Collection<*>?,
    classDescriptor: cf.e_2,
    errorReporter: pg.l_2,
    overridingUtil: fg.k_2,
): LinkedHashSet<*> =
    resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)

fun resolveOverridesForStaticMembers(
    name: cg.f_2,
    membersFromSupertypes: Collection<*>,
    membersFromCurrent: java.util.AbstractCollection<*>?,
    classDescriptor: qf.j_2,
    errorReporter: pg.l_2,
    overridingUtil: fg.k_2,
): LinkedHashSet<*> =
    resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)

fun registerConverter(getConverter: vh.d_2) {
    getConverter.n(xh.c_2(vh.b0_2()))
}

fun applyTypefaceWeight(
    synthesis: Int,
    typeface: Any?,
    font: q2.x_2,
    requestedWeight: q2.s_2,
    requestedStyle: Int,
): Any? {
    if (typeface !is Typeface) {
        return typeface
    }

    // Weight is synthesized only when synthesis is 1 or 2 and the font's weight differs from the
    // request. The request must also be at least q2.s_2.y while the font's weight is below it.
    val synthesizeWeight =
        (synthesis == 1 || synthesis == 2) &&
            font.b != requestedWeight &&
            requestedWeight.a(q2.s_2.y) >= 0 &&
            font.b.g < q2.s_2.y.g
    // Style is synthesized only when synthesis is 1 or 3 and a nonzero style is requested.
    val synthesizeStyle = (synthesis == 1 || synthesis == 3) && requestedStyle != 0

    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }

    // Typeface.create with an explicit weight exists only from API 28. Older versions can only
    // choose among the four bold and italic style flags.
    if (Build.VERSION.SDK_INT < 28) {
        // Only requestedStyle 1 is treated as italic. Other nonzero values pass the check above
        // but produce a non-italic result.
        val isItalic = synthesizeStyle && requestedStyle == 1
        val targetStyle =
            when {
                isItalic && synthesizeWeight -> Typeface.BOLD_ITALIC
                synthesizeWeight -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        return Typeface.create(typeface, targetStyle)
    }

    val baseWeight = if (synthesizeWeight) requestedWeight.g else font.b.g
    val isItalic = synthesizeStyle && requestedStyle == 1
    return q2.a0_2.a.a(typeface, baseWeight, isItalic)
}

fun throwIllegalArgumentException(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun illegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwIllegalStateException(message: String): Nothing {
    throw IllegalStateException(message)
}

fun createTypeAttributes(
    baseAnnotations: tg.t0_2,
    changeOf: Boolean = false,
    arrayHasAnnotations: qf.g0_2? = null,
    definitelyNotNullType: Boolean = false,
): rf.a_2 =
    rf.a_2(
        baseAnnotations,
        definitelyNotNullType,
        changeOf,
        arrayHasAnnotations?.let { setOf(it) },
    )

/**
 * Returns the host in canonical lower-case form, or null if it is not a valid IP literal or domain
 * name. Brackets around an IPv6 literal are accepted and dropped from the result.
 */
fun String.normalizeHost(): String? {
    val host = this
    if (host.contains(":")) {
        val inetAddress =
            if (host.startsWith("[") && host.endsWith("]")) {
                parseIpv6Address(host, 1, host.length - 1)
            } else {
                parseIpv6Address(host, 0, host.length)
            } ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
            var i = 0
            var longestToCompressStart = -1
            var longestToCompressLength = 0

            // The longest run of zeroes is to be collapsed into one.
            while (i < address.size) {
                var currentStart = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentLength = i - currentStart
                // Only runs of at least two zero groups (4 bytes) are compressed; a single zero
                // group is printed as a number. The strict ">" keeps the first of several equally
                // long runs.
                if (currentLength > longestToCompressLength && currentLength >= 4) {
                    longestToCompressStart = currentStart
                    longestToCompressLength = currentLength
                }
                // Skips past the nonzero group that ended the run before looking for the next one.
                currentStart = i + 2
                i = currentStart
            }
            val out = ij.h_2()
            i = 0
            while (i < address.size) {
                if (i == longestToCompressStart) {
                    out.S(58)
                    i += longestToCompressLength
                    // A run that reaches the end has no following group to add a separator, so one
                    // more is written here.
                    if (i == 16) {
                        out.S(58)
                    }
                } else {
                    if (i > 0) {
                        out.S(58)
                    }
                    // Joins two bytes into one unsigned 16-bit group. Masking the low byte with
                    // 0xff prevents sign extension. Bytes 0xFE, 0x80 give -512 or 128 = -384, and
                    // masking with 0xffff turns that into 0xFE80.
                    out.T(0xffff and (address[i].toInt() shl 8 or (address[i + 1].toInt() and 0xff)))
                    i += 2
                }
            }
            return out.H()
        } else {
            if (address.size != 4) {
                // The parser yields only 16 or 4 bytes, so any other size is not expected.
                throw AssertionError("Invalid IPv6 address: '$host'")
            }
            return inetAddress.hostAddress
        }
    }

    // Host is an IPv4 address or a domain name; the ASCII form is validated strictly.
    try {
        val result =
            IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) {
            return null
        }

        if (result.any {
                // Rejects control characters, DEL, anything outside ASCII, and characters that
                // delimit parts of a URL.
                it <= '\u001f' || it >= '\u007f' || " #%/:?@[\\]".indexOf(it) != -1
            }
        ) {
            return null
        }

        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

fun PoetGraphDto.toPoetGraph(): PoetGraph {
    val nodes =
        this.nodes.map { node ->
            val dynasty =
                when (node.dynasty?.lowercase()) {
                    "pre_qin" -> Dynasty.PRE_QIN
                    "han" -> Dynasty.HAN
                    "ming" -> Dynasty.MING
                    "qing" -> Dynasty.QING
                    "song" -> Dynasty.SONG
                    "tang" -> Dynasty.TANG
                    "yuan" -> Dynasty.YUAN
                    "five_dynasties" -> Dynasty.FIVE_DYNASTIES
                    "wei_jin" -> Dynasty.WEI_JIN
                    else -> Dynasty.OTHER
                }
            PoetGraphNode(
                node.id,
                node.name,
                dynasty,
                node.birthYear,
                node.deathYear,
                node.courtesyName,
                node.pseudonym,
                node.tags ?: emptyList(),
                node.works ?: emptyList(),
                node.biography,
                node.poemCount,
                node.rank,
            )
        }
    val edges =
        this.edges.mapNotNull { edge ->
            val source = edge.source ?: edge.from ?: return@mapNotNull null
            val target = edge.target ?: edge.to ?: return@mapNotNull null
            val type =
                when ((edge.type ?: edge.relation)?.lowercase()) {
                    "friendship" -> PoetRelationType.FRIENDSHIP
                    "mentorship" -> PoetRelationType.MENTORSHIP
                    "contemporary" -> PoetRelationType.CONTEMPORARY
                    "\u4ea4\u6e38" -> PoetRelationType.FRIENDSHIP
                    "\u540c\u4ee3" -> PoetRelationType.CONTEMPORARY
                    "\u5e08\u627f" -> PoetRelationType.MENTORSHIP
                    "\u5f71\u54cd" -> PoetRelationType.INFLUENCE
                    "influence" -> PoetRelationType.INFLUENCE
                    else -> PoetRelationType.OTHER
                }
            PoetGraphEdge(source, target, type, edge.weight, edge.label, edge.description, edge.reference)
        }
    return PoetGraph(nodes, edges)
}

fun borderStroke(
    width: Dp,
    color: Color,
): BorderStroke = BorderStroke(width, SolidColor(color))

@Composable
fun CipaiListPlaceholder() {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
    }
}

@Composable
fun DynastyLabel(
    dynasty: Dynasty,
    modifier: Modifier = Modifier,
) {
    // The same color is used for the text and, at 12% alpha, for its background.
    val color: Color = yb.a_2.o(dynasty)
    Text(
        text = dynasty.label,
        modifier =
            modifier
                .clip(CircleShape)
                .background(color.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun AudioPlayerCard(
    post: Post,
    viewModel: RecitationViewModel = hiltViewModel(),
) {
    val durationMs = post.durationMs
    val playerState by viewModel.playerState.collectAsStateWithLifecycle()
    val isCurrent = playerState.postId == post.id
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
                .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier =
                    Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary)
                        .clickable {
                            // Tapping a post that is not loaded starts it; tapping the loaded one
                            // toggles play and pause.
                            if (isCurrent) viewModel.togglePlayPause() else viewModel.play(post)
                        },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector =
                        if (isCurrent && playerState.isPlaying) {
                            u1.c_2.d0()
                        } else {
                            com.google.crypto.tink.shaded.protobuf.n1_2.O()
                        },
                    contentDescription = if (isCurrent && playerState.isPlaying) "暂停" else "播放",
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "朗读 · ${post.narrator}",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Only the post loaded in the player shows live position; other cards show zero.
                val position = if (isCurrent) playerState.positionMs else 0L
                // The post's own duration takes precedence over the player's.
                val total = durationMs ?: playerState.durationMs
                Text(
                    text = if (total > 0L) "${formatDuration(position)} / ${formatDuration(total)}" else formatDuration(position),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier =
                    Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .clickable { viewModel.setMuted(!playerState.isMuted) },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (playerState.isMuted) Icons.Outlined.VolumeMute else Icons.Outlined.VolumeUp,
                    contentDescription = if (playerState.isMuted) "取消静音" else "静音",
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        var total = durationMs ?: playerState.durationMs
        // Clamps a zero or negative duration to 1 ms so the division cannot divide by zero. The
        // result is coerced into [0, 1].
        if (total < 1L) {
            total = 1L
        }
        var progress = 0f
        if (isCurrent) {
            progress = (playerState.positionMs.toFloat() / total).coerceIn(0f, 1f)
        }
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(3.dp).clip(RoundedCornerShape(2.dp)),
        )
    }
    val context = LocalContext.current
}

@Composable
fun ScreenBackground() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
    }
}

/** Waits for an event of the press kinds in which every change is a fresh, unconsumed press. */
suspend fun w1.x_2.awaitAllPointersDown(): Any? {
    while (true) {
        val event: w1.g_2 = c(w1.h_2.Main)
        if ((event.c and 0x42) != 0) {
            val changes = event.a as List<*>
            var allDown = true
            for (i in 0 until changes.size) {
                val change = changes[i] as w1.p_2
                if (change.b() || change.h || !change.d) {
                    allDown = false
                    break
                }
            }
            if (allDown) {
                // Returns the first change of an event in which every change is down and not yet
                // consumed. Other events are skipped and the loop waits again.
                return changes[0]
            }
        }
    }
}

fun formatCollection(
    values: Array<Any?>,
    startIndex: Int,
    count: Int,
    self: yd.g_2,
): String {
    // Initial capacity assumes about three characters per element plus the brackets.
    val sb = StringBuilder(2 + count * 3)
    sb.append('[')
    for (i in 0 until count) {
        if (i > 0) sb.append(", ")
        val e = values[startIndex + i]
        // An element that is the collection itself prints a placeholder instead of recursing into
        // its own toString.
        sb.append(if (e === self) "(this Collection)" else e)
    }
    sb.append(']')
    return sb.toString()
}

fun addPointerInputChange(
    tracker: x1.b_2,
    event: w1.p_2,
) {
    val yTracker = tracker.b
    val xTracker = tracker.a
    val uptime = event.b
    if (w1.n_2.a(event)) {
        xTracker.c.fill(null)
        xTracker.b = 0
        yTracker.c.fill(null)
        yTracker.b = 0
        tracker.c = 0L
    }
    // Historical samples are added before the current position, keeping both trackers in time
    // order.
    if (!w1.n_2.c(event)) {
        val historical = event.k ?: emptyList()
        for (i in 0 until historical.size) {
            val change = historical[i] as w1.c_2
            xTracker.a(j1.c_2.e(change.c), change.a)
            yTracker.a(j1.c_2.f(change.c), change.a)
        }
        xTracker.a(j1.c_2.e(event.l), uptime)
        yTracker.a(j1.c_2.f(event.l), uptime)
    }
    // A long pause before the release makes the earlier samples meaningless.
    if (w1.n_2.c(event) && uptime - tracker.c > 40L) {
        xTracker.c.fill(null)
        xTracker.b = 0
        yTracker.c.fill(null)
        yTracker.b = 0
        tracker.c = 0L
    }
    // Stores this event's uptime so the next release can measure the gap since the last sample.
    tracker.c = uptime
}

fun addExact(
    a: Int,
    b: Int,
): Int {
    val result = a.toLong() + b.toLong()
    // The sum is computed in Long so it cannot wrap, and a round trip through Int differs exactly
    // when it is out of range. Int.MAX_VALUE + 1 gives 2147483648, whose toInt() is -2147483648,
    // so this throws.
    if (result != result.toInt().toLong()) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result.toInt()
}

/**
 * neverEqualPolicy makes every write count as a change, even though the value is always Unit.
 * Without it, the writes in resetState would not notify readers.
 */
fun createInvalidationState(): MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

fun checkRange(
    toIndex: Int,
    fromIndex: Int,
) {
    // fromIndex is used here as the size the range must not exceed, as the message shows.
    if (toIndex > fromIndex) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($fromIndex).")
    }
}

fun createAggregateException(
    message: String,
    types: Collection<tg.w_2>,
): mg.o_2 {
    val scopes = nj.h_2.E0(types.map { it.Q() })
    val result =
        when (scopes.size) {
            0 -> mg.n_2.b
            1 -> scopes[0] as mg.o_2
            else ->
                mg.a_2(
                    message,
                    scopes.toTypedArray() as Array<mg.o_2>,
                )
        }
    // Only results built from two or more scopes are wrapped in mg.k_2. No scopes yields mg.n_2.b,
    // and one scope is returned as is.
    return when {
        scopes.size <= 1 -> result
        else -> mg.k_2(result)
    }
}

fun te.e_2.buildTypeFromClassifier(
    arguments: List<te.z_2>,
    isMarkedNullable: Boolean,
    annotations: List<Annotation>,
): we.p1_2 {
    val descriptor = (this as? we.c0_2)?.getDescriptor()

    if (descriptor != null) {
        val typeConstructor = descriptor.s()
        val typeParameters = typeConstructor.getParameters()
        // The number of arguments must match the classifier's declared type parameters.
        if (typeParameters.size != arguments.size) {
            throw IllegalArgumentException("Class declares ${typeParameters.size} type parameters, but ${arguments.size} were provided.")
        }

        val typeAttributes =
            if (annotations.isEmpty()) {
                tg.h0_2.x
            } else {
                tg.h0_2.x
            }

        val parameters = typeConstructor.getParameters()
        val typeArguments =
            arguments.mapIndexed { index, projection ->
                val exampleType = (projection.b as we.p1_2?)?.g
                when (projection.a) {
                    te.a0_2.INVARIANT -> tg.f0_2(exampleType!!, tg.y0_2.INVARIANT)
                    te.a0_2.IN -> tg.f0_2(exampleType!!, tg.y0_2.IN_VARIANCE)
                    te.a0_2.OUT -> tg.f0_2(exampleType!!, tg.y0_2.OUT_VARIANCE)
                    // A null kind builds the argument from the matching type parameter. The other
                    // kinds require the projection's type, and !! throws if it is missing.
                    null -> tg.f0_2(parameters[index] as cf.s0_2)
                }
            }

        return we.p1_2(
            tg.c_2.t(
                typeArguments,
                typeAttributes,
                typeConstructor,
                isMarkedNullable,
            ),
            null,
        )
    }

    throw com.google.android.gms.internal.ads.zv0("Cannot create type for an unsupported classifier: $this (${this.javaClass})")
}

/**
 * Parses input[pos, limit) as an IPv6 literal into 16 bytes. Any malformed form returns null
 * rather than throwing. One "::" and a trailing dotted IPv4 part are accepted.
 */
fun parseIpv6Address(
    input: String,
    pos: Int,
    limit: Int,
): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var i = pos
    var compress = -1
    // groupOffset keeps where the last hex group began. A following '.' shows that group was
    // really the first IPv4 octet, so it is reread from there as decimal.
    var groupOffset = -1

    while (i < limit) {
        if (b == address.size) {
            return null // Too many groups.
        }

        // Read a delimiter.
        if (i + 2 <= limit && input.startsWith("::", startIndex = i)) {
            // Compression "::" delimiter, which is anywhere in the input, including its prefix.
            if (compress != -1) {
                return null // Multiple "::" delimiters.
            }
            i += 2
            b += 2
            // compress is the byte offset just after the "::". The two bytes skipped before it
            // stay zero, so "::" always stands for at least one zero group.
            compress = b
            if (i == limit) break
        } else if (b != 0) {
            // Group separator ":" delimiter.
            if (input.startsWith(":", startIndex = i)) {
                i++
            } else if (input.startsWith(".", startIndex = i)) {
                // An embedded IPv4 address fills the last four bytes.
                var innerB = b - 2
                val innerStart = innerB
                var innerI = groupOffset
                while (innerI < limit) {
                    if (innerB == address.size) {
                        return null // Too many groups to fit in an IPv4 address.
                    }

                    // Group separator '.' is required after the first IPv4 group.
                    if (innerB != innerStart) {
                        if (input[innerI] != '.') return null
                        innerI++
                    }

                    // Read 1 or more decimal digits for an IPv4 group.
                    var groupValue = 0
                    val digitStart = innerI
                    while (innerI < limit) {
                        val c = input[innerI]
                        if (c < '0' || c > '9') break
                        if (groupValue == 0 && digitStart != innerI) {
                            // Reject IPv4 group with leading '0' characters.
                            return null
                        }
                        groupValue = groupValue * 10 + (c - '0')
                        if (groupValue > 255) {
                            // Value more than 255 is encountered.
                            return null
                        }
                        innerI++
                    }
                    if (innerI - digitStart == 0) return null // No digits.

                    address[innerB++] = groupValue.toByte()
                }

                // Exactly four octets are required. They fill the two bytes of the reread group
                // plus the next two, so innerB must end at b + 2.
                if (innerB != b + 2) return null // Not exactly four IPv4 groups.
                b += 2
                // The IPv4 part has consumed input up to limit, so nothing may follow it.
                break
            } else {
                return null // Wrong delimiter.
            }
        }

        // Read a group, one to four hex digits.
        var groupValue = 0
        groupOffset = i
        while (i < limit) {
            val hexDigit = ti.b_2.q(input[i])
            if (hexDigit == -1) break
            groupValue = (groupValue shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

        // We've successfully read a group. Assign its value to our byte array.
        address[b++] = ((groupValue ushr 8) and 0xff).toByte()
        address[b++] = (groupValue and 0xff).toByte()
    }

    // All done. If compression happened, make that explicit.
    if (b != address.size) {
        // Fewer than eight groups is only valid when "::" supplied the missing zeros.
        if (compress == -1) return null // Address didn't have compression or enough groups.

        // Shift all the groups after the compression to the end.
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        address.fill(
            0,
            compress,
            compress + (address.size - b),
        )
    }

    // For an IPv4-mapped address (::ffff:a.b.c.d) getByAddress returns an Inet4Address. The caller
    // therefore has to handle a 4-byte result as well as a 16-byte one.
    return InetAddress.getByAddress(address)
}

/**
 * Iterates over a's length only, so b must be at least as long as a.
 */
fun dotProduct(
    a: FloatArray,
    b: FloatArray,
): Float {
    var result = 0.0f
    for (i in a.indices) {
        result += a[i] * b[i]
    }
    return result
}

fun mainAxisOffset(state: z.w_2): Float {
    if (state.j().e == s.s0_2.Horizontal) {
        return j1.c_2.e(state.n())
    }
    return j1.c_2.f(state.n())
}

/**
 * Binary search over paragraphs sorted by the half-open range [b, c). On a miss it returns
 * -(insertion point + 1). With [0,5) and [5,9), index 5 gives 1 and index 9 gives -3.
 */
fun findParagraphByIndex(
    index: Int,
    paragraphInfoList: List<*>,
): Int {
    var high = paragraphInfoList.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid] as l2.p_2
        val comparison =
            when {
                paragraph.b > index -> 1
                paragraph.c <= index -> -1
                else -> 0
            }
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * Same search as findParagraphByIndex, over the half-open line range [d, e).
 */
fun findParagraphByLineIndex(
    lineIndex: Int,
    paragraphInfoList: ArrayList<*>,
): Int {
    var high = paragraphInfoList.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid] as l2.p_2
        val comparison =
            when {
                paragraph.d > lineIndex -> 1
                paragraph.e <= lineIndex -> -1
                else -> 0
            }
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

fun findParagraphByY(
    paragraphInfoList: ArrayList<*>,
    y: Float,
): Int {
    // The list must be non-empty because last() throws otherwise. A y outside the covered span is
    // clamped to the first or last paragraph instead of yielding a negative result.
    if (y <= 0.0f) {
        return 0
    }
    if (y >= (paragraphInfoList.last() as l2.p_2).g) {
        return paragraphInfoList.lastIndex
    }
    var high = paragraphInfoList.size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid] as l2.p_2
        val comparison =
            when {
                paragraph.f > y -> 1
                paragraph.g <= y -> -1
                else -> 0
            }
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}
