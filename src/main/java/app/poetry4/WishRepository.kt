/*
 * Wraps WishApiService calls and turns their responses into the app's wish models: daily scenery,
 * scenery snapshots and history, energy state, image results and feedback. Before each call it
 * resolves an access token, first from the Supabase client's session and then from the session
 * store, and passes it as authToken, which may be null. Single-object fetches return null when the
 * service returns nothing, and list fetches map each item with toSnapshot. Image generation and
 * feedback clean their text inputs before building a request, and feedback is not sent at all when
 * it names no issue kinds.
 */
package app.poetry4

import app.poetry.model.TimedLyric
import app.poetry.model.WishEnergyState
import app.poetry.model.WishFeedbackPayload
import app.poetry.model.WishImageResult
import app.poetry.model.WishScenery
import app.poetry.model.WishScenerySnapshot
import app.poetry.ui3.toLightEffect
import app.poetry.ui3.toSnapshot
import app.preferences.flow.SessionStore
import com.lannelio.poetry.data.model.WishFeedbackRequest
import com.lannelio.poetry.data.model.WishImageRequest
import com.lannelio.poetry.data.remote.WishApiService
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

class WishRepository(
    private val service: WishApiService,
    private val supabaseClient: SupabaseClient,
    private val tokenStore: SessionStore,
) {

    // Falls back to the stored session token when the client has none.
    private fun resolveAccessToken(): String? {
        // runCatching turns any exception from the auth plugin into null, so a failure there falls
        // through to the stored token instead of failing the request.
        val fromClient = runCatching { supabaseClient.auth.currentAccessTokenOrNull() }.getOrNull()
        if (fromClient != null) return fromClient
        // Null when the store holds no session, so the call then goes out with a null authToken.
        return tokenStore.load()?.accessToken
    }

    suspend fun fetchScenery(): WishScenery? {
        // The two leading arguments are always null here, and a null response makes the whole
        // fetch return null instead of an empty scenery.
        val dto = service.fetchDailyScenery(null, null, authToken = resolveAccessToken()) ?: return null
        // Fields are copied one to one, except that lightEffect is converted only when present and
        // each timed lyric is rebuilt from its start, line and text.
        return WishScenery(
            artifactId = dto.artifactId,
            imageUrl = dto.imageUrl,
            audioUrl = dto.audioUrl,
            videoUrl = dto.videoUrl,
            poemId = dto.poemId,
            poemTitle = dto.poemTitle,
            poemDynasty = dto.poemDynasty,
            poemAuthor = dto.poemAuthor,
            poemExcerpt = dto.poemExcerpt,
            wishText = dto.wishText,
            source = dto.source,
            generatedAt = dto.generatedAt,
            mediaStatus = dto.mediaStatus,
            musicUrl = dto.musicUrl,
            appreciation = dto.appreciation,
            lightEffect = dto.lightEffect?.toLightEffect(),
            timedLyrics = dto.timedLyrics.map { TimedLyric(it.start, it.line, it.text) },
        )
    }

    /**
     * Each playlist entry becomes one snapshot, and an empty playlist gives an empty list.
     */
    suspend fun fetchScenerySnapshots(): List<WishScenerySnapshot> =
        service.fetchSongPlaylist(authToken = resolveAccessToken()).map { it.toSnapshot() }

    /**
     * limit is passed through unchanged, and only the response's data list is mapped, so any other
     * fields of the response are dropped.
     */
    suspend fun fetchSceneryHistory(limit: Int): List<WishScenerySnapshot> =
        service.fetchSceneryHistory(limit = limit, authToken = resolveAccessToken()).data.map { it.toSnapshot() }

    suspend fun fetchEnergyState(): WishEnergyState? {
        // A missing energy state gives null rather than a zeroed state.
        val dto = service.fetchEnergyState(authToken = resolveAccessToken()) ?: return null
        return WishEnergyState(
            date = dto.date,
            usedCount = dto.usedCount,
            maxCount = dto.maxCount,
            remaining = dto.remaining,
            lastAction = dto.lastAction,
            lastResultPreview = dto.lastResultPreview,
        )
    }

    /**
     * An image of the poem [poemId] in the chosen mood, style and soundscape; blank choices are
     * sent as null, and the choices are lowercased before sending.
     */
    suspend fun generateWishImage(poemId: String, mood: String?, imageStyle: String?, soundscape: String?): WishImageResult {
        // Blankness is checked before lowercasing, and values are not trimmed: "  " is sent as
        // null, "Calm" as "calm", and " Calm" as " calm".
        val response = service.generateImage(
            request = WishImageRequest(
                poemId = poemId,
                mood = mood?.takeIf { it.isNotBlank() }?.lowercase(),
                imageStyle = imageStyle?.takeIf { it.isNotBlank() }?.lowercase(),
                soundscape = soundscape?.takeIf { it.isNotBlank() }?.lowercase(),
            ),
            authToken = resolveAccessToken(),
        )
        // The nested energy is copied field by field into the same WishEnergyState shape that
        // fetchEnergyState builds.
        return WishImageResult(
            artifactId = response.artifactId,
            imageId = response.imageId,
            imageUrl = response.imageUrl,
            prompt = response.prompt,
            poemTitle = response.poemTitle,
            energy = WishEnergyState(
                date = response.energy.date,
                usedCount = response.energy.usedCount,
                maxCount = response.energy.maxCount,
                remaining = response.energy.remaining,
                lastAction = response.energy.lastAction,
                lastResultPreview = response.energy.lastResultPreview,
            ),
        )
    }

    suspend fun submitFeedback(payload: WishFeedbackPayload): Boolean {
        // With no issue kinds the service is never called, and the caller gets the same false that
        // a false service result would give.
        if (payload.kinds.isEmpty()) return false
        // targetId and clientSurface become null when blank, but note is trimmed first, so a note
        // of only spaces is dropped and " hi " is sent as "hi".
        val request = WishFeedbackRequest(
            targetKind = payload.target.value,
            issueKinds = payload.kinds.map { it.value },
            targetId = payload.targetId?.takeIf { it.isNotBlank() },
            note = payload.note?.trim()?.takeIf { it.isNotEmpty() },
            clientSurface = payload.clientSurface?.takeIf { it.isNotBlank() },
        )
        // The Boolean comes straight from the service call.
        return service.submitFeedback(request = request, authToken = resolveAccessToken())
    }
}
