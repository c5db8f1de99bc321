package app.realm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.PoemKind
import app.poetry.model.QuotaExhausted
import app.poetry.model.WishEnergyState
import app.poetry.model.WishFeedbackPayload
import app.poetry.model.WishImageResult
import app.poetry.model.WishScenery
import app.poetry.model.WishScenerySnapshot
import app.poetry.model.WishTarget
import app.poetry4.WishRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import generate.PaintingStyle
import generate.PoemMood
import generate.SceneElement
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The scenery the realm shows, as its feedback names it: [id] the artifact, [code] its poem. */
data class RealmHero(val id: String?, val code: String?)

/**
 * isLoading starts true, so the state reads as loading before the first load ends.
 */
data class RealmUiState(
    val isLoading: Boolean = true,
    val scenery: WishScenery? = null,
    val hero: RealmHero? = null,
    val history: List<WishScenerySnapshot> = emptyList(),
    val playlist: List<WishScenerySnapshot> = emptyList(),
    val energy: WishEnergyState? = null,
    val isGenerating: Boolean = false,
    val result: WishImageResult? = null,
    val error: String? = null,
    val message: String? = null,
)

/**
 * The realm (心象): today's scenery for the time of day, the past sceneries, the song playlist,
 * the summon energy, wish images made from the scenery's poem and feedback on what is shown.
 */
@HiltViewModel
class RealmViewModel @Inject constructor(
    private val repository: WishRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(RealmUiState())

    init {
        // Starts loading at creation, so a screen that collects later still finds a load under
        // way.
        load()
    }

    fun load() {
        // Clears the old error but keeps the shown scenery, history and energy until the new load
        // ends.
        uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // Each read fails on its own. A failed scenery gives null and the error text, a failed
            // history or playlist gives an empty list, and the other reads still run.
            val scenery = runCatching { repository.fetchScenery() }.getOrNull()
            val history = runCatching { repository.fetchSceneryHistory(7) }.getOrDefault(emptyList())
            val playlist = runCatching { repository.fetchScenerySnapshots() }.getOrDefault(emptyList())
            // A signed-out user has no energy (null), and a failed read keeps the last one.
            val energy = runCatching { repository.fetchEnergyState() }.getOrElse { uiState.value.energy }
            // All results land in one update, so the screen never shows a half-finished load.
            uiState.update {
                it.copy(
                    isLoading = false, scenery = scenery, hero = scenery?.let { s -> RealmHero(s.artifactId, s.poemId) },
                    history = history, playlist = playlist, energy = energy,
                    error = if (scenery == null) "今天的诗还没准备好。" else null,
                )
            }
        }
    }

    /** Shows a past scenery in place of today's. */
    fun selectSnapshot(snapshot: WishScenerySnapshot) {
        // Every snapshot field is passed in constructor order. A field added to either type must
        // be placed here in the same position.
        val scenery = WishScenery(
            snapshot.artifactId, snapshot.imageUrl, snapshot.audioUrl, snapshot.videoUrl, snapshot.poemId, snapshot.poemTitle,
            snapshot.poemDynasty, snapshot.poemAuthor, snapshot.poemExcerpt, snapshot.wishText, snapshot.source, snapshot.generatedAt,
            snapshot.mediaStatus, snapshot.musicUrl, snapshot.appreciation, snapshot.lightEffect, snapshot.timedLyrics,
        )
        // The hero follows the chosen snapshot, so feedback names the scenery on screen, not
        // today's.
        uiState.update { it.copy(scenery = scenery, hero = RealmHero(scenery.artifactId, scenery.poemId)) }
    }

    /**
     * Makes a wish image of the scenery's poem. Without a scenery only an error is put into the
     * state; a signed-out user, a spent energy (with the energy the server sends) and a failing
     * provider each end with their message.
     */
    fun generate(mood: PoemMood, style: PaintingStyle, soundscape: SceneElement) {
        val poemId = uiState.value.scenery?.poemId
        // This is checked before isGenerating is set, so a missing scenery never leaves generation
        // marked as running.
        if (poemId == null) {
            uiState.update { it.copy(error = "今天的诗还没准备好。") }
            return
        }
        // Clears the last message but keeps the last result until the new one arrives.
        uiState.update { it.copy(isGenerating = true, message = null) }
        viewModelScope.launch {
            runCatching { repository.generateWishImage(poemId, mood.value, style.value, soundscape.value) }
                .onSuccess { result -> uiState.update { it.copy(isGenerating = false, result = result, energy = result.energy) } }
                .onFailure { e ->
                    uiState.update {
                        // Only QuotaExhausted carries new energy; any other failure keeps the
                        // shown energy. A failure without a message shows the fallback text.
                        it.copy(isGenerating = false, message = e.message ?: "请稍后再试", energy = (e as? QuotaExhausted)?.state ?: it.energy)
                    }
                }
        }
    }

    /**
     * Not launched here: this runs in the caller's coroutine and is cancelled with it.
     */
    suspend fun submitFeedback(target: WishTarget, targetId: String?, kinds: Set<PoemKind>, note: String, clientSurface: String) {
        val sent = repository.submitFeedback(WishFeedbackPayload(target, targetId, kinds, note, clientSurface))
        uiState.update { it.copy(message = if (sent) "已收到 · 我会把它下架并重写" else "没有送出,请稍后再试") }
    }

    /**
     * Only the message is cleared. Any error stays.
     */
    fun clearMessage() = uiState.update { it.copy(message = null) }
}
