/*
 * Adapts one object held in target to many unrelated callback, listener and layout interfaces, so
 * each method works only when target holds the type that method casts it to, and otherwise fails
 * with ClassCastException. The WebView path turns the incoming message into boundary objects,
 * takes a string or array-buffer payload, and parses JSON to start or finish entries in an
 * AdSessionManager's session map. Other methods pass calls on to a video renderer, a recycler
 * layout, a selection controller, an app set ID provider, a stack that keeps ByteString pieces
 * balanced, a class resolver over module package fragments, and listeners locked with synchronized
 * blocks. The companion's initAndLoad either loads on a shared executor or loads directly.
 */
package app.webmessage

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Base64
import android.util.JsonWriter
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.lifecycle.a1_2
import androidx.lifecycle.x0_2

import com.google.android.gms.internal.ads.bx0
import com.google.android.gms.internal.ads.dw0
import com.google.android.gms.internal.ads.jb_2
import com.google.android.gms.internal.ads.ln0
import com.google.android.gms.internal.ads.n40
import com.google.android.gms.internal.ads.pg_2
import com.google.android.gms.internal.ads.qn0
import com.google.android.gms.internal.ads.sv0
import com.google.android.gms.internal.ads.tp
import com.google.android.gms.internal.ads.ug_2
import com.google.android.gms.internal.ads.un0
import com.google.android.gms.internal.ads.wh_2
import com.google.android.gms.internal.ads.x71

import adcallback.AdLoadCallback
import adconfig.AdRequestConfig
import adrequest.AdEventMessage
import adrequest.AdRequestClient
import adresult.AdResultTask
import adsession.AdSessionManager
import adsession.FeatureConfig
import adutil.ConstantsHolder
import adutil.DigestUtils
import adutil.ExecutorHolder
import adutil.JsonWritable
import apierrors.ApiException
import appsetclient.AppSetIdClient
import appsetid.AppSetIdProvider
import boundary.InvocationHandlerAdapter
import bytes.ByteString
import bytes.ConcatenatedByteString
import chars.CharReader
import chars.CharSink
import contexttasks.ContextTask
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import app.preferences.flow.FlowMapper
import flows.ValueStream
import flows.collectFirst
import fragments.ClassResolver
import fragments.ModuleFragment
import app.tasks.SelectionMode
import iterables.firstElement
import javaclasses.JavaClass
import listeners.ListenerInterface
import listutil.wrapInList
import lookup.LookupLocation
import modules.ModuleResolver
import names.ClassFqName
import originkinds.ClassOriginKind
import payload.MessagePayload
import period.MediaPeriod
import period.MediaPeriodFactory
import period.PeriodImpl
import period.PeriodSource
import ports.WebMessagePortHolder
import providers.FlowProvider
import ranges.Outcome
import recycler.InsetLayoutParams
import recycler.RecyclerLayout
import recycler.SessionCallback
import app.screensize.Resettable
import scopes.DeserializedScope
import selection.SelectionController
import storage.IndexedStore
import support.CreationExtras
import app.support.SwitchCallable
import tasks.TaskCompletionHandler
import tasks.TaskResult
import text.MessageFormatter
import textinput.SelectionRequest
import timeline.PeriodCallback
import timeline.TimelineWindow
import touch.TouchPoint
import video.RendererCallback
import video.RendererHandler
import video.SurfaceReadyRunnable
import video.VideoRenderer

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class WebMessageBridge : WebMessageListenerBoundaryInterface, JsonWritable, TaskCompletionHandler, MediaPeriodFactory,
    ListenerInterface, SessionCallback, RendererCallback, sv0, dw0, CharSink, Resettable {

    /**
     * The only state the class keeps. Which interface methods may be called depends on what a
     * constructor or a direct assignment put here.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Variant 12 gives the Stack that balance needs, 7 gives a HashSet and 10 gives an
     * IndexedStore built with 15. Any other value gives a ConcurrentHashMap.
     */
    constructor(variant: Int) {
        when (variant) {
            7 -> {
                val set = HashSet<Any>()
                target = set
            }
            10 -> target = IndexedStore(15)
            12 -> target = Stack<Any>()
            else -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
        }
    }

    constructor(store: a1_2, factory: x0_2, defaultCreationExtras: CreationExtras) {
        val client = AppSetIdClient(store, factory, defaultCreationExtras)
        target = client
    }

    /**
     * Leaves target null, so it must be assigned through the field before any method that casts it
     * runs.
     */
    constructor()

    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceUri: Uri,
        isOwnFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The framework handler must be turned into the boundary interface before its ports and
        // payload getters can be called.
        val messageReceived = InvocationHandlerAdapter.toBoundary(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface
        val frameworkPorts: Array<InvocationHandler> = messageReceived.ports
        val aliasedPorts = arrayOfNulls<WebMessagePortHolder>(frameworkPorts.size)

        // Each framework port gets a fresh holder at the same index as in the incoming array. An
        // empty array yields no holders.
        for (i in frameworkPorts.indices) {
            val framework = frameworkPorts[i]
            val port = WebMessagePortHolder(17, false)
            port.boundary = InvocationHandlerAdapter.toBoundary(
                WebMessagePortBoundaryInterface::class.java,
                framework
            ) as WebMessagePortBoundaryInterface
            aliasedPorts[i] = port
        }

        // When the extension registry reports support, the payload type picks the accessor: 0
        // reads a string and 1 reads an array buffer. Any other type leaves the payload null, so
        // the message is ignored.
        val messagePayload: MessagePayload?
        if (ExtensionRegistry.instance.isSupported()) {
            val compatMessagePayload = InvocationHandlerAdapter.toBoundary(
                WebMessagePayloadBoundaryInterface::class.java,
                messageReceived.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val messagePayloadType: Int = compatMessagePayload.type
            if (messagePayloadType != 0) {
                messagePayload = if (messagePayloadType != 1) {
                    null
                } else {
                    val data = compatMessagePayload.asArrayBuffer
                    MessagePayload(data)
                }
            } else {
                val data = compatMessagePayload.asString
                messagePayload = MessagePayload(data)
            }
        } else {
            // Without that support only the legacy data string is read, so on this path the
            // payload is always text.
            messagePayload = MessagePayload(messageReceived.data)
        }

        if (messagePayload != null) {
            val replyProxyBoundary: IsomorphicObjectBoundaryInterface = InvocationHandlerAdapter.toBoundary(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            val replyPeer = replyProxyBoundary.getOrCreatePeer(SwitchCallable(2, replyProxyBoundary)) as JsReplyPeer
            val sessionManager = (this.target as un0).g as AdSessionManager
            val sessions = sessionManager.sessions as HashMap<Any?, Any?>
            val payloadType = messagePayload.type
            // Only string payloads go on. An array-buffer payload, type 1, reaches the
            // IllegalStateException below.
            if (payloadType != 0) {
                val error = StringBuilder("Wrong data accessor type detected. ")
                    .append(if (payloadType != 0) (if (payloadType != 1) "Unknown" else "ArrayBuffer") else "String")
                    .append(" expected, but got ")
                    .append("String").toString()
                throw IllegalStateException(error)
            }
            val json = messagePayload.value as String?
            try {
                // Expected shape is {"method": ..., "data": {"adSessionId": ...}}. A missing key
                // or a non-object data value makes the getters throw JSONException, which is
                // logged and ends the call.
                val jsonObject = JSONObject(json)
                val methodString = jsonObject.getString("method")
                val adSessionId = jsonObject.getJSONObject("data").getString("adSessionId")
                // startSession passes the ID to the session manager and returns at once.
                if (methodString == "startSession") {
                    AdSessionManager.startSession(sessionManager, adSessionId)
                    return
                }
                // finishSession calls a() on the stored session and then removes its map entry. An
                // unknown ID, like any other method name, falls through with no effect.
                if (methodString == "finishSession") {
                    val session = sessions[adSessionId] as qn0?
                    if (session != null) {
                        session.a()
                        sessions.remove(adSessionId)
                        return
                    }
                }
            } catch (e: JSONException) {
                ln0.q("Error parsing JS message in JavaScriptSessionService.", e)
                return
            }
        }
    }

    override fun a(): AdResultTask {
        val client = this.target as AdRequestClient
        // Loads with the client's own context, format "BANNER", a fresh empty Bundle and 0 for the
        // integer argument, then returns the result of the returned future cast to AdResultTask.
        return client.loadAd(client.adContext, null, "BANNER", null, null, 0, null, Bundle(), null).future.result() as AdResultTask
    }

    override fun onFirstFrameRendered() {
        val renderer = this.target as VideoRenderer
        val surface: Surface? = renderer.outputSurface
        // Nothing happens without an output surface. With one, firstFrameRendered is set even when
        // the dispatcher has no handler to post to.
        if (surface != null) {
            val dispatcher: RendererHandler = renderer.eventDispatcher
            val handler: Handler? = dispatcher.handler
            if (handler != null) {
                // The timestamp is taken before posting, so the runnable carries the moment of
                // rendering rather than the moment it runs.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(SurfaceReadyRunnable(dispatcher, surface, elapsedRealtime))
            }
            renderer.firstFrameRendered = true
        }
    }

    // Falls back to the secondary client for recoverable app set ID errors.
    override fun then(task: TaskResult): Any? {
        var result = task
        val provider = this.target as AppSetIdProvider
        // A successful or canceled task, and a failure whose exception is not an ApiException, is
        // returned unchanged.
        if (!result.isSuccessful() && !result.canceled) {
            val exception = result.getException()
            if (exception is ApiException) {
                val statusCode = exception.status.statusCode
                // Codes 43001, 43002, 43003 and 17 switch to the fallback client's task. Codes
                // 43000 and 15 are replaced by a new failed TaskResult with a readable message.
                // Any other code returns the original failed task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        val error = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                        val failed = TaskResult()
                        failed.setException(error)
                        return failed
                    }
                    if (statusCode == 15) {
                        val error = Exception("The operation to get app set ID timed out. Please try again later.")
                        val failed = TaskResult()
                        failed.setException(error)
                        return failed
                    }
                } else {
                    result = (provider.fallback as AppSetIdClient).getAppSetIdInfo()
                }
            }
        }
        return result
    }

    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as InsetLayoutParams
        // Subtracts the decoration inset and the top margin from the view's top. For example, top
        // 100, inset 8 and margin 4 give 88.
        return view.top - (view.layoutParams as InsetLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun onFrameDropped() {
        val renderer = this.target as VideoRenderer
        if (renderer.outputSurface != null) {
            // Drops are counted only while an output surface exists. Each dropped frame passes 0
            // and 1 to updateDroppedCounters.
            renderer.updateDroppedCounters(0, 1)
        }
    }

    override fun createPeriod(position: Long, callback: PeriodCallback, window: TimelineWindow): MediaPeriod {
        // Position, callback and window are not used. Each call returns a new period over the same
        // source.
        return PeriodImpl(this.target as PeriodSource)
    }

    // Pushes a piece onto the stack of rope nodes, merging smaller neighbours so the tree stays balanced.
    fun balance(piece: ByteString) {
        // Balanced pieces go onto the stack. Any other piece must be a concatenation, whose two
        // halves are balanced in turn.
        if (piece.isBalanced()) {
            val size = piece.size()
            val lengths = ConcatenatedByteString.minLengths
            // When size is absent, binarySearch returns -(insertionPoint)-1, and the next two
            // steps turn that into insertionPoint-1, the last entry below size. For example, with
            // entries 3 and 5 at positions 3 and 4, size 4 gives -5, then -4, then 3, so threshold
            // is the entry at position 4. When size matches an entry exactly, index is that
            // entry's position.
            var index = Arrays.binarySearch(lengths, size)
            if (index < 0) {
                index++
                index = -index - 1
            }
            val threshold = lengths[index + 1]
            val stack = this.target as Stack<ByteString>
            // If the top of the stack is shorter than threshold, it is first merged with every
            // piece beneath it that is shorter than lengths[index]. Earlier pieces always go on
            // the left, so byte order is kept.
            if (!stack.isEmpty() && stack.peek().size() < threshold) {
                val lowerThreshold = lengths[index]
                var merged = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < lowerThreshold) {
                    val previous = stack.pop()
                    merged = ConcatenatedByteString(previous, merged)
                }
                var combined = ConcatenatedByteString(merged, piece)
                // The combined node keeps absorbing the entry below it while that entry is shorter
                // than the length one step above the combined size. It stops at the first entry
                // long enough, or when the stack is empty.
                while (!stack.isEmpty()) {
                    val depthLengths = ConcatenatedByteString.minLengths
                    var depth = Arrays.binarySearch(depthLengths, combined.totalLength)
                    if (depth < 0) {
                        depth++
                        depth = -depth - 1
                    }
                    depth++
                    val nextLength = depthLengths[depth]
                    if (stack.peek().size() >= nextLength) {
                        break
                    }
                    val previous = stack.pop()
                    combined = ConcatenatedByteString(previous, combined)
                }
                stack.push(combined)
                return
            }
            // If the stack is empty or its top is long enough, the piece is pushed as is.
            stack.push(piece)
            return
        }
        // Among pieces that are not balanced, only ConcatenatedByteString is handled. Any other
        // class stops the call with its name in the message.
        if (piece !is ConcatenatedByteString) {
            val className = piece.javaClass.toString()
            val capacity = className.length + 49
            val error = MessageFormatter.concat(StringBuilder(capacity), "Has a new type of ByteString been created? Found ", className)
            throw IllegalArgumentException(error)
        }
        // Left goes before right, so the stack stays in byte order.
        balance(piece.left)
        balance(piece.right)
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        val shared = ConstantsHolder.instance
        writer.name("params").beginObject()
        // target must hold the raw body bytes. Base64 flag 0 is DEFAULT, which inserts line breaks
        // into longer output.
        val body = this.target as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        // A body under 10000 bytes is written inline as Base64. A larger one is replaced by an MD5
        // digest of the Base64 text, and that field is left out when the digest is null.
        // bodylength is always the raw byte count, not the encoded length.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = DigestUtils.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun getParentStart(): Int {
        return (this.target as RecyclerLayout).getPaddingTop()
    }

    override suspend fun awaitFirst(): Any? {
        val state: ValueStream = (this.target as FlowProvider).state
        // Suspends until the mapped stream yields its first value, and returns that value.
        return collectFirst(FlowMapper(state, 16))
    }

    override fun read(buffer: CharArray, offset: Int, length: Int): Int {
        return (this.target as CharReader).read(buffer, offset, length)
    }

    override fun getParentEnd(): Int {
        val layout = this.target as RecyclerLayout
        // Layout height minus bottom padding. For example, 800 and 16 give 784, which together
        // with getParentStart bounds the usable vertical range.
        return layout.layoutHeight - layout.getPaddingBottom()
    }

    fun noop() {}

    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        // A nested class resolves through its outer class's descriptor, recursing up to the
        // top-level class. A top-level class resolves through a package fragment of its parent
        // package name.
        val fqName: ClassFqName? = javaClass.getFqName()
        if (fqName != null) {
            val kinds = ClassOriginKind.values()
        }
        val declaringClass = javaClass.klass.declaringClass
        val outerClass: JavaClass? = if (declaringClass != null) {
            JavaClass(declaringClass)
        } else {
            null
        }
        // A nested class never takes the package path. If the outer class or its inner scope
        // yields no ClassDescriptor, the result is null.
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val scope: DeserializedScope? = outerDescriptor?.innerClassesScope()
            val classifier: ClassifierDescriptor? =
                scope?.getContributedClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER)
            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else if (fqName != null) {
            // Only the first fragment is consulted. With no fragment, the method returns null.
            val fragment = firstElement(
                wrapInList((this.target as ModuleResolver).getPackageFragments(fqName.parent()))
            ) as ModuleFragment?
            if (fragment != null) {
                val classResolver: ClassResolver = fragment.scopeComponents.classResolver
                return classResolver.resolveJavaClass(javaClass.getName(), javaClass)
            }
        }
        return null
    }

    override fun getChildAt(index: Int): View? {
        return (this.target as RecyclerLayout).getChildAt(index)
    }

    override fun q(o: Any?) {
        val listener: x71 = this.target as n40
        val event = o as AdEventMessage?
        synchronized(listener) {
            listener.z1(jb_2(18, event))
        }
    }

    fun updateSelectionMode(request: SelectionRequest, position: Long, startHandle: Boolean, touchPoint: TouchPoint) {
        val controller = this.target as SelectionController
        // A collapsed outcome from updateSelection selects Cursor mode and anything else selects
        // Selection. The two false flags are fixed here.
        controller.updateMode(
            if (Outcome.isCollapsed(
                    SelectionController.updateSelection(controller, request, position, startHandle, false, touchPoint, false)
                )
            ) SelectionMode.Cursor else SelectionMode.Selection
        )
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as InsetLayoutParams
        // The mirror of getChildStart: adds the bottom inset and the bottom margin. For example,
        // bottom 200, inset 6 and margin 2 give 208.
        return view.bottom + (view.layoutParams as InsetLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    override fun u(throwable: Throwable) {
        val listener: x71 = this.target as n40
        // The throwable's message may be null and is passed on as is.
        val message = throwable.message
        synchronized(listener) {
            listener.z1(bx0(message, 7))
        }
    }

    companion object {
        @JvmStatic
        fun initAndLoad(context: Context, config: AdRequestConfig, callback: AdLoadCallback?) {
            // Initialization with the context runs first in every case. The executor path needs
            // both the global switch and the feature flag to be true, and it returns without the
            // direct load.
            ug_2.a(context)
            if (wh_2.j.p() as Boolean) {
                val flag: pg_2 = ug_2.La
                if (FeatureConfig.featureFlags.reader.read(flag) as Boolean) {
                    ExecutorHolder.executor.execute(ContextTask(5, context, config, callback, false))
                    return
                }
            }
            // Otherwise builds a tp from the context, 0 and the ad unit ID, and calls l with the
            // callback from the calling thread.
            tp(context, 0, config.adUnitId).l(callback)
        }
    }
}
