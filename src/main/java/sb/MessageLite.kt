/*
 * The class serves as a codec adapter factory, a synchronous MediaCodec adapter, a two-level
 * bitmap memory cache, a protobuf-style name resolver, a type-parameter erasure helper, a
 * primitive registry, image option builders and a few smaller helpers. Each constructor fixes
 * `kind` and fills `primary` and `secondary` with the state for that role. Every method then casts
 * those fields to the types its role expects and never checks `kind`. Calling a method on an
 * instance built for another role therefore fails with a ClassCastException or a null-pointer
 * failure, not with a clear error.
 */
package sb

import app.dispatch.FilteringParser
import app.ui.lambdas.SlotIdSet
import app.ui.lambdas.SlotReusePolicy
import a4.ObjectPool
import android.content.Context
import android.graphics.Bitmap
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import android.util.SparseIntArray
import android.view.Surface
import androidx.lifecycle.a0_2
import b6.WeakBitmapCache
import bf.IndexedFunction
import bf.IndexedSupplier
import bg.MetadataVersion
import app.layout.AsyncCodecAdapter
import cf.ClassDescriptor
import cf.TypeParameterDescriptor
import cg.ClassId
import cg.Name
import com.google.android.gms.internal.ads.e1_2
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.p91
import com.google.android.gms.internal.ads.sr0
import app.tasks.StringHelpers
import f5.LoadableParser
import f8.KotlinClassFinder
import g8.SettableResult
import h5.FrameRenderedListener
import app.room.ipc.EnhancementTable
import j.MainThreadTaskExecutor
import j.TaskExecutors
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import jf.ClassIds
import app.image.Logger
import app.poetry.ui3.Bitmaps
import app.poetry.ui3.Support
import app.poetry.ui3.TypeHelpers
import l7.Strings
import mh.Flows
import mh.MutableValueFlow
import mh.ReadOnlyFlow
import n.CacheMap
import n4.Checks
import n4.DeviceInfo
import pg.ClassData
import pg.ClassDataFinder
import qb.AvailabilityChecker
import rc.PrimitiveWrapper
import rf.ProjectionComputer
import rf.TypeAttributes
import s2.LoudnessControllerHolder
import sg.LockBasedStorage
import sg.MemoizedFunction
import app.cache.BitmapLruCache
import app.cache.BitmapMemoryCache
import app.cache.CachedBitmap
import app.cache.MemoryCacheKey
import app.cache.MemoryCacheValue
import tg.AttributeSet
import tg.ErasureKey
import tg.FlexibleType
import tg.KotlinType
import tg.SimpleType
import tg.StarProjection
import tg.TypeOps
import tg.TypeProjection
import tg.TypeSubstitutor
import tg.UnwrappedType
import tg.Variance
import uf.FunctionBuilder
import uf.FunctionEnhancementInfo
import uf.TypeEnhancement
import v7.FailureState
import v7.SuccessState
import v7.WorkOperation
import v8.CachePolicy
import v8.ErrorResult
import v8.ImageRequest
import v8.NullRequestDataException
import v8.Options
import vf.DescriptorResolver
import vf.MethodName
import vg.ErrorType
import w4.MediaPlaylist
import w4.MultivariantPlaylist
import w4.PlaylistParserFactory
import app.screensize.Dimensions
import app.screensize.Scale
import app.screensize.Size
import xf.QualifiedName
import xf.QualifiedNameTable
import xf.StringTable
import y.ItemContentFactory
import y4.BufferEnqueuer
import y4.CodecAdapter
import y4.CodecAdapterFactory
import y4.CodecInfo
import y4.CodecListenerAdapter
import y4.HandlerThreadSupplier
import yc.CodecConfiguration
import yc.ConstructorIndex
import yc.PrimitiveConstructor
import yc.PrimitiveRegistry
import image.loader.BitmapConfigs
import image.loader.DeviceQuirks
import image.loader.FileDescriptorLimitedPolicy
import image.loader.HardwarePolicy
import image.loader.NetworkStateTracker
import image.loader.RequestUtils
import zc.KeyPrimitive
import zf.NameResolver

// One class backs several unrelated implementations; [kind] tells which one an instance is,
// and [primary] / [secondary] hold that implementation's state.
class MessageLite : BitmapMemoryCache, ClassDataFinder, PlaylistParserFactory, WorkOperation, SlotReusePolicy,
    CodecAdapter, CodecAdapterFactory, NameResolver {
    /**
     * Set once by the constructor. Only toString branches on it, and it treats only kind 5
     * specially.
     */
    val kind: Int
    /**
     * Fixed after construction, unlike `secondary`. Its runtime type depends entirely on which
     * constructor ran.
     */
    val primary: Any?
    var secondary: Any? = null

    /**
     * Stores the caller's kind and both values unchecked, so the caller must pass the types that
     * kind's methods will cast to.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Same effect as the constructor above with its parameters reordered. `marker` is never read
     * and only tells the two overloads apart.
     */
    constructor(primary: Any?, marker: Boolean, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // kind 27: name resolver over a string table and a qualified-name table
    constructor(w: StringTable, x: QualifiedNameTable) {
        // getString and resolveNameParts read strings from `primary`, while resolveNameParts reads
        // name entries from `secondary`.
        kind = 27
        primary = w
        secondary = x
    }

    // kind 8: erasure of type parameter upper bounds
    constructor(computer: ProjectionComputer) {
        kind = 8
        // The memoized function in `secondary` caches one result per ErasureKey, so
        // erasedUpperBound computes each (type parameter, attributes) pair at most once. The lazy
        // value in `primary` is only read by defaultTypeFor.
        val storage = LockBasedStorage("Type parameter upper bound erasure results")
        primary = lazy(IndexedSupplier(23, this))
        secondary = storage.createMemoizedFunction(IndexedFunction(22, this))
    }

    // kind 13: hardware bitmap and network policy checks for image options
    constructor(logger: Logger, w: NetworkStateTracker) {
        kind = 13
        primary = w
        // Picks the HardwarePolicy that createOptions and sanitizeOptions consult. Blocked devices
        // get e1_2(false, 7). SDK 26 or 27 gets FileDescriptorLimitedPolicy, and every other SDK
        // gets e1_2(true, 7). For example, an unblocked SDK 27 device ends in the second branch.
        val sdk = Build.VERSION.SDK_INT
        secondary = if (DeviceQuirks.hardwareBitmapsBlocked)
            e1_2(false, 7)
        else if (sdk != 26 && sdk != 27)
            e1_2(true, 7)
        else
            FileDescriptorLimitedPolicy()
    }

    // kind 5 builds a "Name{key=value, ...}" string; other kinds keep the current thread
    constructor(i: Int, x: Any?) {
        // For kind 5, add() fills the list in `primary` and toString prints it after the simple
        // class name of `secondary`.
        kind = i
        when (i) {
            5 -> {
                secondary = x
                primary = ArrayList<Any?>()
            }
            else -> {
                primary = x
                // `secondary` holds whichever thread ran this constructor.
                secondary = Thread.currentThread()
            }
        }
    }

    constructor(m: PrimitiveRegistry) {
        // Shallow copies of the registry's maps, so later registrations here do not alter the maps
        // inside `m`.
        kind = 26
        primary = HashMap(m.constructors)
        secondary = HashMap(m.wrappers)
    }

    // kind 4: strong bitmap memory cache backed by a weak cache
    constructor(i: Int, w: WeakBitmapCache) {
        kind = 4
        // The LRU receives `this` along with the size limit `i`. The set method sends bitmaps
        // larger than that limit to the weak cache in `primary`.
        primary = w
        secondary = BitmapLruCache(i, this)
    }

    constructor(w: Context) {
        kind = 2
        primary = w
    }

    // kind 24: factory for codec adapters running on their own handler threads
    constructor(i: Int) {
        kind = 24
        // In createAdapter, threads from `primary` drive the AsyncCodecAdapter and threads from
        // `secondary` feed its BufferEnqueuer.
        val callbackThreads = HandlerThreadSupplier(i, 0)
        val queueingThreads = HandlerThreadSupplier(i, 1)
        primary = callbackThreads
        secondary = queueingThreads
    }

    /**
     * `b` is never read; it only separates this overload from the (Int, Any?) constructor.
     */
    constructor(i: Int, b: Byte) {
        kind = i
        when (i) {
            6 -> {
                val checker = AvailabilityChecker.INSTANCE
                primary = SparseIntArray()
                secondary = checker
            }
            7 -> {
                // State for idOf: the name-to-id map and the next id to hand out, starting at 0.
                primary = ConcurrentHashMap<Any?, Any?>()
                secondary = AtomicInteger(0)
            }
            9 -> {
                // The DataOutputStream writes into the byte buffer held in `primary`, which starts
                // at 512 bytes and grows as needed.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
            18 -> {
                // The counter starts at Int.MIN_VALUE so the first pushValue yields (Int.MIN_VALUE
                // + 1, value). Each later push is a distinct pair even when the value repeats.
                val flow = Flows.mutableFlowOf(Pair(Int.MIN_VALUE, null)) as MutableValueFlow
                primary = flow
                secondary = ReadOnlyFlow(4, flow)
            }
            19 -> {
                primary = a0_2()
                secondary = SettableResult()
                // Must run after both fields are assigned, because setState casts `primary` and
                // `secondary`. The instance begins in the PENDING state.
                setState(WorkOperation.PENDING)
            }
            26 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                // Covers any kind not listed above; `secondary` stays null here.
                primary = ObjectPool(5)
            }
        }
    }

    // kind 25: adapter over a MediaCodec used synchronously
    constructor(w: MediaCodec, x: LoudnessControllerHolder?) {
        kind = 25
        primary = w
        secondary = x
        // On API 35 and later with a holder, the codec joins the holder's set only when there is
        // no controller or addMediaCodec accepted it. checkState fails if the set already
        // contained this codec. release undoes the registration on the same API levels.
        if (DeviceInfo.sdkInt >= 35 && x != null) {
            val controller = x.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(w)) {
                val added = (x.codecs as HashSet<Any?>).add(w)
                Checks.checkState(added)
            }
        }
    }

    constructor(w: CodecConfiguration, x: HashMap<Any?, Any?>, map: HashMap<Any?, Any?>) {
        // Only the configuration and the first map are kept; `map` is not stored.
        kind = 14
        primary = w
        secondary = x
    }

    // kind 23: slot reuse policy keyed by content type
    constructor(parent: ItemContentFactory) {
        kind = 23
        primary = parent
        // A scratch map of per-content-type counts, which getSlotsToRetain clears and refills on
        // every call.
        secondary = LinkedHashMap<Any?, Any?>()
    }

    constructor(x: EnhancementTable, w: String) {
        // `primary` is the owner prefix of every key defineFunction writes, and `secondary` is the
        // table those keys go into.
        kind = 10
        primary = w
        secondary = x
    }

    /**
     * Returns null when the finder has no compiled class for the id under the current metadata
     * version. Otherwise the resolver reads the class data from the found class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val finder = primary as KotlinClassFinder
        val resolver = secondary as DescriptorResolver
        resolver.components().configuration
        val kotlinClass = Support.findKotlinClass(finder, classId, MetadataVersion.CURRENT) ?: return null
        // consistency check whose result is not used
        ClassIds.classIdOf(kotlinClass.klass) == classId
        return resolver.readClassData(kotlinClass)
    }

    @Throws(IOException::class)
    override fun createAdapter(n: CodecConfiguration): AsyncCodecAdapter {
        // The codec is created by its exact name from the configuration's CodecInfo, not by MIME
        // type.
        val codecName = (n.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            // The trace section spans only codec and adapter construction. It ends before
            // initialize runs.
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            // Each call takes fresh threads from the two suppliers: `secondary` for buffer
            // queueing, `primary` for the adapter itself.
            val enqueuer = BufferEnqueuer(codec!!, (secondary as HandlerThreadSupplier).get() as HandlerThread)
            adapter = AsyncCodecAdapter(
                codec,
                (primary as HandlerThreadSupplier).get() as HandlerThread,
                enqueuer,
                n.loudnessController as LoudnessControllerHolder?
            )
            Trace.endSection()
            val surface = n.surface as Surface?
            val flags = if (surface == null && (n.codecInfo as CodecInfo).detachedSurfaceSupported && DeviceInfo.sdkInt >= 35) 8 else 0
            AsyncCodecAdapter.initialize(adapter, n.mediaFormat as MediaFormat?, surface, n.crypto as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            // Before the adapter exists, only the raw codec needs releasing; afterwards the
            // adapter's release is used. Either way the original exception is rethrown.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(i: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(i)
    }

    /**
     * Builds the key "owner.name(params)ret" and stores the collected enhancements under it; a
     * repeated key overwrites the earlier entry. For example, params ["I", "Z"] with return "V"
     * yield "owner.name(IZ)V".
     */
    fun defineFunction(name: String, desc: String, block: (FunctionBuilder) -> Unit) {
        val methods = (secondary as EnhancementTable).signatures
        val collector = FunctionBuilder(this, name, desc)
        // The block must run first, because it fills the builder's parameters and return type that
        // the descriptor is built from.
        block.invoke(collector)
        val owner = primary as String
        val params = collector.parameters
        val paramTypes = ArrayList<String>(params.size)
        for (p in params as ArrayList<Pair<*, *>>) {
            paramTypes.add(p.first as String)
        }
        val ret = collector.returnType.first as String
        // One-character type strings go in unchanged. Longer ones pass through StringHelpers.wrap
        // with "L" and ';'.
        val retStr = if (ret.length > 1) StringHelpers.wrap(';', "L", ret) else ret
        val sb = StringBuilder().apply {
            append(name)
            append('(')
            append(paramTypes.joinToString("") { if (it.length > 1) StringHelpers.wrap(';', "L", it) else it })
            append(')')
            append(retStr)
        }
        val jvmDescriptor = sb.toString()
        val key = "$owner.$jvmDescriptor"
        val ret1 = collector.returnType.second as TypeEnhancement?
        val list = ArrayList<TypeEnhancement?>(params.size)
        for (p in params as ArrayList<Pair<*, *>>) {
            list.add(p.second as TypeEnhancement?)
        }
        val sig = FunctionEnhancementInfo(ret1, list, collector.extra)
        methods[key] = sig
    }

    /**
     * Prefers the star-projected default type from the attributes. It falls back to the lazily
     * built ErrorType in `primary` when the attributes have no default type or the projection
     * returns null.
     */
    fun defaultTypeFor(typeAttr: TypeAttributes): UnwrappedType {
        val defaultType = typeAttr.defaultType
        if (defaultType != null) {
            val projected = TypeHelpers.starProjected(defaultType)
            if (projected != null) return projected
        }
        return (primary as Lazy<*>).value as ErrorType
    }

    /**
     * Goes through the memoized function, so repeated calls with an equal typeParameter and
     * typeAttr return the cached type.
     */
    fun erasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: TypeAttributes): KotlinType {
        val key = ErasureKey(typeParameter, typeAttr)
        return (secondary as MemoizedFunction).invoke(key) as KotlinType
    }

    /**
     * Uses double-checked lookup: a lock-free read first, then a re-read under the map's lock. Two
     * threads asking for a new name therefore get the same id. Ids follow first-request order, so
     * "a", then "b", then "a" again gives 0, 1, 0.
     */
    fun idOf(name: String): Int {
        val map = primary as ConcurrentHashMap<String, Int>
        val existing = map[name]
        if (existing != null) return existing
        return synchronized(map) {
            val existing2 = map[name]
            if (existing2 != null) existing2
            else {
                val value = (secondary as AtomicInteger).getAndIncrement()
                map.putIfAbsent(name, value)
                value
            }
        }
    }

    /**
     * Falls back to ARGB_8888 in two cases. The first is transformations with a config outside
     * BitmapConfigs.transformationConfigs. The second is a HARDWARE config that the request
     * forbids or the policy rejects for this size.
     */
    fun createOptions(request: ImageRequest, size: Size): Options {
        val transformations = request.transformations
        var config = request.bitmapConfig
        if (!transformations.isEmpty() && config !in BitmapConfigs.transformationConfigs) {
            config = Bitmap.Config.ARGB_8888
        } else if (config == Bitmap.Config.HARDWARE) {
            if ((config == Bitmap.Config.HARDWARE && !request.allowHardware) || !(secondary as HardwarePolicy).allowHardwareForSize(size)) {
                config = Bitmap.Config.ARGB_8888
            }
        }
        val width = size.width
        val undefined = Dimensions.UNDEFINED
        // Either dimension being UNDEFINED forces Scale.FIT, whatever the request asks for.
        val scale = if (width.equals(undefined) || size.height.equals(undefined)) Scale.FIT else request.scale
        // RGB_565 is allowed only with no transformations and a final config other than ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        // The color space and disk cache key are left null here.
        return Options(
            request.context, config, null, size, scale, RequestUtils.allowInexactSize(request), allowRgb565,
            request.premultipliedAlpha, null, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    /**
     * Keys entries by (keyClass, KeyPrimitive class). Registering an equal constructor again does
     * nothing, while a non-equal one for the same key throws. Equality is checked in both
     * directions.
     */
    fun registerPrimitiveConstructor(k: PrimitiveConstructor) {
        val w = primary as HashMap<Any?, Any?>
        val l = ConstructorIndex(k.keyClass, KeyPrimitive::class.java)
        if (w.containsKey(l)) {
            val existing = w[l] as PrimitiveConstructor
            if (existing != k || k != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $l"
                )
            }
            return
        }
        w[l] = k
    }

    /**
     * A null wrapper throws before any lookup. Entries are keyed by input class, with the same
     * equal-or-throw rule as for constructors.
     */
    fun registerPrimitiveWrapper(m: PrimitiveWrapper?) {
        val x = secondary as HashMap<Any?, Any?>
        if (m == null) throw NullPointerException("wrapper must be non-null")
        val c = m.inputClass()
        if (x.containsKey(c)) {
            val m2 = x[c] as PrimitiveWrapper
            if (m2 != m || m != m2) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type$c"
                )
            }
            return
        }
        x[c] = m
    }

    fun pushValue(value: Boolean?) {
        val w = primary as MutableValueFlow
        // Reads the current counter and publishes (counter + 1, value) through updateState with a
        // null expected value.
        val k = Pair(((w.getValue() as Pair<*, *>).first as Number).toInt() + 1, value)
        w.updateState(null, k)
    }

    /**
     * Under the lock on w.a, it records whether w.d was still a0_2.i and stores the new state.
     * Only in that case is w.h posted to the main thread. A SuccessState completes the
     * SettableResult with the state, a FailureState completes it with its throwable, and any other
     * state leaves it untouched.
     */
    fun setState(d: Support) {
        val w = primary as a0_2
        var m = false
        synchronized(w.a) {
            m = w.d === a0_2.i
            w.d = d
        }
        if (m) {
            val executors = TaskExecutors.instance()
            val h = w.h
            val l = executors.delegate
            // The main-thread handler is created lazily, with a second null check under the lock
            // so only one handler is created.
            if (l.mainHandler == null) {
                synchronized(l.lock) {
                    if (l.mainHandler == null) {
                        l.mainHandler = MainThreadTaskExecutor.createAsyncHandler(Looper.getMainLooper())
                    }
                }
            }
            l.mainHandler.post(h)
        }
        if (d is SuccessState) {
            (secondary as SettableResult).set(d)
            return
        }
        if (d is FailureState) {
            (secondary as SettableResult).setException(d.throwable)
        }
    }

    fun substitutedUpperBounds(substitutor: TypeSubstitutor, list: List<KotlinType>, typeAttr: TypeAttributes): Set<KotlinType> {
        return buildSet {
            // only the first entry of the list is processed
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                val type = iterator.next()
                // Class types have their arguments erased, while type parameters are resolved
                // through their own bounds. Any other classifier adds nothing.
                val classifier = type.typeConstructor().classifier()
                if (classifier is ClassDescriptor) {
                    val visited = typeAttr.visitedTypeParameters
                    val unwrapped = type.unwrapType()
                    val erased: UnwrappedType
                    if (unwrapped is FlexibleType) {
                        var lower = unwrapped.lowerBound
                        if (!lower.typeConstructor().getParameters().isEmpty() && lower.typeConstructor().classifier() != null) {
                            val parameters = lower.typeConstructor().getParameters()
                            val arguments = parameters.map { p ->
                                val typeArgs = type.typeArguments()
                                var taj: TypeProjection? = typeArgs.getOrNull(p.getIndex())
                                val coll = visited != null && visited.contains(p)
                                // An argument becomes a star projection when it is missing,
                                // belongs to an already-visited parameter, or has no substitution
                                // entry for its type. For example, List<T> with T visited becomes
                                // List<*>.
                                if (taj == null || coll || substitutor.substitution().get(taj.getType()) == null) {
                                    taj = StarProjection(p)
                                }
                                taj
                            }
                            lower = TypeOps.replace(lower, arguments, null, 2)
                        }
                        var upper = unwrapped.upperBound
                        if (!upper.typeConstructor().getParameters().isEmpty() && upper.typeConstructor().classifier() != null) {
                            val parameters = upper.typeConstructor().getParameters()
                            val arguments = parameters.map { p ->
                                val typeArgs = type.typeArguments()
                                var taj: TypeProjection? = typeArgs.getOrNull(p.getIndex())
                                val coll = visited != null && visited.contains(p)
                                if (taj == null || coll || substitutor.substitution().get(taj.getType()) == null) {
                                    taj = StarProjection(p)
                                }
                                taj
                            }
                            upper = TypeOps.replace(upper, arguments, null, 2)
                        }
                        // A flexible type is rebuilt from its lower and upper bounds, each erased
                        // separately by the same rule.
                        erased = TypeOps.flexibleType(lower, upper)
                    } else if (unwrapped is SimpleType) {
                        var simple = unwrapped
                        if (!simple.typeConstructor().getParameters().isEmpty() && simple.typeConstructor().classifier() != null) {
                            val parameters = simple.typeConstructor().getParameters()
                            val arguments = parameters.map { p ->
                                val typeArgs = type.typeArguments()
                                var taj: TypeProjection? = typeArgs.getOrNull(p.getIndex())
                                val coll = visited != null && visited.contains(p)
                                if (taj == null || coll || substitutor.substitution().get(taj.getType()) == null) {
                                    taj = StarProjection(p)
                                }
                                taj
                            }
                            simple = TypeOps.replace(simple, arguments, null, 2)
                        }
                        erased = simple
                    } else {
                        // Reached when the unwrapped type is neither flexible nor simple.
                        throw sr0(0)
                    }
                    // The original type's enhancement is carried onto the erased type before
                    // substitution in OUT variance.
                    add(substitutor.substitute(TypeOps.inheritEnhancement(erased, unwrapped), Variance.OUT_VARIANCE))
                } else if (classifier is TypeParameterDescriptor) {
                    val visited = typeAttr.visitedTypeParameters
                    // A parameter already being visited resolves to the default type. Otherwise
                    // its own upper bounds are processed recursively.
                    if (visited != null && visited.contains(classifier)) {
                        add(defaultTypeFor(typeAttr))
                    } else {
                        val upperBounds = classifier.getUpperBounds()
                        addAll(substitutedUpperBounds(substitutor, upperBounds, typeAttr))
                    }
                }
            }
        }
    }

    // Walks from the given name up through its parents; returns package parts, class parts and whether it is local.
    fun resolveNameParts(start: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        // Parts are prepended while walking from child to parent, so both lists come out
        // outermost-first.
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var local = false
        var i = start
        while (i != -1) {
            val name = (secondary as QualifiedNameTable).names[i] as QualifiedName
            val table = primary as StringTable
            val shortName = table.strings[name.shortNameIndex] as String
            // Ordinal 0 adds a class part, 1 a package part, and 2 a class part that also marks
            // the name local. Any other ordinal throws.
            when (name.kind!!.ordinal) {
                0 -> classParts.addFirst(shortName)
                1 -> packageParts.addFirst(shortName)
                2 -> {
                    classParts.addFirst(shortName)
                    local = true
                }
                else -> throw sr0(0)
            }
            // A parent index of -1 ends the walk.
            i = name.parentIndex
        }
        return Triple(packageParts, classParts, local)
    }

    /**
     * Returns the same instance when nothing changed. A new Options is built only when HARDWARE
     * was disallowed or network reads are enabled while offline.
     */
    fun sanitizeOptions(options: Options): Options {
        var config = options.config
        var bIsHw = false
        if (config == Bitmap.Config.HARDWARE && !(secondary as HardwarePolicy).allowHardware()) {
            config = Bitmap.Config.ARGB_8888
            bIsHw = true
        }
        var networkPolicy = options.networkCachePolicy
        var result = bIsHw
        if (options.networkCachePolicy.readEnabled) {
            val online: Boolean
            val tracker = primary as NetworkStateTracker
            // ensureRegistered runs before isOnline is read, both under the tracker's lock.
            synchronized(tracker) {
                tracker.ensureRegistered()
                online = tracker.isOnline
            }
            if (!online) {
                // While offline, network reads are turned off by disabling the network cache
                // policy; the disk and memory policies are kept.
                networkPolicy = CachePolicy.DISABLED
                result = true
            }
        }
        if (result) {
            return Options(
                options.context, config, options.colorSpace, options.size, options.scale, options.allowInexactSize,
                options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey, options.headers, options.tags,
                options.parameters, options.memoryCachePolicy, options.diskCachePolicy, networkPolicy
            )
        }
        return options
    }

    fun signatureFor(name: Name, suffix: String): es {
        // The suffix is appended directly to the name's string, and the result is paired with this
        // instance.
        val base = name.asString()
        val full = base + suffix
        val q = MethodName(full)
        return es(this, q)
    }

    override fun get(key: MemoryCacheKey): MemoryCacheValue? {
        // A miss in the strong LRU returns null here; the weak cache in `primary` is not
        // consulted.
        val d = (secondary as BitmapLruCache).get(key) as CachedBitmap?
        return if (d != null) MemoryCacheValue(d.bitmap, d.extras) else null
    }

    /**
     * On API 30 through 32 the codec is stopped before release. If stop throws, the codec is still
     * removed from the holder and released, then the error is rethrown.
     */
    override fun release() {
        val x = secondary as LoudnessControllerHolder?
        val w = primary as MediaCodec
        var sdkInt = 0
        try {
            sdkInt = DeviceInfo.sdkInt
            if (sdkInt >= 30 && sdkInt < 33) {
                w.stop()
            }
        } catch (e: Throwable) {
            if (DeviceInfo.sdkInt >= 35 && x != null) x.removeCodec(w)
            w.release()
            throw e
        }
        // Mirrors the constructor, which registered the codec with the holder only on API 35 and
        // later.
        if (sdkInt >= 35 && x != null) x.removeCodec(w)
        w.release()
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val w = primary as ItemContentFactory
        // Two slots are compatible exactly when the factory reports equal content types for them.
        return w.contentTypeOf(slotId) == w.contentTypeOf(reusableSlotId)
    }

    override fun queueSecureInputBuffer(index: Int, cryptoInfo: p91, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    /**
     * Package parts are joined with '/', class parts with '.', and the two are separated by '/'.
     * For example, package [kotlin, collections] with classes [Map, Entry] gives
     * "kotlin/collections/Map.Entry". With no package, only the class name is returned.
     */
    override fun getQualifiedClassName(index: Int): String {
        val parts = resolveNameParts(index)
        val packageParts = parts.first
        val className = parts.second.joinToString(".")
        if (packageParts.isEmpty()) return className
        return packageParts.joinToString("/") + "/" + className
    }

    override fun setParameters(bundle: Bundle?) {
        (primary as MediaCodec).setParameters(bundle)
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun getString(index: Int): String {
        return (primary as StringTable).strings[index] as String
    }

    // Keeps at most 7 slots of each content type.
    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        // Counts restart on every call. Slots are kept in iteration order until their type reaches
        // 7, and later ones are removed from the set. For example, 9 slots of one type keep the
        // first 7.
        val x = secondary as LinkedHashMap<Any?, Any?>
        x.clear()
        val iter = slotIds.slots.iterator()
        while (iter.hasNext()) {
            val slotId = iter.next()
            val contentType = (primary as ItemContentFactory).contentTypeOf(slotId)
            val current = x[contentType] as Int?
            if ((current ?: 0) == 7) {
                iter.remove()
            } else {
                x[contentType] = (current ?: 0) + 1
            }
        }
    }

    override fun createPlaylistParser(l: MultivariantPlaylist, i: MediaPlaylist): LoadableParser {
        // The parser from the wrapped factory is wrapped in a FilteringParser with the list held
        // in `secondary`; the no-argument overload below does the same.
        val t = (primary as PlaylistParserFactory).createPlaylistParser(l, i)
        return FilteringParser(t, 2, secondary as List<Any?>)
    }

    /**
     * A bitmap that fits within the LRU's max size goes to the strong cache. A larger one first
     * evicts any strong entry under the same key, then goes to the weak cache. For example, with a
     * max of 100 bytes, a 150-byte bitmap goes to the weak cache.
     */
    override fun set(key: MemoryCacheKey, bitmap: Bitmap, map: Map<Any?, Any?>) {
        val size = Bitmaps.getAllocationSize(bitmap)
        val eeValue = secondary as BitmapLruCache
        val bValue = synchronized(eeValue.lock) { eeValue.maxSize }
        if (size <= bValue) {
            (secondary as BitmapLruCache).put(key, CachedBitmap(bitmap, map, size))
            return
        }
        val eeValue2 = secondary as BitmapLruCache
        val removed = synchronized(eeValue2.lock) {
            val cacheMap = eeValue2.map as CacheMap
            val value = cacheMap.backing.remove(key)
            if (value != null) {
                // The size counter is reduced under the lock, while entryRemoved is called after
                // the lock is released.
                eeValue2.size -= eeValue2.safeSizeOf(key, value)
            }
            value
        }
        if (removed != null) {
            eeValue2.entryRemoved(key, removed, null)
        }
        (primary as WeakBitmapCache).set(key, bitmap, map, size)
    }

    override fun releaseOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    override fun dequeueInputBufferIndex(): Int {
        // A timeout of 0 returns at once, giving a negative value when no input buffer is free.
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * At level 40 or above the LRU is emptied. Levels 10 to 19 halve it, so a size of 800 is
     * trimmed to 400, and all other levels leave it unchanged.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (secondary as BitmapLruCache).trimToSize(-1)
        } else if (level in 10..19) {
            val cache = secondary as BitmapLruCache
            val currentSize = synchronized(cache.lock) { cache.size }
            cache.trimToSize(currentSize / 2)
        }
    }

    override fun createPlaylistParser(): LoadableParser {
        val t = (primary as PlaylistParserFactory).createPlaylistParser()
        return FilteringParser(t, 2, secondary as List<Any?>)
    }

    // Skips the "output buffers changed" result (-3).
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        // The timeout of 0 means the loop never waits. Every result except -3 goes straight back
        // to the caller, negative ones included.
        var dequeued: Int
        do {
            dequeued = (primary as MediaCodec).dequeueOutputBuffer(bufferInfo, 0L)
        } while (dequeued == -3)
        return dequeued
    }

    override fun renderOutputBuffer(renderTimeStampNs: Long, index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    /**
     * The listener is wrapped together with this adapter; a null handler is passed through to
     * MediaCodec unchanged.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderedListener, handler: Handler?) {
        (primary as MediaCodec).setOnFrameRenderedListener(
            CodecListenerAdapter(this, listener, 1),
            handler
        )
    }

    override fun isLocalClassName(index: Int): Boolean {
        // True if any entry along the parent chain has the local kind.
        val parts = resolveNameParts(index)
        return parts.third
    }

    override fun toString(): String {
        return when (kind) {
            5 -> {
                // Produces "SimpleName{a=1, b=2}" from entries "a=1" and "b=2". It throws if
                // `secondary` is null.
                val sb = StringBuilder(100)
                sb.append(secondary!!.javaClass.simpleName).append('{')
                val w = primary as ArrayList<String>
                val size = w.size
                for (i in 0 until size) {
                    sb.append(w[i])
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}').toString()
            }
            else -> super.toString()
        }
    }

    fun add(key: String, value: Any?) {
        // Entries keep insertion order. A null value is written as "null".
        val entry = Strings.concat3(key, "=", value.toString())
        (primary as ArrayList<String>).add(entry)
    }

    override fun setVideoScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    override fun getInputBuffer(i: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(i)
    }

    companion object {
        @JvmStatic
        fun errorResult(request: ImageRequest, e: Throwable): ErrorResult {
            if (e is NullRequestDataException) {
                val defaults = request.defaults
                val fallback = RequestUtils.DEFAULTS
            } else {
                val defaults = request.defaults
                val fallback = RequestUtils.DEFAULTS
            }
            return ErrorResult(null, request, e)
        }

        @JvmStatic
        fun attributesOf(list: List<Any?>): AttributeSet {
            return if (list.isEmpty()) AttributeSet.EMPTY
            else AttributeSet(list)
        }
    }
}
