// EventHandler's constructors on o.j_2 and th.c_2/th.b_2 and its kinds other than 0, 2, 3 and 7,
// moved out of EventHandler.kt: they cast to obfuscated types that stand in no file (a0.g_2,
// a0.f_2, d2.g3_2, ab.p_2, ei.d_2, gi.*, ii.*, ki.w_2, ji.o_2, n8.d_2, th.c_2, x6.b_2, w6.o_2,
// kotlin.jvm.internal.y_2, yd.*), call library-internal members (RestRequestExecutor.a,
// ResumableClientImpl.a, HttpClient.b, HttpClientConfig.b, HttpClientKt.a, OkHttpEngine.l,
// CodecsKt.d, PingPongKt.a), or take classes that stand nowhere (PoetGraphViewModel,
// GraphEdgeItem, IntSetting, AudioViewModel, StateMachineLambda, MapPlace, PoetRow, PoetSummary).
package app.nav

import android.net.Uri

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer

import app.poem.ui.PhotoEventViewModel

import app.author.GraphEdgeItem
import app.author.PoetGraphViewModel

import app.ui3.IntSetting
import app.ui3.ProfileEditViewModel
import app.ui3.StateMachineLambda

import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.postgrest.executor.RestRequestExecutor
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.github.jan.supabase.storage.UploadOptionBuilder
import io.github.jan.supabase.storage.resumable.ResumableCacheEntry
import io.github.jan.supabase.storage.resumable.ResumableClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.websocket.PingPongKt

import app.poetry.ui2.AudioViewModel

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.poetry4.AuthRepository
import app.poetry4.SignedIn

import app.poetry.model.MapPlace
import app.poetry.model.PoetRow
import app.poetry.model.PoetSummary

import app.poem.ui2.PoetryMapViewModel

/**
 * A single (Any?) -> Any? callback whose behaviour is picked by kind at every call. target is the
 * object captured when the handler was built. The kind fixes the types that both target and the
 * call's argument are cast to, so a handler built with a target of the wrong type fails with a
 * ClassCastException when it is invoked.
 */
class EventHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    /**
     * Kind 0, with the UriHandler as target.
     */
    constructor(owner: o.j_2?, uriHandler: UriHandler) : this(0, uriHandler)

    /**
     * Kind 26, with mutex as target.
     */
    constructor(mutex: th.c_2, owner: th.b_2?) : this(26, mutex)

    /**
     * Kinds that act for their side effect return Unit. Kinds 6, 11, 27 and 28 return a value, a
     * string or a key. Kinds 13 to 20 return whatever the library call returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 2, 3 and 7 are built in EventHandler.kt.
            1 -> {
                val viewModel = target as PhotoEventViewModel
                val uri = p1 as Uri?
                if (uri != null) {
                    val value = uri.toString()
                    // Launched in viewModelScope, so the work is cancelled when the view model is
                    // cleared. A null Uri, such as a cancelled pick, launches nothing.
                    viewModel.viewModelScope.launch(
                        block = a0.g_2(viewModel, value, null, 8) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            // Adds two elements to the builder, "type" and "value". The value's name is wrapped in
            // "kotlinx.serialization.Polymorphic<…>".
            4 -> {
                val serializer = target as ei.d_2
                val builder = p1 as gi.a_2
                gi.a_2.b(builder, "type", ii.q1_2.b, 12)
                gi.a_2.b(
                    builder,
                    "value",
                    nj.h_2.g0("kotlinx.serialization.Polymorphic<" + serializer.a.e() + ">", gi.i_2.l),
                    12
                )
                builder.b = yd.v_2.g
                return Unit
            }
            5 -> {
                // PoetGraphViewModel is app.author.AuthorViewModel under another name: its selectEdge
                // (uiState is its state, edgeJob its fetchJob) is this kind, written there in source form.
                val viewModel = target as PoetGraphViewModel
                val edge = (p1 as GraphEdgeItem).edge
                val uiState = viewModel.uiState
                // The selection is set in state before any fetch, so the UI can mark the edge at
                // once.
                uiState.value = uiState.value.copy(selectedEdge = edge)
                // The earlier fetch is cancelled before the new one starts. Only the latest
                // selected edge's fetch keeps running, so a slow earlier one cannot finish after
                // it.
                viewModel.edgeJob?.cancel()
                viewModel.edgeJob = viewModel.viewModelScope.launch(
                    block = a0.f_2(viewModel, edge, null, 10) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            6 -> {
                val descriptor = target as gi.g_2
                val index = p1 as Int
                // Builds text of the form "x: y" for the given index. An index outside the arrays
                // throws.
                return descriptor.f[index] + ": " + descriptor.g[index].a()
            }
            8 -> {
                val setting = target as IntSetting
                // Stores the passed Int as the setting's new value.
                setting.value = p1 as Int
                return Unit
            }
            9 -> {
                val viewModel = target as ProfileEditViewModel
                val uri = p1 as Uri?
                if (uri != null) {
                    val value = uri.toString()
                    val authState = viewModel.repository.auth.state.value
                    val userId = (authState as? SignedIn)?.userId
                    // The launch runs only when a Uri was picked and the auth state is SignedIn
                    // with a user id. Otherwise the call does nothing and reports nothing.
                    if (userId != null) {
                        viewModel.viewModelScope.launch(
                            block = d2.g3_2(viewModel, value, userId, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
            10 -> {
                val serializer = target as ii.a0_2
                val builder = p1 as gi.a_2
                builder.b = serializer.c as List<Annotation>
                return Unit
            }
            11 -> {
                val descriptor = target as ii.d1_2
                val index = p1 as Int
                // The same "x: y" text as kind 6, for this descriptor's entry at the index.
                return descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            12 -> {
                val serializer = target as ii.r1_2
                val builder = p1 as gi.a_2
                // Adds three elements named "first", "second" and "third", in that order, each
                // with one of the serializer's element descriptors.
                gi.a_2.b(builder, "first", serializer.a.descriptor, 12)
                gi.a_2.b(builder, "second", serializer.b.descriptor, 12)
                gi.a_2.b(builder, "third", serializer.c.descriptor, 12)
                return Unit
            }
            // Kinds 13 to 20 each pass their target and argument to a library member and return
            // its result. The casts fix which pairing each kind expects.
            13 -> return RestRequestExecutor.a(target as PostgrestRequest, p1 as HttpRequestBuilder)
            14 -> return ResumableClientImpl.a(target as ResumableCacheEntry, p1 as UploadOptionBuilder)
            15 -> return HttpClient.b(target as HttpClient, p1 as Throwable?)
            16 -> return HttpClientConfig.b(target as HttpClientPlugin<*, *>, p1 as HttpClient)
            17 -> return HttpClientKt.a(target as HttpClientEngine, p1 as Throwable?)
            18 -> return OkHttpEngine.l(target as si.e0_2, p1 as Throwable?)
            19 -> return CodecsKt.d(target as StringBuilder, p1 as Byte)
            20 -> return PingPongKt.a(target as jh.d1_2, p1 as Throwable?)
            21 -> {
                val viewModel = target as AudioViewModel
                val position = p1 as Long
                val controller = viewModel.controller
                val playback = controller.state
                val url = playback.value.url
                // A seek is ignored while no URL is loaded.
                if (!url.isNullOrBlank()) {
                    val player: ExoPlayer = controller.exoPlayer
                    val duration = playback.value.durationMs
                    // When the duration is known (above 0), the position is clamped into [0,
                    // duration]; otherwise it is only floored at 0. For example, with duration
                    // 180000, a position of 200000 becomes 180000; with duration 0, −500 becomes 0
                    // and 90000 stays 90000.
                    val clamped = if (duration > 0L) {
                        position.coerceIn(0L, duration)
                    } else {
                        if (position < 0L) 0L else position
                    }
                    val playerImpl = player as ab.p_2
                    playerImpl.O0(clamped, 5)
                    // The clamped position is written into the playback state right after the
                    // player call. The shown position then matches the seek before syncProgress
                    // runs.
                    playback.value = playback.value.copy(positionMs = clamped)
                    playerImpl.M0()
                    controller.syncProgress()
                }
                return Unit
            }
            22 -> {
                val encoder = target as ki.w_2
                val node = p1 as ji.o_2
                encoder.M(yd.n_2.L0(encoder.a) as String, node)
                return Unit
            }
            23 -> {
                (target as kotlin.jvm.internal.y_2).g = p1 as ji.o_2
                return Unit
            }
            24 -> {
                (target as n8.d_2).F = true
                return Unit
            }
            25 -> {
                val repository = target as AuthRepository
                val session = p1 as UserSession
                // Runs in the repository's own scope, not a view model's, with the repository and
                // the session passed to the launched block.
                repository.scope.launch(
                    block = StateMachineLambda(repository, session, null, 22) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            26 -> {
                (target as th.c_2).e(null)
                return Unit
            }
            27 -> {
                val items = target as x6.b_2
                val index = p1 as Int
                // Falls back to the index when the item is not loaded or has no id.
                var key: Any = index
                // For example, index 4 holding an item with id "p7" gives the key "p7".
                val item = (items.c.value as w6.o_2).get(index) as PoetSummary?
                if (item != null) {
                    val id = item.id
                    if (id != null) {
                        key = id
                    }
                }
                return key
            }
            28 -> {
                // Returns the id of the row's item at the given index. An index outside the list
                // throws.
                val row = (target as ArrayList<*>)[p1 as Int] as PoetRow
                return row.item.id
            }
            else -> {
                // Every kind not matched above lands here. It selects the tapped place by its id.
                val viewModel = target as PoetryMapViewModel
                viewModel.selectPlace((p1 as MapPlace).id)
                return Unit
            }
        }
    }
}
