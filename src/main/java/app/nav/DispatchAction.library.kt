/*
 * Runs one of many small UI and library actions, picked by caseId, as a no-argument function whose
 * two bound values, target and arg, are cast to whatever that case expects. The casts happen only
 * inside invoke, so a caseId paired with the wrong values fails with ClassCastException when the
 * action runs, not when it is built. Most cases return Unit after navigating, starting an intent,
 * resetting view-model state or launching a coroutine. Cases 14, 19, 20 and 26 return a value
 * instead: a poem list, a serial descriptor or a name map. Any caseId without its own branch runs
 * the last branch.
 */
package app.nav

import android.net.Uri

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import com.lannelio.poetry.ui.nav.Screen

import account.AuthResult
import app.ui3.AuthViewModel
import account.PreferenceEntry
import app.ui3.PreferencesViewModel
import app.ui3.ProfileViewModel
import app.ui3.StateMachineLambda
import app.ui3.StateUpdateCoroutine

import app.author.MergedRelation

import category.Dynasty
import category.PoemForm

import app.coroutine.SuspendDispatch

import media.PickedUriHandler

import model.HeartKind
import app.poetry.model.Poem
import app.poetry.model.PoemHeartGoldenQuote
import app.poetry.model.PoemHeartPoemRef
import app.poetry.model.PoetGraphEdge

import navigation.RouteNavigator

import photo.PhotoMatch
import app.poem.ui.PhotoMatchViewModel
import app.poem.ui.PhotoSearchJob

import poetry.AgentUpdateInfo
import app.poetry2.PoemViewModel

import app.poetry.ui.ReportViewModel
import report.UiState

import reward.RewardedFeature
import app.reward.ui.RewardedFeatureGate

import settings.SettingsViewModel

import tasks.ViewModelTask

import web.openUrl

import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

class DispatchAction(@JvmField val target: Any?, @JvmField val caseId: Int, @JvmField val arg: Any?) :
    Function0<Any?> {
    /**
     * Returns Any? because what comes back depends on the case; callers that ignore the result
     * still get Unit from most branches.
     */
    override operator fun invoke(): Any? = when (caseId) {
        0 -> { val navigator = (target as RouteNavigator)
        val poetId = (arg as Screen.PoetProfile).poetId
        navigator.navigate(Screen.PoetGraph(poetId)) }
        1 -> { val consumed = (target as AtomicBoolean) // runs the action at most once
        val send = (arg as () -> Unit)
        // compareAndSet lets only the first caller, across threads too, flip the flag and call
        // send; every later call skips send.
        if (consumed.compareAndSet(false, true)) send()
        Unit }
        // A null Uri skips the handler entirely.
        2 -> { (target as Uri?)?.let((arg as PickedUriHandler)::onUriPicked)
        Unit }
        3 -> { (target as (PhotoMatch) -> Unit)(
        (arg as PhotoMatch)
    ) }
        // A null poem does nothing; otherwise the shared link uses the lowercased poem id.
        7 -> { val context = (target as android.content.Context)
        (arg as Poem?)?.let { poem -> val url = "https://poems.example/poems/${poem.id.lowercase()}"
        // A blank title is swapped for a fixed fallback, used as both the subject and the first
        // line of the text.
        val body = poem.title.ifBlank { "无题" }
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply { type = "text/plain"
            putExtra(android.content.Intent.EXTRA_SUBJECT, body)
            putExtra(android.content.Intent.EXTRA_TEXT, "$body\n$url") }
        context.startActivity(android.content.Intent.createChooser(intent, "分享诗词")) }
        Unit }
        8 -> { (target as (HeartKind) -> Unit)(
        (arg as HeartKind)
    ) }
        // Re-selects the kind held in the current state snapshot.
        9 -> { (target as ReportViewModel).selectKind((arg as State<UiState>).value.kind) }
        // The callback runs only when the quote has a non-null context.
        10 -> { (target as PoemHeartGoldenQuote).context?.let((arg as (String) -> Unit)::invoke)
        Unit }
        11 -> { (target as (String) -> Unit)(
        (arg as PoemHeartPoemRef).poemId
    ) }
        12 -> { (target as (PoetGraphEdge) -> Unit)(
        (arg as PoetGraphEdge)
    ) }
        13 -> { (target as (MergedRelation) -> Unit)(
        (arg as MergedRelation)
    ) }
        // Both branches return a new list, so the caller never holds the live snapshot list; an
        // empty or all-space query returns a copy of every poem.
        14 -> { val poems = (target as SnapshotStateList<Poem>)
        val query = (arg as MutableState<String>).value.trim()
        // matches the title or, when present, the author, ignoring case
        if (query.isNotEmpty()) poems.filter { poem -> poem.title.contains(query, ignoreCase = true) ||
            poem.author?.contains(query, ignoreCase = true) == true } else poems.toList() }
        // Clears the flag first, then only launches when uiState is not already AuthResult, so a
        // repeated tap while in that state starts nothing.
        15 -> { val vm = (target as AuthViewModel)
        val checked = (arg as MutableState<Boolean>)
        checked.value = false
        val uiState = vm.uiState
        if (uiState.value !is AuthResult) { uiState.value = AuthResult
        vm.viewModelScope.launch(block = SuspendDispatch(2, null, vm)) }
        Unit }
        // Clears the flag before launching, so the UI updates without waiting for the coroutine.
        16 -> { val vm = (target as ProfileViewModel)
        (arg as MutableState<Boolean>).value = false
        vm.viewModelScope.launch(block = StateUpdateCoroutine(vm, null, 0))
        Unit }
        17 -> { val vm = (target as PreferencesViewModel)
        val key = (arg as PreferenceEntry).key
        vm.viewModelScope.launch(block = ViewModelTask(vm, key, null, 26))
        Unit }
        18 -> { val context = (target as android.content.Context)
        val pkg = (arg as String)
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the store screen.
        try { val marketIntent = android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("market://details?id=$pkg"))
            marketIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            // Any failure, such as no app handling the store link, falls back to opening the web
            // page.
            context.startActivity(marketIntent) } catch (_: Throwable) {
        openUrl(context, "https://play.google.com/store/apps/details?id=$pkg") }
        Unit }
        19 -> { val serializer = (target as EnumSerializer<*>)
        val serialName = (arg as String)
        // An overridden descriptor wins; otherwise each enum constant becomes one required element
        // named by its constant name, so three constants give elementsCount 3.
        serializer.overriddenDescriptor ?: EnumDescriptor(serialName, serializer.values.size).apply { for (value in serializer.values) { addElement(value.name, false) } } }
        20 -> { buildSerialDescriptor((target as String), gi.k_2.o,
        builder = DescriptorBuilderAction(10, (arg as EnumSerializer<*>))
    ) }
        21 -> { OkHttpEngineKt.a((target as be.i_2), arg as OutgoingContent) }
        22 -> { Url.g((target as List<String>),
        arg as Url
    ) }
        23 -> { WebSocketExtensionsConfig.b((target as WebSocketExtensionFactory),
        (arg as Function1<Any?, Unit>)
    ) }
        // Drops the pending target and message before launching, so the coroutine starts from a
        // state with nothing pending.
        24 -> { val vm = (target as SettingsViewModel)
        val confirmed = (arg as MutableState<Boolean>)
        confirmed.value = false
        vm.uiState.update { state -> state.copy(pendingTarget = null, pendingMessage = null) }
        vm.viewModelScope.launch(block = StateMachineLambda(5, null, vm))
        Unit }
        25 -> { val onValue = (target as (Float) -> Unit)
        val pending = (arg as MutableFloatState)
        // a negative value means nothing is pending
        if (pending.floatValue >= 0.0f) {
        onValue(
        pending.floatValue
    )
    }
            // The reset runs even when nothing was pending, so a value is handed on at most once.
            pending.floatValue = -1.0f
            Unit }
        26 -> { val descriptor = (target as SerialDescriptor)
        val json = (arg as Json)
        // maps every alternative JSON name to the index of its element
        val names = LinkedHashMap<String, Int>()
        ki.t_2.p(json, descriptor)
        for (i in 0 until descriptor.elementsCount) {
            // Only each element's JsonNames annotation counts; elements without one add nothing.
            val jsonNames = yd.n_2.Y0(descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>()) as JsonNames?
            if (jsonNames != null) {
                for (name in jsonNames.names) {
                    val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    // A name already mapped throws, naming both elements; this also fires when one
                    // annotation lists the same name twice. Example: element 0 with names a and b,
                    // then element 1 with b, throws because b already maps to 0.
                    if (names.containsKey(name)) {
                        throw ei.n_2("The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(i) +
                            " is already one of the names for " + entity + " " +
                            descriptor.getElementName((yd.a0_2.q0(name, names) as Number).toInt()) + " in " + descriptor)
                    }
                    names[name] = i
                }
            }
        }
        // With no alternative names at all, an empty map is returned instead of the builder.
        if (names.isEmpty()) emptyMap<String, Int>() else names
            }
        27 -> { (target as (Dynasty) -> Unit)(
        (arg as Dynasty)
    ) }
        28 -> { (target as (PoemForm) -> Unit)(
        (arg as PoemForm)
    ) }
        else -> { val vm = (target as PoemViewModel)
        // Replaces the state with a copy whose scope is the given value, leaving its other fields
        // as they were.
        val scope = (arg as AgentUpdateInfo)
        vm.state.value = vm.state.value.copy(scope = scope)
        Unit }
    }
}
