/*
 * Groups stateless helpers for null checks, string building, Ktor request setup, vector image
 * building, reflection references and resource release, so they can be called in any order. The
 * null checks treat an Int of 0 as the failing case and throw NullPointerException.
 * throwParameterIsNull walks the current stack to name the calling method. closeResource picks a
 * release action by the runtime type of its argument.
 */
package app.tasks

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import app.checks.ValueChecks
import app.graphics.SolidFill
import app.shapes.PointBuffer
import app.time.Clock
import app.vector.PathCommand
import app.vector.VectorImage
import app.vector.VectorImageBuilder
import io.github.jan.supabase.realtime.HasRecord
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1

object Helpers {
    /**
     * Throws with the text "<message> must not be null" when value is 0; any other value returns
     * normally.
     */
    fun checkNotNullMessage(value: Int, message: String) {
        if (value == 0) {
            throw NullPointerException(message + " must not be null")
        }
    }

    /**
     * Uses String.hashCode with wrapping Int arithmetic; for example ("a", 1, 31) gives (97 + 1) *
     * 31 = 3038.
     */
    fun hashCombine(a: String, b: Int, c: Int) = (a.hashCode() + b) * c

    fun vectorOf(x: Float, y: Float): PointBuffer {
        val vector = PointBuffer(2)
        vector.add(x, y)
        return vector
    }

    /**
     * The URL is applied before block runs, so anything block sets on the URL takes precedence
     * over urlString.
     */
    fun buildUrlRequest(urlString: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.url(urlString)
        builder.block()
        return builder
    }

    fun buildRequest(block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.block()
        return builder
    }

    /**
     * The character goes last, after head and tail; ('!', "ab", "cd") gives "abcd!".
     */
    fun concatChar(ch: Char, head: String, tail: String): String = head + tail + ch

    /**
     * Interleaves the parts as head, a, tail, b; (1, 2, "x=", ",y=") gives "x=1,y=2".
     */
    fun concatInts(a: Int, b: Int, head: String, tail: String): String = head + a + tail + b

    fun prefixInt(value: Int, suffix: String): String = value.toString() + suffix

    fun concatMixed(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e

    fun concat(a: String, b: String): String = a + b

    /**
     * The returned string includes whatever the builder held before the four appends.
     */
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    fun appendAllTo(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    /**
     * Appends the factory's KClass in string form and returns the builder's whole content.
     */
    fun appendClassName(factory: ReflectionFactory, klass: Class<*>, builder: StringBuilder): String {
        builder.append(factory.getOrCreateKotlinClass(klass))
        return builder.toString()
    }

    fun newBuilder3(first: String, second: String, third: String): StringBuilder {
        val builder = StringBuilder(first)
        builder.append(second).append(third)
        return builder
    }

    fun newBuilder5(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
        val builder = StringBuilder(first)
        builder.append(second).append(third).append(fourth).append(fifth)
        return builder
    }

    /**
     * Adds node to nodes, then adds a path from pathData and fill to the builder before building,
     * so the image includes that path.
     */
    fun addAndBuild(
        nodes: ArrayList<Any?>,
        node: PathCommand,
        builder: VectorImageBuilder,
        pathData: ArrayList<Any?>,
        fill: SolidFill,
    ): VectorImage {
        nodes.add(node)
        VectorImageBuilder.addPath(builder, pathData, fill)
        return builder.build()
    }

    /**
     * Wraps owner, name, signature and flags in a PropertyReference1Impl and lets the factory turn
     * it into the returned KProperty1.
     */
    fun createFunctionReference(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory,
    ): KProperty1<*, *> {
        val reference = PropertyReference1Impl(owner, name, signature, flags)
        return factory.property1(reference)
    }

    fun checkValues(value: Int) {
        if (value == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Runs ValueChecks.verify on the five values in argument order.
     */
    fun verifyAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        ValueChecks.verify(first)
        ValueChecks.verify(second)
        ValueChecks.verify(third)
        ValueChecks.verify(fourth)
        ValueChecks.verify(fifth)
    }

    fun throwParameterIsNull(value: Int, parameterName: String) {
        if (value == 0) {
            // Skip the frames up to and including Intrinsics (or this object, when no Intrinsics
            // frame is present) to find the calling method.
            val stackTrace = Thread.currentThread().stackTrace
            var name = Intrinsics::class.java.name
            if (stackTrace.none { it.className == name }) {
                name = Helpers::class.java.name
            }
            // The first loop finds the first frame of that class; the second skips its consecutive
            // frames, leaving index on the caller's frame.
            var index = 0
            while (stackTrace[index].className != name) {
                index++
            }
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            // For caller Owner.run and parameter text the message reads "Parameter specified as
            // non-null is null: method Owner.run, parameter text".
            val message = newBuilder5(
                "Parameter specified as non-null is null: method ",
                element.className,
                ".",
                element.methodName,
                ", parameter ",
            ).append(parameterName).toString()
            throw NullPointerException(message)
        }
    }

    /**
     * Never returns normally: after reading the serializer and the record's string form it calls
     * needClassReification, and if that returns, throws a bare NullPointerException.
     */
    fun failOnRecord(record: HasRecord) {
        record.serializer
        record.record.toString()
        Intrinsics.needClassReification()
        throw NullPointerException()
    }

    /**
     * Stores System.currentTimeMillis under key, replacing any earlier value for that key.
     */
    fun putTimestamp(clock: Clock, bundle: Bundle, key: String) {
        bundle.putLong(key, System.currentTimeMillis())
    }

    /**
     * Picks a release action by runtime type, checked in order; a type matching none of the cases
     * gets IllegalArgumentException.
     */
    @Throws(Exception::class)
    fun closeResource(source: AutoCloseable) {
        if (source is AutoCloseable) {
            source.close()
            return
        }
        if (source is ExecutorService) {
            // The shared common pool is skipped rather than shut down.
            if (source !== ForkJoinPool.commonPool()) {
                var terminated = source.isTerminated
                if (!terminated) {
                    source.shutdown()
                    var isInterrupted = false
                    // Waits in one-day slices until terminated; the first interrupt escalates to
                    // shutdownNow, later ones are ignored and waiting continues.
                    while (!terminated) {
                        try {
                            terminated = source.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (exception: InterruptedException) {
                            if (!isInterrupted) {
                                source.shutdownNow()
                                isInterrupted = true
                            }
                        }
                    }
                    // Restores the interrupt flag swallowed by the wait so callers still see the
                    // interrupt.
                    if (isInterrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            return
        }
        if (source is TypedArray) {
            source.recycle()
            return
        }
        if (source is MediaMetadataRetriever) {
            source.release()
            return
        }
        if (source !is MediaDrm) {
            throw IllegalArgumentException()
        }
        source.release()
    }
}
