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
    fun ErrorStateList(modifier: Modifier?) {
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
}
