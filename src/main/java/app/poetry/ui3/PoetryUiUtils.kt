package app.poetry.ui3

import androidx.compose.foundation.clickable
import app.ui.theme.ColorTokens
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.PoemFailed
import app.home.PoemLoaded
import app.home.PoemState
import app.poetry.data.PoemForm
import app.poetry.model.HomeTodayThemePick
import app.poetry.model.Poem
import app.poetry.model.PoemAnnotation
import com.lannelio.poetry.data.model.PoemDto
import com.lannelio.poetry.data.model.AgentMood
import com.lannelio.poetry.data.model.FeedPostDto
import app.poetry.model.FeedPost
import kotlinx.coroutines.launch

/**
 * Shared helpers of the poem screens. [toPoem] is the one mapping from the wire poem to the app's
 * poem; the code also calls it as `app.poetry.ui3.toPoem`, `util.toPoem` and `toDomain`.
 */
object PoetryUiUtils {
    /** Paragraphs fall back to the content split into lines. */
    @JvmStatic
    fun toPoem(dto: PoemDto): Poem = Poem(
        id = dto.id,
        title = dto.title,
        authorId = dto.authorId,
        authorName = dto.authorName,
        dynasty = dto.dynasty,
        form = PoemForm.fromLabel(dto.form),
        content = dto.content,
        paragraphs = dto.paragraphs.ifEmpty { dto.content.lines().map { it.trim() }.filter { it.isNotEmpty() } },
        cipai = dto.cipai,
        themeTags = dto.themeTags,
        emotionTags = dto.emotionTags,
        styleTags = dto.styleTags,
        popularity = dto.popularity,
        summary = dto.summary,
        subtitle = dto.subtitle,
        sceneTags = dto.sceneTags,
        appreciation = dto.appreciation,
        translation = dto.translation,
        highlights = dto.highlights,
        annotations = dto.annotations.map { PoemAnnotation(it.source, it.paragraphIndex, it.original, it.text, it.kind) },
        difficulty = dto.difficulty,
        curationStatus = dto.curationStatus,
        createdAt = dto.createdAt,
    )

    /**
     * The wire post as the feed shows it; its audio and video URLs are the public Storage objects
     * of their bucket and path.
     */
    @JvmStatic
    fun toFeedPost(dto: FeedPostDto): FeedPost = FeedPost(
        dto.id, dto.agentId, dto.agentName, dto.agentAvatar, dto.agentSlug,
        runCatching { AgentMood.valueOf(dto.agentMood.uppercase()) }.getOrDefault(AgentMood.CONTEMPLATIVE),
        dto.poemId, dto.poemTitle, dto.poemContent, dto.poemForm,
        dto.poemEmotionTags.orEmpty(), dto.poemThemeTags.orEmpty(), dto.moodAtPost, dto.appreciationText,
        dto.likesCount, dto.commentsCount, dto.bookmarksCount, dto.heatScore, dto.feedScore, dto.createdAt,
        false, false, dto.audioStorageBucket, dto.audioStoragePath,
        publicUrl(dto.audioStorageBucket, dto.audioStoragePath), dto.audioDurationMs,
        publicUrl(dto.videoStorageBucket, dto.videoStoragePath),
    )

    /** Supabase Storage's public URL of [path] in [bucket]; null when either is missing. */
    private fun publicUrl(bucket: String?, path: String?): String? =
        if (bucket.isNullOrBlank() || path.isNullOrBlank()) null
        else "${app.api.BackendSettings.supabaseUrl.trimEnd('/')}/storage/v1/object/public/$bucket/$path"

    /** The gap above a page's list. */
    fun topContentPadding(): Dp = 12.dp

    /**
     * One date's report: a spinner while it loads, the error with 重试, or the issue's title, the
     * theme's [picks] (the issue's poems when the theme has none) as cards that open the poem.
     */
    @Composable
    fun ShowPoemSectionContent(
        reportState: PoemState?,
        picks: List<HomeTodayThemePick>?,
        bottomPadding: Dp,
        topPadding: Dp,
        onRetry: () -> Unit,
        onPoemClick: (String) -> Unit,
    ) {
        when (reportState) {
            is PoemLoaded -> {
                val issue = reportState.issue
                val poems = picks?.map { it.poem to it.recommendation }
                    ?: (listOfNotNull(issue.hero) + issue.items).mapNotNull { item -> item.poem?.let { it to item.reasonText.orEmpty() } }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = topPadding, end = 16.dp, bottom = bottomPadding),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item {
                        Column {
                            Text(issue.title, style = MaterialTheme.typography.titleLarge)
                            reportState.recommendation?.let { Text(it.title, style = MaterialTheme.typography.titleMedium) }
                        }
                    }
                    items(poems, key = { it.first.id }) { (poem, reason) ->
                        Card(modifier = Modifier.fillMaxWidth().clickable { onPoemClick(poem.id) }) {
                            Column(Modifier.padding(16.dp)) {
                                Text(poem.title, style = MaterialTheme.typography.titleMedium)
                                Text(poem.authorName.orEmpty(), style = MaterialTheme.typography.labelMedium)
                                poem.paragraphs.take(2).forEach { Text(it) }
                                if (reason.isNotBlank()) Text(reason, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
            is PoemFailed -> Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("诗报加载失败：${reportState.message}")
                TextButton(onClick = onRetry) { Text("重试") }
            }
            else -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    /** A list's loading row: a spinner in the middle of the row. */
    @Composable
    fun InfoRow(modifier: Modifier?) {
        Box((modifier ?: Modifier).fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /** What stands where a list's next part is still loading: a small spinner. */
    @Composable
    fun LoadingStateList(modifier: Modifier?) {
        Box((modifier ?: Modifier).fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(28.dp))
        }
    }

    /** A section's title in the primary colour, spaced out, with an optional line under it. */
    @Composable
    fun SectionTitle(title: String, subtitle: String?, modifier: Modifier? = null) {
        Column(modifier ?: Modifier) {
            Text(title, color = ColorTokens.primary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }

    // ── The tag page's pieces (app/poetry3 PoetDetailContent) ──

    /** The tag page's head: the tag, whether a place or a theme, and how many poems it has. */
    @Composable
    fun RelatedPoetSectionHeader(category: String, pageId: Long, uiState: androidx.compose.runtime.State<app.poetry3.State>) {
        val state = uiState.value
        Column(Modifier.padding(top = 16.dp)) {
            Text("#${state.tag}", style = MaterialTheme.typography.headlineMedium)
            Text((if (category == "place") "地点" else "主题") + " · ${state.poems.size} 首", style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The banner of the tag's most read poem; tapping it opens the poem. */
    @Composable
    fun RefreshPoemsButton(tag: String, onPoemClick: (Poem) -> Unit, uiState: androidx.compose.runtime.State<app.poetry3.State>) {
        val poem = uiState.value.poems.firstOrNull() ?: return
        Card(Modifier.fillMaxWidth().clickable { onPoemClick(poem) }) {
            Column(Modifier.padding(16.dp)) {
                Text("「$tag」代表作", style = MaterialTheme.typography.labelMedium)
                Text("《${poem.title}》 ${poem.authorName.orEmpty()}", style = MaterialTheme.typography.titleMedium)
            }
        }
    }

    /** The poets of the tag's poems, each a chip that opens the poet. */
    @Composable
    fun TopPoetsRow(pageId: Long, onPoetClick: (String) -> Unit, uiState: androidx.compose.runtime.State<app.poetry3.State>) {
        androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(uiState.value.relatedPoets, key = { it.id }) { poet ->
                androidx.compose.material3.AssistChip(onClick = { onPoetClick(poet.id) }, label = { Text("${poet.name} ${poet.count}") })
            }
        }
    }

    /**
     * The tag's poems, each opening its detail, and 加载更多 while the last page was full; with no
     * poems, 暂无相关诗词.
     */
    @Composable
    fun PoemCardList(poems: List<Poem>, loadPage: suspend (Int) -> List<Poem>, onPoemClick: (Poem) -> Unit) {
        if (poems.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                Text("暂无相关诗词", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            return
        }
        val more = androidx.compose.runtime.remember(poems) { androidx.compose.runtime.mutableStateListOf<Poem>() }
        val page = androidx.compose.runtime.remember(poems) { androidx.compose.runtime.mutableIntStateOf(1) }
        val full = androidx.compose.runtime.remember(poems) { androidx.compose.runtime.mutableStateOf(poems.size >= 30) }
        val loading = androidx.compose.runtime.remember(poems) { androidx.compose.runtime.mutableStateOf(false) }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            (poems + more).forEach { poem -> app.poetry.components.PoemCard(poem, null, { onPoemClick(poem) }) }
            if (full.value) {
                TextButton(onClick = {
                    if (!loading.value) {
                        loading.value = true
                        scope.launch {
                            val next = loadPage(page.intValue)
                            page.intValue++
                            more.addAll(next)
                            full.value = next.size >= 30
                            loading.value = false
                        }
                    }
                }) { Text("加载更多") }
            }
        }
    }
}

/** A page's loading line: [text] beside a small spinner. */
@Composable
fun LoadingHint(text: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(Modifier.size(28.dp))
        Text(text, Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
