/*
 * Renders the player body in one of two layouts picked by the expanded flag: an artifact list with
 * day and item totals, or a detail view of the current snapshot with playback controls. Values are
 * read from shared Compose states during composition, so a change to any of them recomposes the
 * view. Each callback is kept across recompositions with remember.
 */
package app.poetry.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.player.TrackState
import app.poetry.actions.HarmonyDisplayModeHandler
import app.ui6.PoemComposables
import v.v0_2
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class AnimatedPlayerContent(
    private val isExpanded: MutableState<Boolean>,
    private val player: PoetryPlayer,
    private val spacing: v0_2,
    private val isHidden: MutableState<Boolean>,
    private val playlistState: MutableState<GlacierKey>,
    private val progressState: State<TrackState>,
    private val isPlaying: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val onDismiss: MutableState<Any?>,
) {
    /**
     * The scope comes from the enclosing AnimatedContent, and expanded is that transition's target
     * value rather than the live isExpanded value, so the outgoing layout keeps rendering its own
     * branch.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, expanded: Boolean) {
        // Both branches use this value: the list applies it as top padding, and the detail view
        // receives it as a parameter.
        val topPadding = spacing.d()
        if (expanded) {
            // 诗集列表
            val items = playlistState.value.artifacts

            // 计算天数：从最早的有效日期到今天，至少为 1 天
            val totalDays = if (items.isNotEmpty()) {
                // Dates that fail to parse are dropped by runCatching, so only parseable dates
                // compete for the oldest.
                val oldestDate = items.mapNotNull { item ->
                    runCatching { LocalDate.parse(item.artifactDate) }.getOrNull()
                }.minOrNull()
                // Example: if the oldest date is ten days back, the total is 10. A date from today
                // or the future gives 0 or less, which is raised to 1. If no date parses, the
                // total is 0.
                if (oldestDate != null) {
                    val days = ChronoUnit.DAYS.between(oldestDate, LocalDate.now()).toInt()
                    maxOf(1, days)
                } else 0
            } else 0

            // 计算条目总数：有 artifacts 时取其数量，否则有当前条目记为 1，没有记为 0
            val snapshot = playlistState.value
            // Example: three artifacts give 3, no artifacts but a current entry gives 1, and
            // neither gives 0.
            val displayTotal = if (snapshot.artifacts.isNotEmpty()) snapshot.artifacts.size else {
                if (snapshot.currentEntry != null) 1 else 0
            }
            PoemComposables.PoemListContent(
                items = items,
                totalDays = totalDays,
                totalFragments = displayTotal,
                onItemClick = remember(isExpanded, player) {
                    // The handler is rebuilt only when the isExpanded state object or the player
                    // changes, so the list keeps a stable handler.
                    ScenerySnapshotHandler(
                        player,
                        isExpanded,
                        1
                    )
                },
                onTogglePlaylist = remember(isExpanded) {
                    ToggleStateAction(
                        isExpanded,
                        10
                    )
                },
                modifier = Modifier.padding(top = topPadding),
            )
        } else {
            // 诗词详情页
            PoemComposables.PoemDetailContent(
                rhythmSnapshot = playlistState.value,
                trackState = progressState.value,
                topPadding = topPadding,
                isPlaying = isPlaying.value,
                isLoading = isLoading.value,
                onTogglePlaylist = remember {
                    // This remember has no keys, so the action built at first composition keeps
                    // the onDismiss state it captured then.
                    ToggleStateAction(
                        onDismiss,
                        11
                    )
                },
                onTogglePlay = remember(player) { player::togglePlayback },
                onSeekTo = remember(player) { player::seekToFraction },
                onToggleConstellation = remember(player) {
                    HarmonyDisplayModeHandler(
                        21,
                        player
                    )
                },
                onCyclePlayMode = remember(player) { player::cyclePlayMode },
                onPrevious = remember(player) { player::playPrevious },
                onNext = remember(player) { player::playNext },
                onToggleFullscreen = remember(isHidden) { ToggleStateAction(isHidden, 12) },
            )
        }
    }
}
