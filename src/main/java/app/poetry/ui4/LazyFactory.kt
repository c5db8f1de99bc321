/*
 * Gathers unrelated helpers in the companion object of an abstract class whose instances only
 * declare compare-and-set hooks for AbstractResolvableFuture fields. The helpers cover HTTP error
 * handling, kotlinx.serialization lookup and encoding, two Float values packed into a Long,
 * splitting media3 subtitle cues into timed chunks, reading the emoji metadata map from a font
 * buffer, and rounding, comparison and string helpers. It also holds Compose screens and cards and
 * three lazily built vector icons. The icons keep their built form in mutable companion fields. No
 * other state is shared, so the remaining helpers can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.poetry.ui4

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import data.Energy
import effects.pressEffect
import icons.featuredIcon
import inbox.EntryModel
import inbox.ParentEntry
import inbox.PostEntry
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.format.DateTimeFormatter
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.compiledSerializerImpl
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.serializerNotRegistered
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerByKTypeImpl
import layout.ContentMeasurePolicy
import app.api.ApiException
import post.PostViewModel
import theme.accentColor
import theme.actionTextColor
import theme.cardColor
import theme.hintTextColor
import theme.secondaryTextColor

/**
 * Subclasses supply the atomic updates for a future's listener stack, its result value and its
 * waiter list. kind changes only toString and hashCode: value 10 switches both to name-based
 * forms.
 */
abstract class LazyFactory(@JvmField val kind: Int) {

    /**
     * Swaps the future's listener head from expect to update only if it still equals expect.
     * Returns whether the swap happened.
     */
    abstract fun compareAndSetTail(
        future: AbstractResolvableFuture<*>,
        expect: AbstractResolvableFuture.Listener?,
        update: AbstractResolvableFuture.Listener?
    ): Boolean

    /**
     * Same contract as compareAndSetTail, applied to the future's result slot.
     */
    abstract fun compareAndSetValue(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    /**
     * Same contract as compareAndSetTail, applied to the head of the future's waiter list.
     */
    abstract fun compareAndSetNode(
        future: AbstractResolvableFuture<*>,
        expect: AbstractResolvableFuture.Waiter?,
        update: AbstractResolvableFuture.Waiter?
    ): Boolean

    /**
     * Stores the thread to unpark on the waiter, or clears it with null.
     */
    abstract fun setWaiterThread(waiter: AbstractResolvableFuture.Waiter, thread: Thread?)

    /**
     * Links waiter to next, building the chain that compareAndSetNode later publishes.
     */
    abstract fun transferNode(waiter: AbstractResolvableFuture.Waiter, next: AbstractResolvableFuture.Waiter?)

    /**
     * With kind 10 the simple class name is returned. `!!` throws for an anonymous or local
     * subclass, because it has no simple name.
     */
    override fun toString(): String  = when(this.kind){
        10->this::class.simpleName!!
        else->
            super.toString()
    }
    /**
     * With kind 10, every instance of one subclass hashes alike because the hash comes from the
     * class name. equals is not overridden, so equal hashes do not make instances equal.
     */
    override fun hashCode(): Int  = when(this.kind){
        10-> this.toString().hashCode()
        else->
            super.hashCode()
    }

    /**
     * Holds all shared helpers and icon caches, so they are reached without an instance.
     */
    companion object {
        var cachedIconB: ImageVector? = null
        /**
         * Backing cache for editIcon. It stays null until the first read and then holds the built
         * vector.
         */
        private var cachedEditIcon: ImageVector? = null
        /**
         * Backing cache for notificationsIcon, filled on the first call.
         */
        private var cachedNotificationsIcon: ImageVector? = null
        var cachedIconE: ImageVector? = null
        var cachedIconF: ImageVector? = null
        var cachedIconG: ImageVector? = null
        /**
         * Backing cache for favoriteBorderIcon, filled on the first read.
         */
        private var cachedFavoriteBorderIcon: ImageVector? = null
        var cachedIconI: ImageVector? = null
        var cachedIconJ: ImageVector? = null
        var cachedIconK: ImageVector? = null

        @OptIn(ExperimentalSerializationApi::class)
        fun encodeNullableValue(
            encoder: Encoder,
            serializer: KSerializer<Any?>,
            value: Any?
        ) {
            // The descriptor's nullability decides whether nulls are left to the serializer or
            // handled here.
            if (serializer.descriptor.isNullable) {
                // Nullable type: call serializer's function which is aware of nullability
                encoder.encodeSerializableValue(serializer, value)
            } else {
                // Non-nullable serializer with a null value: encode an explicit null
                if (value == null) {
                    // Returns right after writing the null, so the serializer is never called with
                    // a null it cannot take.
                    encoder.encodeNull()
                    return
                }
                // True non-null serialization path
                encoder.encodeNotNullMark()
                // The not-null mark has already been written, so a format that records presence
                // can tell this value from an explicit null.
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        // Returns the response when its status is 2xx, otherwise throws with the server's message
        suspend fun HttpResponse.throwHttpError(): HttpResponse {
            // Any status from 200 through 299 counts as success; 3xx and every other code fall
            // through to the error path.
            if (status.value in 200..299) {
                return this
            }
            // A failed body read is treated as an empty body, so the status-based fallback message
            // is used.
            val errorBody = runCatching { bodyAsText() }.getOrNull() ?: ""
            // Looks for a top-level "error" field first, then "message". A non-object body or a
            // non-primitive field makes runCatching yield null.
            val parsed = runCatching {
                val json = Json.parseToJsonElement(errorBody) as? JsonObject
                val field = json?.get("error") ?: json?.get("message")
                field?.jsonPrimitive?.content
            }.getOrNull()
            status.value
            // Chosen message: a parsed field wins, then the status table when the body is blank,
            // then the raw body. For example, a 404 with an empty body gives "资源未找到", and a 500
            // with {"message":"down"} gives "down".
            val message = parsed ?: if (errorBody.isBlank()) {
                when (status.value) {
                    401, 403 -> "未授权"
                    404 -> "资源未找到"
                    in 500..599 -> "服务暂时不可用"
                    else -> "请求失败 (${status.value})"
                }
            } else {
                errorBody
            }
            // Every non-2xx response ends here, so callers receive either a successful response or
            // an ApiException.
            throw ApiException(
                message
            )
        }

        /**
         * Delegates to findAnnotation, so a match exists exactly when that lookup is non-null.
         */
        fun Annotations.containsFqName(fqName: FqName): Boolean {
            return findAnnotation(fqName) != null
        }

        /**
         * Linear scan over the annotations that returns the first whose fqName equals the
         * argument, or null.
         */
        fun Annotations.findByFqName(fqName: FqName): AnnotationDescriptor? {
            return firstOrNull { it.fqName == fqName }
        }

        // True when neither packed float is NaN or infinite
        val Long.isNaNPacked: Boolean
            get() {
                // XOR with the exponent mask leaves a lane at zero exactly when that float's
                // exponent bits are all ones. Example: (1f, +Inf) gives a high lane of 0x40000000
                // and a low lane of 0.
                val posBits = this and 0x7f80_0000_7f80_0000L xor 0x7f80_0000_7f80_0000L
                // Zero-lane test: subtracting 1 per 32-bit lane sets a lane's top bit only when
                // the lane was zero, because nonzero lanes here stay below 0x80000000. So (1f,
                // +Inf) yields false.
                return (posBits.inv() and (posBits - 0x1_0000_0001L) and
                        0x8000_0000_8000_0000UL.toLong()) == 0L
            }

        // True when the packed value is not the unspecified (NaN, NaN) marker
        val Long.isNotInfinitePacked: Boolean
            get() = (this and 0x7fff_ffff_7fff_ffffL) != 0x7fc0_0000_7fc0_0000L

        // True when the packed value is the unspecified (NaN, NaN) marker
        val Long.isInfinitePacked: Boolean
            get() = (this and 0x7fff_ffff_7fff_ffffL) == 0x7fc0_0000_7fc0_0000L

        // Упаковка/распаковка

        private inline val Float.packed: Long
            get() = toRawBits().toLong() shl 32

        /**
         * The mask is required because toLong sign-extends. For example, -1f has bits 0xBF800000,
         * which would widen to 0xFFFFFFFFBF800000 and overwrite the high float in the OR.
         */
        private inline val Float.unpacked: Long
            get() = (toRawBits()).toLong() and 0x0000_0000_FFFF_FFFFL

        /**
         * Inverse of unpackFloat1 and unpackFloat2. packFloats(a, b).unpackFloat1 == a and
         * .unpackFloat2 == b, bit for bit.
         */
        fun packFloats(v1: Float, v2: Float): Long =
            // Верхние 32 бита для первого числа, нижние 32 бита для второго
            v1.packed or v2.unpacked

        // Интерполяция

        // Линейная интерполяция для упакованных значений
        fun lerpPackedFloats(start: Long, stop: Long, fraction: Float): Long {
            // Each half is interpolated on its own. Example: start = (0, 10), stop = (10, 20) and
            // fraction 0.5 give (5, 15).
            return packFloats(
                lerp(start.unpackFloat1, stop.unpackFloat1, fraction),
                lerp(start.unpackFloat2, stop.unpackFloat2, fraction)
            )
        }

        /**
         * ushr rather than shr, so the upper float's bits come down without sign fill.
         */
        private inline val Long.unpackFloat1: Float
            get() =
                java.lang.Float.intBitsToFloat((this ushr 32).toInt())

        /**
         * Keeps only the low 32 bits before reinterpreting them as the second float.
         */
        private inline val Long.unpackFloat2: Float
            get() =
                java.lang.Float.intBitsToFloat((this and 0xFFFF_FFFF).toInt())

        /**
         * Emits the cues that start at event index and last until the next event time.
         */
        fun emitCuesAtEvent(subtitle: Subtitle, index: Int, output: Consumer<CuesWithTiming>) {
            val startTimeUs = subtitle.getEventTime(index)
            val cues = subtitle.getCues(startTimeUs)
            // Events without cues emit nothing, and so do zero-length gaps between duplicate event
            // times.
            if (!cues.isEmpty()) {
                // The last event has no successor to bound its duration, so active cues there are
                // rejected. Callers must make sure the final event's cues are empty.
                if (index == subtitle.eventTimeCount - 1) {
                    throw IllegalStateException()
                }
                val durationUs = subtitle.getEventTime(index + 1) - subtitle.getEventTime(index)
                if (durationUs > 0L) {
                    output.accept(CuesWithTiming(cues, startTimeUs, durationUs))
                }
            }
        }

        fun emitAllCues(
            subtitle: Subtitle,
            outputOptions: SubtitleParser.OutputOptions,
            output: Consumer<CuesWithTiming>
        ) {
            // C.TIME_UNSET means to start from the first event, with no partial cue.
            val startTimeUs = outputOptions.startTimeUs
            var startIndex: Int
            if (startTimeUs == C.TIME_UNSET) {
                startIndex = 0
            } else {
                // A result of -1 means no event lies after the start time. The index is then set
                // past the end, so the main loop emits nothing.
                startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
                if (startIndex == -1) {
                    startIndex = subtitle.eventTimeCount
                }
                // An event exactly at startTimeUs is included by stepping back onto it.
                if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            var startedInMiddleOfCue = false
            // Handles a start time that falls inside a cue. The cue is cut at startTimeUs and
            // emitted only up to the next event.
            if (startTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
                val cuesAtStartTime = subtitle.getCues(startTimeUs)
                val nextEventTimeUs = subtitle.getEventTime(startIndex)
                // When the start time sits exactly on an event, nextEventTimeUs equals it and no
                // partial piece is emitted. The regular loop covers that event instead.
                if (!cuesAtStartTime.isEmpty() && outputOptions.startTimeUs < nextEventTimeUs) {
                    output.accept(
                        CuesWithTiming(
                            cuesAtStartTime,
                            outputOptions.startTimeUs,
                            nextEventTimeUs - outputOptions.startTimeUs
                        )
                    )
                    // Remembered so that the wrap-around pass can emit the piece of this cue that
                    // lies before startTimeUs.
                    startedInMiddleOfCue = true
                }
            }
            var index = startIndex
            // Emits events from the start position to the end in order. The final event must have
            // no cues, or emitCuesAtEvent throws.
            while (index < subtitle.eventTimeCount) {
                emitCuesAtEvent(subtitle, index, output)
                index++
            }
            // outputAllCues wraps around, emitting the events before the start after those that
            // follow it.
            if (outputOptions.outputAllCues) {
                var endIndex = startIndex
                if (startedInMiddleOfCue) {
                    // Skips the event whose cue was split, because it is emitted below as a
                    // trimmed piece.
                    endIndex--
                }
                for (i in 0 until endIndex) {
                    emitCuesAtEvent(subtitle, i, output)
                }
                // Example: events at 0, 1000 and 2000 with start 500 and a cue active from 0.
                // First (500, 500) is emitted, then the events at 1000 and 2000, then (0, 500)
                // from this branch.
                if (startedInMiddleOfCue) {
                    output.accept(
                        CuesWithTiming(
                            subtitle.getCues(startTimeUs),
                            subtitle.getEventTime(endIndex),
                            startTimeUs - subtitle.getEventTime(endIndex)
                        )
                    )
                }
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        fun KClass<Any>.builtinSerializerForArgs(
            serializers: ArrayList<KSerializer<Any?>>,
            elementClass: () -> KClassifier?
        ): KSerializer<out Any?>? {
            // Maps well-known Kotlin collection and tuple classes to serializers. The element and
            // key serializers are taken by position from serializers, so the list must hold one
            // entry per type argument.
            val serializer: KSerializer<out Any?>? = when {
                this == Collection::class || this == List::class || this == MutableList::class ||
                        this == ArrayList::class -> ArrayListSerializer(serializers[0])

                this == HashSet::class -> HashSetSerializer(serializers[0])

                this == Set::class || this == MutableSet::class || this == LinkedHashSet::class ->
                    LinkedHashSetSerializer(serializers[0])

                this == HashMap::class -> HashMapSerializer(serializers[0], serializers[1])

                this == Map::class || this == MutableMap::class || this == LinkedHashMap::class ->
                    LinkedHashMapSerializer(serializers[0], serializers[1])

                this == Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])

                this == Pair::class -> PairSerializer(serializers[0], serializers[1])

                this == Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])

                // The elementClass lambda is invoked only for array types, so other classes never
                // need their element classifier resolved.
                this.java.isArray -> ArraySerializer(elementClass() as KClass<Any>, serializers[0])

                else -> null
            }
            // Classes not matched above fall back to a constructor that receives the same argument
            // serializers. That result may be null.
            return serializer ?: constructSerializerForGivenTypeArgs(*serializers.toTypedArray())
        }

        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // duplicate shares the bytes but has its own position, so the caller's buffer position
            // is left untouched.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte sfnt version at the start of the font header.
            data.position(data.position() + 4)
            // The table count is read as unsigned 16-bit. Counts above 100 are rejected before any
            // table records are walked.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips searchRange, entrySelector and rangeShift, 2 bytes each, to reach the first
            // 16-byte table record.
            data.position(data.position() + 6)
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                val tag = data.int
                // Skips the checksum. The offset is then widened as unsigned, and the 4-byte
                // length is skipped.
                data.position(data.position() + 4)
                val offset = data.int.toLong() and 0xffffffffL
                data.position(data.position() + 4)
                // 'meta' table tag
                if (tag == 1835365473) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Moving by the difference from the current position is the same as an absolute
                // seek to metaOffset.
                data.position(data.position() + (metaOffset - data.position()).toInt())
                // Skips the meta header's version, flags and reserved field to reach the data map
                // count.
                data.position(data.position() + 12)
                val mapCount = data.int.toLong() and 0xffffffffL
                var i = 0
                while (i < mapCount) {
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    // Reads and discards the data map length. Only the tag and offset are used.
                    data.int
                    // 'Emji' or 'emji' data map tag
                    if (tag != 1164798569 && tag != 1701669481) {
                        i++
                        continue
                    }
                    // Data map offsets are relative to the start of the meta table, hence the sum
                    // with metaOffset.
                    data.position((dataOffset + metaOffset).toInt())
                    return MetadataList.getRootAsMetadataList(data)
                }
            }
            // Reached when there is no meta table or no matching data map. Both cases raise the
            // same IOException.
            throw IOException("Cannot read metadata.")
        }

        /**
         * NaN is rejected. Values outside the Int range are clamped before rounding, so 3e9 gives
         * Int.MAX_VALUE instead of a truncated long.
         */
        fun roundDoubleToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            // Math.round rounds halves toward positive infinity: 2.5 becomes 3 and -2.5 becomes
            // -2.
            return Math.round(value).toInt()
        }

        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(Float) already saturates at the Int bounds, so only NaN needs an explicit
            // check.
            return Math.round(value)
        }

        fun roundDoubleToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(Double) saturates at the Long bounds. As with the other two, only NaN
            // throws.
            return Math.round(value)
        }

        /**
         * Same lookup as lookupSerializer, but a miss throws instead of returning null.
         */
        fun <T : Any> KClass<T>.requireSerializer(): KSerializer<T> =
            lookupSerializer() ?: serializerNotRegistered()

        fun SerializersModule.serializerForType(type: KType): KSerializer<Any?>? =
            serializerByKTypeImpl(type, false)

        /**
         * The compiled serializer is tried before the built-in table, so a generated serializer
         * takes precedence.
         */
        fun <T : Any> KClass<T>.lookupSerializer(): KSerializer<T>? =
            compiledSerializerImpl() ?: builtinSerializerOrNull()

        /**
         * Resolves one serializer per type argument, in order, matching the positions
         * builtinSerializerForArgs expects.
         */
        fun SerializersModule.typeArgsSerializers(
            typeArguments: List<KType>,
            isTopLevel: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            return if (isTopLevel) {
                // Top-level mode: any argument that cannot be resolved throws right away, naming
                // that argument's class.
                typeArguments.mapTo(ArrayList<KSerializer<Any?>>(typeArguments.size)) {
                    serializerByKTypeImpl(it, true) ?: it.kclass().serializerNotRegistered()
                }
            } else {
                typeArguments.mapTo(ArrayList<KSerializer<Any?>>(typeArguments.size)) {
                    // Nested mode: the inline mapTo lets this return exit the whole function, so
                    // one unresolved argument makes the entire result null.
                    serializerForType(it) ?: return null
                }
            }
        }

        /**
         * Computes this name relative to prefix. For example, "a.b.c" with prefix "a.b" gives "c".
         * "a.bc" with prefix "a.b" is returned unchanged, because the next character is not a dot.
         */
        fun FqName.findAnnotationFqName(prefix: FqName): FqName {
            if (this != prefix && !prefix.isRoot) {
                val s = asString()
                val prefixString = prefix.asString()
                if (!s.startsWith(prefixString) || s[prefixString.length] != '.') {
                    return this
                }
            }
            // A root prefix strips nothing. A prefix equal to the whole name leaves the root name.
            if (!prefix.isRoot) {
                if (this == prefix) {
                    return FqName.ROOT
                }
                return FqName(asString().substring(prefix.asString().length + 1))
            }
            return this
        }

        /**
         * The builder starts from Json.Default's settings, so only the options set in
         * builderAction differ.
         */
        fun createJson(builderAction: JsonBuilder.() -> Unit): Json = Json(Json.Default, builderAction)

        @Composable
        fun LoadingShimmer() {
            val accent = accentColor()
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                accent.copy(alpha = 0.18f),
                                accent.copy(alpha = 0f)
                            )
                        )
                    )
                    .border(1.dp, accent.copy(alpha = 0.4f), CircleShape)
            )
        }

        @Composable
        fun SectionHeader(
            title: String,
            onRetry: () -> Unit,
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    featuredIcon,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                TextButton(onClick = onRetry) {
                    Text("重试")
                }
            }
        }

        @Composable
        fun EntryCard(
            entry: EntryModel,
            onClick: () -> Unit,
        ) {
            val showTrend = entry is ParentEntry
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .clickable(onClick = onClick)
                    .padding(14.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(
                            if (showTrend) MaterialTheme.colorScheme.tertiaryContainer
                            else MaterialTheme.colorScheme.primaryContainer
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        if (showTrend) featuredIcon else notificationsIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (showTrend) MaterialTheme.colorScheme.onTertiaryContainer
                        else MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The when expressions have no else branch, so they compile only while
                        // PostEntry and ParentEntry cover every EntryModel. A new subtype needs a
                        // branch here and in summary.
                        val title = when (entry) {
                            is PostEntry -> {
                                val poetry = entry.poetry
                                // A null source adds nothing. A source of "集" gives a title like
                                // "静夜思 · 《集》".
                                val desc = poetry.source?.let { " · 《$it》" } ?: ""
                                poetry.title + desc
                            }

                            is ParentEntry -> "今日精读"
                        }
                        Text(
                            title,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // Small primary-colour dot shown beside the title when the entry has a
                        // comment.
                        if (entry.hasComment()) {
                            Box(
                                Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colorScheme.primary)
                            )
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    // PostEntry shows the poem text, capped at three lines below. ParentEntry
                    // shows one of two messages depending on whether newCount is above zero.
                    val summary = when (entry) {
                        is PostEntry -> entry.poetry.content
                        is ParentEntry -> if (entry.newCount > 0) {
                            "今天你关注的诗人共更新 ${entry.newCount} 条新赏析。"
                        } else {
                            "今天关注的诗人都安静地写着。"
                        }
                    }
                    Text(
                        summary,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The timestamp line and its spacer appear only when lastReadTime is non-null.
                    entry.lastReadTime?.let {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            it.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun PostScreen(
            onBack: () -> Unit,
            onPostClick: (String) -> Unit,
            viewModel: PostViewModel = hiltViewModel(),
        ) {
            val uiState by viewModel.ui.collectAsState()
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    PostTopBar(onBack, scrollBehavior, viewModel, uiState)
                },
            ) { paddingValues ->

                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    when {
                        // An empty post shows the state's error text when present, or a
                        // deleted-work notice otherwise, in place of the details.
                        uiState.post.isEmpty() -> {
                            Text(
                                uiState.error ?: "该作品已删除.",
                                color = MaterialTheme.colorScheme.primary
                            )
                        }

                        else -> {
                            PostDetails(
                                post = uiState.post,
                                viewModel,
                                wtc = uiState.wtc,
                                onSubmitTc = {

                                },
                                onPostClick = onPostClick
                            )
                        }
                    }
                }
            }
        }

        @Composable
        fun UpgradeDialog(
            currentEnergy: Energy?,
            preNextEnergyTime: Long?,
            onTapUpgrade: () -> Unit,
            onClose: () -> Unit,
        ) {
            Dialog(onDismissRequest = onClose, properties = DialogProperties()) {
                UpgradeDialogContent(currentEnergy, preNextEnergyTime, onTapUpgrade, onClose)
            }
        }

        @Composable
        fun ContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
            Layout(content = content, modifier = modifier, measurePolicy = ContentMeasurePolicy)
        }

        @Composable
        fun UnreadBanner(unreadCount: Int) {
            val message = when {
                unreadCount > 0 -> "你还有 $unreadCount 条未读提醒。"
                else -> "该看的都看过了。"
            }
            Text(
                message,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        @Composable
        fun IntroSection(onBuyClick: () -> Unit) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 30.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                accentColor().copy(alpha = 0.18f),
                                cardColor()
                            )
                        )
                    )
                    .border(1.dp, accentColor().copy(alpha = 0.3f), RoundedCornerShape(18.dp))
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "想 让 我 一 直 在 ?",
                    color = accentColor(),
                    fontSize = 15.sp,
                    fontFamily = FontFamily.Serif
                )
                Text("每天 1 次,够不够?", color = secondaryTextColor(), fontSize = 16.sp, fontFamily = FontFamily.Serif)
                Text("有些夜里,你想要更多。", color = secondaryTextColor(), fontSize = 16.sp, fontFamily = FontFamily.Serif)
                Text(
                    "订阅「无限的 Wish」,每月一杯咖啡的价。",
                    color = hintTextColor(),
                    fontSize = 12.sp
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .pressEffect(true)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { onBuyClick() })
                        }
                        .padding(horizontal = 18.dp, vertical = 11.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("看 看 这 件 事", color = actionTextColor(), fontSize = 15.sp, fontFamily = FontFamily.Serif)
                }
            }
        }

        /**
         * A given transform overrides the type checks below. Example: transform { "x" } appends
         * "x" even for null.
         */
        fun Appendable.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> append(transform(value))
                // Per the Appendable contract, a null CharSequence is written as the text "null".
                value == null || value is CharSequence -> append(value as CharSequence?)
                value is Char -> append(value)
                else -> append(value.toString())
            }
        }

        // Nulls sort before any non-null value
        fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
            // The identity check handles two nulls, and the same instance, before the null
            // branches.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        /**
         * Also accepts current when it is other wrapped in exactly one outer pair of parentheses,
         * ignoring spaces inside that pair. Example: "( x )" matches "x", but "((x))" does not.
         */
        fun equalsAfterUnwrap(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }
            var depth = 0
            for ((index, ch) in current.withIndex()) {
                // Strings that do not begin with '(' cannot be wrapped, so they fail immediately.
                if (index == 0 && ch != '(') {
                    return false
                }
                if (ch == '(') {
                    depth += 1
                } else if (ch == ')') {
                    depth -= 1
                    // Depth returning to zero before the last character means the first '(' closes
                    // early. An example is "(a)(b)", which is not one wrapping pair.
                    if (depth == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            // Non-zero depth at the end means unbalanced parentheses, such as "((a)", which are
            // rejected.
            val hasBraces = depth == 0
            if (hasBraces) {
                val unwrapped = current.substring(1, current.length - 1)
                return unwrapped.trim() == other
            }
            return false
        }

        @Suppress("DEPRECATION")
        fun supportsHdr(context: Context): Boolean {
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            if (display != null && display.isHdr) {
                val capabilities: IntArray = display.hdrCapabilities.supportedHdrTypes
                for (capability in capabilities) {
                    if (capability == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Built on the first read and then served from cachedEditIcon. The geometry is drawn in a
         * 24×24 viewport as two closed subpaths.
         */
        val editIcon: ImageVector get() {
                cachedEditIcon?.let { return it }

                return Builder(
                    name = "Filled.Edit", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f, viewportHeight = 24.0f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(3.0f, 17.25f)
                        verticalLineTo(21.0f)
                        horizontalLineToRelative(3.75f)
                        lineTo(17.81f, 9.94f)
                        lineToRelative(-3.75f, -3.75f)
                        lineTo(3.0f, 17.25f)
                        close()
                        moveTo(20.71f, 7.04f)
                        curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        lineToRelative(-2.34f, -2.34f)
                        curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        lineToRelative(-1.83f, 1.83f)
                        lineToRelative(3.75f, 3.75f)
                        lineToRelative(1.83f, -1.83f)
                        close()
                    }
                }.build().also { cachedEditIcon = it }
            }
        /**
         * Same caching pattern as editIcon, backed by cachedFavoriteBorderIcon. The second subpath
         * traces the inner outline.
         */
        val favoriteBorderIcon: ImageVector get() {
            cachedFavoriteBorderIcon?.let { return it }

            return Builder(
                name = "Outlined.FavoriteBorder", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(16.5f, 3.0f)
                    curveToRelative(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                    curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                    curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                    curveToRelative(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                    lineTo(12.0f, 21.35f)
                    lineToRelative(1.45f, -1.32f)
                    curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                    curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                    close()
                    moveTo(12.1f, 18.55f)
                    lineToRelative(-0.1f, 0.1f)
                    lineToRelative(-0.1f, -0.1f)
                    curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                    curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                    curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                    horizontalLineToRelative(1.87f)
                    curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                    curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                    curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                    close()
                }
            }.build().also { cachedFavoriteBorderIcon = it }
        }

        /**
         * Function form of the same cache pattern, backed by cachedNotificationsIcon. EntryCard
         * calls it for non-ParentEntry rows.
         */
        fun notificationsIcon(): ImageVector {
            cachedNotificationsIcon?.let { return it }

            return Builder(
                name = "Filled.Notifications", defaultWidth = 24.0.dp, defaultHeight =24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(12.0f, 22.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    horizontalLineToRelative(-4.0f)
                    curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    close()
                    moveTo(18.0f, 16.0f)
                    verticalLineToRelative(-5.0f)
                    curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                    lineTo(13.5f, 4.0f)
                    curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
                    verticalLineToRelative(0.68f)
                    curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                    verticalLineToRelative(5.0f)
                    lineToRelative(-2.0f, 2.0f)
                    verticalLineToRelative(1.0f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(-1.0f)
                    lineToRelative(-2.0f, -2.0f)
                    close()
                }
            }.build().also { cachedNotificationsIcon = it }
        }
    }
}
