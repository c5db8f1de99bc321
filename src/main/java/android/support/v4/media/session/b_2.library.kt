// Out of the build: top-level functions of b_2.kt (b_2.kt), moved here verbatim. They copy library code
// (kotlin-reflect's renderer and descriptors, ViewTree owners, Compose text selection gestures,
// the hex table of kotlin.text, emoji2's default config, the ads SDK's debug-logging updater) that
// does not compile against the libraries' public API, and O() needs di.AppServices, which no
// built job provides (its caller is the photo share card).
@file:JvmName("b_2")

package android.support.v4.media.session

import ads.AdDebugLogClient
import ads.AdDebugSettings
import ads.AdLog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.fastForEach
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.google.android.gms.internal.ads.on0
import com.google.android.gms.internal.ads.vh_2
import dagger.hilt.android.EntryPointAccessors
import di.AppServices
import di.AppServicesEntryPoint
import emoji.SignatureReader
import emoji.SignatureReaderApi28
import hex.HexTable
import java.util.Collections
import java.util.concurrent.CancellationException
import reflect.BuiltinNames
import reflect.ClassDescriptor
import reflect.DescriptorNames
import reflect.FqName
import reflect.InlineClasses
import reflect.KotlinType
import reflect.MappedTypeSubstitution
import reflect.Name
import reflect.ReflectAnnotation
import reflect.ReflectClassIds
import reflect.RendererKeywords
import reflect.TypeParameterDescriptor
import reflect.asTypeProjection
import reflect.representativeUpperBound
import selection.ClickCounter
import selection.MouseSelectionObserver
import selection.MouseTouchSlopMultiplier
import selection.SelectionModes
import selection.TextDragObserver
import viewtree.TreeOwner

/**
 * Finds the nearest TreeOwner tagged on this view or one of its ancestors, checking this view
 * first. The walk stops at the first parent that is not a View and returns null if no tag is
 * found.
 */
fun View.A(): TreeOwner? {
    // The sequence is lazy, so the walk stops at the first tagged view and no ancestor above it is
    // visited.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(TreeOwner.TAG_KEY) as? TreeOwner }
        .firstOrNull()
}

/**
 * Wraps each annotation in array order. Capacity is preset to the array size.
 */
fun Array<Annotation>.B(): ArrayList<ReflectAnnotation> {
    return ArrayList<ReflectAnnotation>(size).apply {
        for (annotation in this@B) {
            add(ReflectAnnotation(annotation))
        }
    }
}

/**
 * Returns the name bare only if it is not a renderer keyword, holds only letters, digits and
 * underscores, and starts with a Java identifier start. Otherwise it is wrapped in backticks.
 * Example: "fun" becomes "`fun`", "1a" becomes "`1a`", and an empty name becomes two backticks.
 */
fun Name.K(): String {
    val name = asString()
    // The order of checks matters. all is true for an empty name, so isNotEmpty has to stay ahead
    // of codePointAt(0), which throws on an empty string. isLetterOrDigit accepts non-ASCII
    // letters, so a name such as "é" stays bare.
    return if (
        name !in RendererKeywords.KEYWORDS &&
        name.all { it.isLetterOrDigit() || it == '_' } &&
        name.isNotEmpty() && Character.isJavaIdentifierStart(name.codePointAt(0))
    ) {
        asString()
    } else {
        "`${asString()}`"
    }
}

/**
 * Joins the rendered names with "." between them. K never returns an empty string, so every name
 * after the first gets a separator. An empty list gives "". Example: [a, fun] renders as a.`fun`.
 */
fun L(names: List<Name>): String {
    return buildString {
        names.forEach { name ->
            if (isNotEmpty()) append(".")
            append(name.K())
        }
    }
}

/**
 * True for inline classes that need mangling, except the one named by BuiltinNames.RESULT_FQ_NAME,
 * and for value class types. A type parameter is judged by its representative upper bound,
 * recursively, so a parameter bounded by such a class also counts.
 */
fun N(type: KotlinType): Boolean {
    val descriptor = type.constructor.declarationDescriptor
    // The ClassDescriptor cast runs only after isInlineClass passes, so a type parameter's
    // descriptor never reaches it. The value class check stands on its own and does not exclude
    // the RESULT_FQ_NAME class.
    if (descriptor != null &&
        ((InlineClasses.isInlineClass(descriptor) && InlineClasses.requiresMangling(descriptor) &&
            DescriptorNames.fqNameSafe(descriptor as ClassDescriptor) != BuiltinNames.RESULT_FQ_NAME) ||
            InlineClasses.isValueClassType(type))
    ) {
        return true
    }
    // Reached only when the first check fails. A bound that is itself a type parameter recurses
    // again, one bound per call.
    val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
    return typeParameter != null && N(representativeUpperBound(typeParameter))
}

/**
 * Resolves through the application context, so any context, including an activity, reaches the
 * same application-wide services.
 */
fun Context.O(): AppServices {
    return EntryPointAccessors.fromApplication(applicationContext, AppServicesEntryPoint::class.java).appServices()
}

/**
 * Acts only when vh_2.a.p() returns true and the device's development settings are on. It then
 * requests a logging update, unless logging is already enabled.
 */
fun S(context: Context) {
    // The result of vh_2.a.p() is cast to Boolean, so any other result type throws
    // ClassCastException before the setting is read.
    if (vh_2.a.p() as Boolean) {
        val developmentSettings = try {
            // A missing setting reads as 0 and is treated as off.
            Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
        } catch (e: Exception) {
            // Any failure reading the setting is logged and ends the call without touching the
            // debug settings.
            AdLog.warn("Fail to determine debug setting.", e)
            return
        }
        if (developmentSettings != 0) {
            // The flag is read under AdDebugSettings.lock, and the lock is released before the
            // update is requested.
            val loggingEnabled = synchronized(AdDebugSettings.lock) { AdDebugSettings.loggingEnabled }
            if (!loggingEnabled) {
                // While logging stays enabled, repeated calls issue no further requests.
                val update = AdDebugLogClient(context).requestUpdate()
                AdLog.info("Updating ad debug logging enablement.")
                on0.p(update, "AdDebugLogUpdater.updateEnablement")
            }
        }
    }
}

/**
 * Writes the low count bytes of this Long as 2 * count hex characters into dst, ending just before
 * dstOffset + 2 * count. Bits above those bytes are ignored. dst must have room up to that end or
 * the write throws.
 */
fun Long.q(dst: ByteArray, dstOffset: Int, count: Int) {
    // Fills from the right, so the least significant byte lands last. With dstOffset 0 and count
    // 2, the low byte goes to indices 2-3 and the next byte to indices 0-1.
    var index = dstOffset + 2 * count
    // The receiver stays as it is. Only this copy is shifted.
    var remaining = this
    // A count of 0 writes nothing.
    repeat(count) {
        // Each table entry packs two characters. Its low 8 bits hold the character written at the
        // higher index, and the next 8 bits hold the one before it.
        val digits = HexTable.byteToDigits[(remaining and 0xFFL).toInt()]
        dst[--index] = digits.toByte()
        dst[--index] = (digits shr 8).toByte()
        // shr is arithmetic. With count above 8, a negative value fills the extra bytes from the
        // table's 0xFF entry and a non-negative one from its 0x00 entry.
        remaining = remaining shr 8
    }
}

/**
 * Handles a mouse press for text selection. It updates the multi-click count, picks a selection
 * granularity from that count, then follows the drag until the pointer lifts.
 */
suspend fun AwaitPointerEventScope.r(
    observer: MouseSelectionObserver,
    clickCounter: ClickCounter,
    down: PointerEvent,
) {
    val viewConfiguration = clickCounter.viewConfiguration
    val previous = clickCounter.lastClick
    // Only the first pointer change of the press is timed and placed. Other pointers in the same
    // event are not counted.
    val change = down.changes[0]
    // A press counts toward the previous click only if it comes within the double-tap timeout and
    // lands within slop of it. Anything else restarts the count at 1.
    if (previous != null && change.uptimeMillis - previous.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
        // The slop widens by MouseTouchSlopMultiplier when the previous click came from a mouse.
        // It is judged by the earlier click's type, not this one's.
        val slop = if (previous.type == PointerType.Mouse) {
            viewConfiguration.touchSlop * MouseTouchSlopMultiplier
        } else {
            viewConfiguration.touchSlop
        }
        // The distance must be strictly less than slop. A press exactly at slop distance restarts
        // the count at 1.
        if ((previous.position - change.position).getDistance() < slop) {
            clickCounter.clicks++
        } else {
            clickCounter.clicks = 1
        }
    } else {
        clickCounter.clicks = 1
    }
    // Recorded before the checks below, so the next press is timed against this one even when no
    // selection starts.
    clickCounter.lastClick = change

    // This is the same change as above. The start position and the pointer id for the drag both
    // come from it.
    val first = down.changes[0]
    // One click selects by character, two by word, and three or more by paragraph. The count is
    // never capped, so further clicks stay on paragraph.
    val mode = when (clickCounter.clicks) {
        1 -> SelectionModes.Character
        2 -> SelectionModes.Word
        else -> SelectionModes.Paragraph
    }
    val position = first.position
    val manager = observer.manager
    val layoutState = manager.state
    // Selection starts only when the manager is enabled, holds non-empty text and has a finished
    // layout. Otherwise the press is ignored after being counted.
    val started = if (
        manager.isEnabled() &&
        manager.value.text.length != 0 &&
        layoutState != null &&
        layoutState.layoutResult != null
    ) {
        manager.focusRequester?.requestFocus()
        manager.dragBeginPosition = position
        // -1 clears any drag offset left from an earlier drag.
        manager.previousRawDragOffset = -1
        manager.enterSelectionMode(true)
        observer.updateSelection(manager.value, manager.dragBeginPosition, true, mode)
        true
    } else {
        false
    }
    if (!started) return

    // drag returns false when the pointer is cancelled rather than lifted. mode was fixed at the
    // press, so every onDrag call in this drag uses the same granularity.
    val dragged = drag(first.id) { observer.onDrag(it.position, mode) }
    // Up events are consumed only when the drag ended with a lift, so other handlers do not treat
    // that release as a fresh tap.
    if (dragged) {
        currentEvent.changes.fastForEach {
            if (it.changedToUp()) it.consume()
        }
    }
    // Runs after every drag that started, whether it ended with a lift or was cut short.
    observer.onDragDone()
}

/**
 * Long-press-then-drag gesture. It returns without calling the observer if the press is released
 * or cancelled before the long press, or if the pointer has moved slop or more by then.
 */
suspend fun AwaitPointerEventScope.s(observer: TextDragObserver, down: PointerEvent) {
    try {
        val firstDown = down.changes.first()
        val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
        val position = longPress.position
        val slop = if (firstDown.type == PointerType.Mouse) {
            // This reads the scope's viewConfiguration, while r reads it from the ClickCounter.
            viewConfiguration.touchSlop * MouseTouchSlopMultiplier
        } else {
            viewConfiguration.touchSlop
        }
        // Slop is measured from the original down position to the long-press position. The mouse
        // multiplier applies when the first pointer is a mouse.
        if ((firstDown.position - position).getDistance() >= slop) return
        observer.onStart(position)
        // The observer gets each event's movement from positionChange, not the absolute positions
        // that r passes.
        val dragged = drag(longPress.id) { observer.onDrag(it.positionChange()) }
        // A drag that ends in a lift is reported as onStop. One that ends any other way is
        // reported as onCancel.
        if (dragged) {
            currentEvent.changes.fastForEach {
                if (it.changedToUp()) it.consume()
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        // Coroutine cancellation reports onCancel and is rethrown so the cancellation still
        // propagates. This can run before onStart was ever called, for example while waiting for
        // the long press.
        observer.onCancel()
        throw e
    }
}

/**
 * Builds an emoji font config backed by a system-installed provider of the LOAD_EMOJI_FONT action.
 * It returns null when no such provider exists or its package cannot be read.
 */
fun w(context: Context): FontRequestEmojiCompatConfig? {
    val signatureReader = if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28(2) else SignatureReader(2)
    val packageManager = context.packageManager
    // Throws if the context has no package manager, before any provider query runs.
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    // Flags 0 adds no match filter, so providers from every app are returned. The system check
    // below does the filtering.
    val providers = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
    var provider: ProviderInfo? = null
    for (resolveInfo in providers) {
        // Entries without providerInfo are skipped and the search goes on.
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        // Only providers from system apps are accepted. The first match wins and the rest are
        // skipped.
        if (applicationInfo != null &&
            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        ) {
            provider = info
            break
        }
    }
    val fontRequest = if (provider != null) {
        try {
            val authority = provider.authority
            val packageName = provider.packageName
            // The provider package's signing certificates go into the request as a single
            // certificate set.
            val signatures = signatureReader.getSigningSignatures(packageManager, packageName)
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
        } catch (e: PackageManager.NameNotFoundException) {
            // If the provider's package cannot be found for the signature lookup, the error is
            // logged and no config is returned.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    // A null request covers both no system provider and an unreadable package, so the two cases
    // give the same result.
    return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
}

/**
 * Maps each type parameter of from to the default type of the parameter at the same position in
 * to. If the counts differ, zip drops the extra parameters of the longer list.
 */
fun y(from: ClassDescriptor, to: ClassDescriptor): MappedTypeSubstitution {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    val fromConstructors = from.declaredTypeParameters.map { it.typeConstructor }
    val toProjections = to.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
    // Example: from with [T, U] and to with [R] maps only T, to R's default type. U is left out of
    // the map.
    return MappedTypeSubstitution(1, fromConstructors.zip(toProjections).toMap())
}

/**
 * Returns the first annotation whose class resolves to fqName, wrapped, or null when none matches.
 */
fun Array<Annotation>.z(fqName: FqName): ReflectAnnotation? {
    val annotation = firstOrNull {
        // The full name is compared, so an annotation with the same simple name in another package
        // does not match.
        ReflectClassIds.classId(it.annotationClass.java).asSingleFqName() == fqName
    }
    // Only the first match is wrapped. Further annotations of the same class are ignored.
    return annotation?.let { ReflectAnnotation(it) }
}

