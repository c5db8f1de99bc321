/*
 * Collects standalone helpers under one object, and most of them do not call one another. The
 * reflection group is recursive: toJavaType converts a classifier and its arguments,
 * createParameterizedType splits the arguments between a class and its enclosing classes, and
 * toJavaTypeProjection sends each argument back through toJavaType. The three scroll methods share
 * one empty-input guard and switch between item counts and pixel estimates on the same flag. The
 * composables work against the composer directly. Each calls composer.W with its own key, skips
 * when its change bits match and composer.B() is true, and ends by storing an object built from
 * its arguments in scope.d.
 */
package app.compose

import android.content.Context
import android.database.Cursor
import android.view.View

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.poem.ui.c1_2

import cf.o0_2
import cf.s0_2

import com.google.android.gms.internal.ads.sr0

import app.tasks.j0
import app.tasks.o1_2

import app.feed.n1_2

import ff.t0_2

import g7.p0_2


import app.subtitle.b1_2

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Locale
import java.util.TreeMap

import k1.q0_2

import kotlinx.serialization.KSerializer

import n0.b7_2
import n0.c6_2
import n0.ca_2
import n0.f1_2
import n0.j4_2
import n0.k6_2
import n0.k8_2
import n0.s4_2
import n0.s6_2

import app.poetry.model.j1_2

import tg.y0_2

import v.a1_2
import v.w0_2

import we.p1_2

/**
 * Shared holder for lazily built vector icons, reflection and parsing helpers, scroll-bar
 * arithmetic, SQLite schema readers and the composables below. Each icon getter builds its image
 * on first access and stores it in the matching field, so later reads return that same instance.
 */
object UiComponents {
    const val NONE = 0

    /**
     * Each field stays null until its getter first runs. The getters take no lock, so concurrent
     * first reads can each build an icon, and the last assignment is the one kept.
     */
    @JvmField var addIcon: q1.f_2? = null
    @JvmField var chatBubbleOutlineIcon: q1.f_2? = null
    @JvmField var reserveIcon: q1.f_2? = null
    @JvmField var backupIcon: q1.f_2? = null
    @JvmField var paletteIcon: q1.f_2? = null
    @JvmField var refreshIcon: q1.f_2? = null
    @JvmField var keyboardArrowDownIcon: q1.f_2? = null
    @JvmField var extraIcon: q1.f_2? = null
    @JvmField var auxIcon: q1.f_2? = null
    @JvmField var spareIcon: q1.f_2? = null
    @JvmField var expandMoreIcon: q1.f_2? = null

    /**
     * Built once and then served from addIcon. Setting addIcon back to null makes the next read
     * rebuild the path.
     */
    val Add: q1.f_2
        get() {
            val current = addIcon
            if (current != null) return current
            // Every key in this object repeats the same size and trailing arguments. Only the
            // MenuBook key further down passes true for the boolean.
            val key = q1.e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val solidColor = k1.y0_2(k1.v_2.b)

            // Add and ChatBubbleOutline create their builder with d5.d_2(2). Refresh and Palette
            // get theirs from j0.b, given a starting point.
            val path = d5.d_2(2)
            path.t(19.0f, 13.0f)
            path.q(-6.0f)
            path.A(6.0f)
            path.q(-2.0f)
            path.A(-6.0f)
            path.p(5.0f)
            path.A(-2.0f)
            path.q(6.0f)
            path.z(5.0f)
            path.q(2.0f)
            path.A(6.0f)
            path.q(6.0f)
            path.A(2.0f)
            path.l()


            // The commands collected in path.g are handed with the colour to q1.e_2.a. key.b()
            // runs only after every path of the icon has been added.
            q1.e_2.a(key, path.g, solidColor)
            val built = key.b()
            // The field is written only after the build succeeds. A throw while building leaves it
            // null, and the next read starts over.
            addIcon = built
            return built
        }
    val ChatBubbleOutline: q1.f_2
        get() {
            val current = chatBubbleOutlineIcon
            if (current != null) return current
            val key = q1.e_2("Outlined.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val solidColor = k1.y0_2(k1.v_2.b)

            val path = d5.d_2(2)
            // Both closed shapes of this icon go through one q1.e_2.a call, so they share one
            // colour object.
            path.t(20.0f, 2.0f)
            path.r(4.0f, 2.0f)
            path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.A(18.0f)
            path.s(4.0f, -4.0f)
            path.q(14.0f)
            path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.r(22.0f, 4.0f)
            path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.l()
            path.t(20.0f, 16.0f)
            path.r(6.0f, 16.0f)
            path.s(-2.0f, 2.0f)
            path.r(4.0f, 4.0f)
            path.q(16.0f)
            path.A(12.0f)
            path.l()


            q1.e_2.a(key, path.g, solidColor)
            val built = key.b()
            chatBubbleOutlineIcon = built
            return built
        }
    val Refresh: q1.f_2
        get() {
            val current = refreshIcon
            if (current != null) return current
            val key = q1.e_2("Outlined.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val solidColor = k1.y0_2(k1.v_2.b)

            val path = j0.b(17.65f, 6.35f)
            path.m(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            path.n(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            path.w(3.57f, 8.0f, 7.99f, 8.0f)
            path.n(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            path.q(-2.08f)
            path.n(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            path.n(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            path.w(2.69f, -6.0f, 6.0f, -6.0f)
            path.n(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            path.r(13.0f, 11.0f)
            path.q(7.0f)
            path.z(4.0f)
            path.s(-2.35f, 2.35f)
            path.l()


            q1.e_2.a(key, path.g, solidColor)
            val built = key.b()
            refreshIcon = built
            return built
        }
    val KeyboardArrowDown: q1.f_2
        get() {
            val current = keyboardArrowDownIcon
            if (current != null) return current
            val key = q1.e_2("Outlined.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val solidColor = k1.y0_2(k1.v_2.b)

            // Here the command objects are created directly instead of through a builder. j0.n
            // receives the list twice, with q1.j_2.c, the key and the colour, and returns the
            // finished icon, so this getter has no key.b() call.
            val path = ArrayList<Any>(32)
            path.add(q1.n_2(7.41f, 8.59f))
            path.add(q1.m_2(12.0f, 13.17f))
            path.add(q1.u_2(4.59f, -4.58f))
            path.add(q1.m_2(18.0f, 10.0f))
            path.add(q1.u_2(-6.0f, 6.0f))
            path.add(q1.u_2(-6.0f, -6.0f))
            path.add(q1.u_2(1.41f, -1.41f))
            val built = j0.n(path, q1.j_2.c, key, path, solidColor)
            keyboardArrowDownIcon = built
            return built
        }
    val Palette: q1.f_2
        get() {
            val current = paletteIcon
            if (current != null) return current
            val key = q1.e_2("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            // One colour value feeds five separate colour objects, because the outline and each
            // dot get their own k1.y0_2.
            val color = k1.v_2.b

            val solidColor = k1.y0_2(color)
            val path = j0.b(12.0f, 22.0f)
            path.m(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
            path.v(6.49f, 2.0f, 12.0f, 2.0f)
            path.w(10.0f, 4.04f, 10.0f, 9.0f)
            path.n(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
            path.q(-1.77f)
            path.n(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
            path.n(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
            path.n(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
            path.m(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
            path.l()
            path.t(12.0f, 4.0f)
            path.n(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
            path.w(3.59f, 8.0f, 8.0f, 8.0f)
            path.n(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
            path.n(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
            path.n(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
            path.n(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
            path.p(16.0f)
            path.n(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            path.m(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
            path.l()

            // The outline is added before the dots, and key.b() runs only after the fourth dot, so
            // one icon holds all five paths.
            q1.e_2.a(key, path.g, solidColor)

            // Four paint dots, each drawn as a full circle from two arcs
            val firstDotColor = k1.y0_2(color)
            val firstDot = ArrayList<Any>(32)
            firstDot.add(q1.n_2(6.5f, 11.5f))
            firstDot.add(q1.v_2(-1.5f, 0.0f))
            firstDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
            firstDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
            q1.e_2.a(key, firstDot, firstDotColor)
            val secondDotColor = k1.y0_2(color)
            val secondDot = ArrayList<Any>(32)
            secondDot.add(q1.n_2(9.5f, 7.5f))
            secondDot.add(q1.v_2(-1.5f, 0.0f))
            secondDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
            secondDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
            q1.e_2.a(key, secondDot, secondDotColor)
            val thirdDotColor = k1.y0_2(color)
            val thirdDot = ArrayList<Any>(32)
            thirdDot.add(q1.n_2(14.5f, 7.5f))
            thirdDot.add(q1.v_2(-1.5f, 0.0f))
            thirdDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
            thirdDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
            q1.e_2.a(key, thirdDot, thirdDotColor)
            val fourthDotColor = k1.y0_2(color)
            val fourthDot = ArrayList<Any>(32)
            fourthDot.add(q1.n_2(17.5f, 11.5f))
            fourthDot.add(q1.v_2(-1.5f, 0.0f))
            fourthDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
            fourthDot.add(q1.r_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
            q1.e_2.a(key, fourthDot, fourthDotColor)
            val built = key.b()
            paletteIcon = built
            return built
        }
    val ExpandMore: q1.f_2
        get() {
            val current = expandMoreIcon
            if (current != null) return current
            val key = q1.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val solidColor = k1.y0_2(k1.v_2.b)

            // Built the same way as KeyboardArrowDown: a literal command list finished by j0.n.
            // This key uses a Filled name where that one uses Outlined.
            val path = ArrayList<Any>(32)
            path.add(q1.n_2(16.59f, 8.59f))
            path.add(q1.m_2(12.0f, 13.17f))
            path.add(q1.m_2(7.41f, 8.59f))
            path.add(q1.m_2(6.0f, 10.0f))
            path.add(q1.u_2(6.0f, 6.0f))
            path.add(q1.u_2(6.0f, -6.0f))
            val built = j0.n(path, q1.j_2.c, key, path, solidColor)
            expandMoreIcon = built
            return built
        }
    /**
     * An IntArray is widened element by element into a new LongArray. A LongArray is returned as
     * the same instance, not a copy. Anything else, including null, gives null.
     */
    fun toLongArray(serializable: Serializable?): LongArray? {
        // Each element keeps its sign, so [1, -2] becomes [1L, -2L].
        if (serializable is IntArray) return LongArray(serializable.size) { serializable[it].toLong() }
        if (serializable is LongArray) return serializable
        return null
    }

    /**
     * XORs every byte the cursor exposes with key, cycling through the key, and keeps going across
     * segments until e reports -1. An empty key throws ArithmeticException from the modulo as soon
     * as a segment holds a byte.
     */
    fun xorWithKey(cursor: ij.g_2, key: ByteArray) {
        // key.size is read once. The key array is only read, never changed.
        val keySize = key.size
        // Starts at 0 on every call, so each call applies the key from its first byte, whatever
        // the cursor's position.
        var keyIndex = 0
        while (true) {
            // z, A and B are reread at the top of each pass, after e() has moved the cursor to the
            // next segment.
            val buffer = cursor.z
            val start = cursor.A
            val end = cursor.B
            // A null buffer skips the segment without advancing keyIndex, so the next non-null
            // segment continues from the same key offset.
            if (buffer != null) {
                for (index in start until end) {
                    // keyIndex carries over between segments, so the key position continues where
                    // the previous segment stopped. With a 3-byte key, segments of 4 and 2 bytes
                    // use key offsets 0,1,2,0 and then 1,2.
                    val keyOffset = keyIndex % keySize
                    buffer[index] = (buffer[index].toInt() xor key[keyOffset].toInt()).toByte()
                    // Storing keyOffset + 1 instead of keyIndex + 1 keeps the counter at most
                    // keySize, so it cannot overflow on long streams. The next modulo wraps
                    // keySize back to 0.
                    keyIndex = keyOffset + 1
                }
            }
            // The loop has only two exits: e returning -1, or this throw when y equals g!!.w. A
            // null g throws from the !! first.
            if (cursor.y == cursor.g!!.w) throw IllegalStateException("no more bytes")
            // An offset of -1 restarts at 0. Otherwise the next offset is y plus the segment
            // length: y 0 with A 0 and B 8192 moves to 8192.
            val nextOffset = if (cursor.y == -1L) 0L else cursor.y + (cursor.B - cursor.A)
            // Any result other than -1 loops back to XOR the segment the cursor now exposes.
            if (cursor.e(nextOffset) == -1) return
        }
    }

    /**
     * Returns 0 when u() or b() is 0 or when either view is null. With reverseLayout false, the
     * result counts the C values between the two views inclusive: 3 and 7 give 5.
     */
    fun computeItemSpan(layoutInfo: p0_2, layoutHelper: a4.h_2, firstView: View?, lastView: View?, layoutManager: g7.f0_2, reverseLayout: Boolean): Int {
        // Returns before touching either view when u() or b() is 0. Short-circuit order means the
        // null checks are reached only when both counts are non-zero.
        if (layoutManager.u() == 0 || layoutInfo.b() == 0 || firstView == null || lastView == null) return 0
        if (!reverseLayout) {
            // abs makes the argument order irrelevant, so C values 7 and 3 also give 5.
            return Math.abs(g7.f0_2.C(firstView) - g7.f0_2.C(lastView)) + 1
        }
        // With the flag set, the result is in pixels, b(lastView) - e(firstView), capped at l(). A
        // distance of 900 with l() of 800 gives 800.
        val pixelDistance = layoutHelper.b(lastView) - layoutHelper.e(firstView)
        // A negative distance is below l(), so it passes through unchanged.
        val minSpan = Math.min(layoutHelper.l(), pixelDistance)
        return minSpan
    }

    /**
     * Same empty-input rule as computeItemSpan. The result is an item count when reverseLayout is
     * false and a rounded pixel offset when it is true.
     */
    fun computeScrollOffset(layoutInfo: p0_2, layoutHelper: a4.h_2, firstView: View?, lastView: View?, layoutManager: g7.f0_2, reverseLayout: Boolean, isTopVisible: Boolean): Int {
        if (layoutManager.u() == 0 || layoutInfo.b() == 0 || firstView == null || lastView == null) return 0
        // min and max make the result independent of which view is passed as first.
        val leftmost = Math.min(g7.f0_2.C(firstView), g7.f0_2.C(lastView))
        val rightmost = Math.max(g7.f0_2.C(firstView), g7.f0_2.C(lastView))
        // Counts items outside the visible range. With b() = 100 and C values 10 and 19,
        // isTopVisible true gives 100 - 19 - 1 = 80 and false gives 10. max(0, …) keeps the count
        // from going negative.
        val distanceFromEdge = if (isTopVisible) {
            Math.max(0, layoutInfo.b() - rightmost - 1)
        } else {
            Math.max(0, leftmost)
        }
        if (!reverseLayout) return distanceFromEdge
        // Average pixels per visible item. The denominator is at least 1, so it never divides by
        // zero. 500 px over 10 items is 50, so 80 items become 4000 px, plus k() - e(firstView),
        // then rounded.
        val estimatedPixelsPerItem = (Math.abs(layoutHelper.b(lastView) - layoutHelper.e(firstView))).toFloat() / (Math.abs(g7.f0_2.C(firstView) - g7.f0_2.C(lastView)) + 1)
        val offsetFromStart = distanceFromEdge * estimatedPixelsPerItem
        // k() - e(firstView) is added as is. With k() at 0 and e(firstView) at -30, the total
        // grows by 30.
        val totalPixelOffset = offsetFromStart + (layoutHelper.k() - layoutHelper.e(firstView))
        // Math.round on a Float returns an Int and rounds halves up, so 4000.5 becomes 4001.
        val roundedOffset = Math.round(totalPixelOffset)
        return roundedOffset
    }

    /**
     * With the flag false this is b() itself. With it true, the average pixels per visible item
     * are scaled by b(): 50 px × 100 = 5000, truncated by toInt.
     */
    fun computeScrollExtent(layoutInfo: p0_2, layoutHelper: a4.h_2, firstView: View?, lastView: View?, layoutManager: g7.f0_2, reverseLayout: Boolean): Int {
        if (layoutManager.u() == 0 || layoutInfo.b() == 0 || firstView == null || lastView == null) return 0
        if (!reverseLayout) {
            // On this path, b() itself is the extent, in the same item units that
            // computeScrollOffset returns with the flag false.
            return layoutInfo.b()
        }
        val averagePixelsPerItem = (layoutHelper.b(lastView) - layoutHelper.e(firstView)).toFloat() / (Math.abs(g7.f0_2.C(firstView) - g7.f0_2.C(lastView)) + 1)
        val pixelExtent = averagePixelsPerItem * layoutInfo.b()
        // toInt truncates toward zero, so 4999.9 becomes 4999.
        return pixelExtent.toInt()
    }

    /**
     * Converts a Kotlin type to a java.lang.reflect.Type. x_2 classifiers go straight to e0_2. A
     * classifier that is neither x_2 nor d_2 throws UnsupportedOperationException.
     */
    fun toJavaType(type: w_2, isArray: Boolean): Type {
        // Only the classifier, the argument list and isArray decide the result. The nullability of
        // type is not read here.
        val classifier = type.i()
        if (classifier is x_2) return e0_2(classifier)
        if (classifier !is d_2) throw UnsupportedOperationException("Unsupported type classifier: $type")
        // isArray selects l0.j_2.I over l0.j_2.H for the class lookup. toJavaTypeProjection passes
        // true for every argument it converts. The array-element step below and javaTypeOf pass
        // false.
        val javaClass: Class<*> = if (isArray) l0.j_2.I(classifier) else l0.j_2.H(classifier)
        var result: Type = javaClass
        val typeArguments = type.h()

        if (!typeArguments.isEmpty()) {
            // A generic non-array class becomes a parameterized type. Arrays with a primitive
            // component keep the plain class, even when type arguments are present.
            if (!javaClass.isArray) {
                // createParameterizedType receives the raw argument list. It converts each
                // argument through toJavaTypeProjection, which calls back into this method.
                return createParameterizedType(javaClass, typeArguments)
            }
            if (!javaClass.componentType.isPrimitive) {
                // A null from Y0 is reported as the wrong number of type arguments.
                val projection = (yd.n_2.Y0(typeArguments) as z_2?)
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                // elementType is dereferenced only in the 0 and 2 branches. There, a null element
                // type throws at the !!.
                val elementType = projection.b

                // Contravariant or star projections keep the plain array class
                when (projection.a?.ordinal) {
                    null, 1 -> {}
                    0, 2 -> {
                        // The element type is converted with isArray false. When that yields a
                        // plain Class, the array class is kept. Otherwise, for example with a
                        // parameterized element type, a_2 wraps it.
                        val elementJavaType = toJavaType(elementType!!, isArray = false)
                        if (elementJavaType !is Class<*>) {
                            // a_2 wraps the converted element type, and the raw array class from
                            // javaClass is dropped in that case.
                            result = a_2(elementJavaType)
                        }
                    }
                    else -> throw sr0(0)
                }
            }
        }
        // With no type arguments, the result is the bare class from the lookup above.
        return result
    }

    /**
     * Builds an abstract descriptor whose value parameters are the leading IN_VARIANCE type
     * parameters of functionClass, numbered from 0 in declaration order. Its return type comes
     * from L0 of the full type parameter list.
     */
    fun createFunctionDescriptor(functionClass: af.c_2, isSuspend: Boolean): af.f_2 {
        val typeParameters = functionClass.F
        // The descriptor is created first because each value parameter below is built with it as
        // owner.
        val functionDescriptor = af.f_2(functionClass, null, 1, isSuspend)
        // v0() of the class supplies the receiver type later handed to p1.
        val receiverType = functionClass.v0()
        val parameters = ArrayList<Any?>()

        // Collection stops at the first type parameter that is not IN_VARIANCE, so any IN_VARIANCE
        // ones after it are not turned into parameters.
        for (typeParameter in typeParameters) {
            if ((typeParameter as s0_2).I() != y0_2.IN_VARIANCE) break
            parameters.add(typeParameter)
        }

        // Each element of the n1 result is read as a yd.y_2, with its a used as the index and its
        // b as the parameter.
        val indexedParameters = yd.n_2.n1(parameters)
        val valueParameters = ArrayList<Any?>(yd.p_2.k0(indexedParameters, 10))

        for (indexedParameter in indexedParameters) {
            val indexed = indexedParameter as yd.y_2
            val index = indexed.a
            val parameter = indexed.b as s0_2
            val name: String = parameter.getName().b()
            // T and E get the fixed names instance and receiver. Other names are lowercased with
            // Locale.ROOT so the result does not depend on the device locale; under a Turkish
            // locale "I" would otherwise not become "i".
            val valueParameterName = when (name) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> name.lowercase(Locale.ROOT)
            }

            // Each value parameter takes its index, its converted name and the type from
            // parameter.l(). The remaining arguments are the same for every parameter.
            val valueParameter = t0_2(functionDescriptor, null, index, df.h_2.a, cg.f_2.e(valueParameterName), parameter.l(), false, false, false, null, o0_2.f)
            valueParameters.add(valueParameter)
        }

        val returnType = (yd.n_2.L0(typeParameters) as s0_2).l()
        val modality = cf.z_2.ABSTRACT
        functionDescriptor.p1(null, receiverType, yd.v_2.g, yd.v_2.g, valueParameters, returnType, modality, cf.p_2.e)
        // R is set only after p1 has received the parameters, the return type and the modality.
        functionDescriptor.R = true

        return functionDescriptor
    }

    /**
     * Uses the Type from the getter w when type is an m_2 and the getter yields one. A missing
     * getter or a null result falls back to toJavaType with isArray false.
     */
    fun javaTypeOf(type: w_2): Type {
        if (type is kotlin.jvm.internal.m_2) {
            // An m_2 that is not also a p1_2 throws ClassCastException at this cast.
            val javaTypeGetter = (type as p1_2).w
            // w is read once into a local so that the null check and the invoke use the same
            // getter.
            val javaType = if (javaTypeGetter != null) javaTypeGetter.invoke() as Type? else null
            if (javaType != null) return javaType
        }

        return toJavaType(type, isArray = false)
    }

    /**
     * Parses an unsigned 32-bit decimal and returns null instead of throwing for empty input, a
     * bare sign, a minus sign, a non-digit or overflow.
     */
    fun parseUInt(s: String): xd.t_2? {
        kj.b_2.N(10)
        val length = s.length
        // Empty input returns before s[0] is read, so no index exception can arise.
        if (length == 0) return null

        var start = 0
        val firstChar = s[0]

        // Any first character below '0' is treated as a sign. Only '+' followed by at least one
        // more character passes, so "-1", "+" and " 1" return null.
        if (firstChar < '0') {
            start = 1
            if (length == 1 || firstChar != '+') return null
        }

        // maxValue is only a first, lower threshold. Values above it are rechecked once against
        // the exact bound, -1 unsigned divided by 10 (429496729). Exceeding that bound, or
        // exceeding the threshold a second time after the switch, returns null.
        val maxValue = 119304647
        var result = 0
        var i = start
        // Changes at most once. A second crossing is detected because it no longer equals
        // maxValue.
        var maxMultiplier = maxValue

        while (i < length) {
            // Character.digit also accepts decimal digits from other Unicode scripts, so fullwidth
            // or Arabic-Indic digits parse as their values.
            val digit = Character.digit(s[i].code, 10)
            // Character.digit returns -1 for anything that is not a decimal digit, including
            // letters, spaces and a second sign.
            if (digit < 0) return null

            // Trace for "4294967295": after nine digits, result is 429496729, which is above
            // 119304647. The bound switches to 429496729 and the last digit is allowed. An
            // eleventh digit would find result above the bound again and return null.
            if (Integer.compareUnsigned(result, maxMultiplier) > 0) {
                if (maxMultiplier != maxValue) return null
                maxMultiplier = Integer.divideUnsigned(-1, 10)
                if (Integer.compareUnsigned(result, maxMultiplier) > 0) return null
            }

            // result is at most 429496729 when this runs, so result * 10 is at most 4294967290 and
            // fits in 32 unsigned bits. Only adding the digit can wrap.
            val nextResult = result * 10 + digit
            // Detects wrap-around on the last digit. "4294967295" is accepted. For "4294967296",
            // 4294967290 + 6 wraps to 0, which is below 4294967290, so the result is null.
            if (Integer.compareUnsigned(nextResult, result * 10) < 0) return null

            result = nextResult
            i++
        }

        // Leading zeros keep result at 0, so "+0000000000007" parses as 7 however many zeros it
        // has.
        return xd.t_2(result)
    }

    /**
     * Same rules as parseUInt, in 64 bits.
     */
    fun parseULong(s: String): xd.v_2? {
        kj.b_2.N(10)
        val length = s.length
        if (length == 0) return null

        var start = 0
        val firstChar = s[0]

        if (firstChar < '0') {
            start = 1
            if (length == 1 || firstChar != '+') return null
        }

        // Plays the same first-threshold role that 119304647 plays in parseUInt.
        val maxValue = 512409557603043100L
        var result = 0L
        var i = start
        var maxMultiplier = maxValue

        while (i < length) {
            val digit = Character.digit(s[i].code, 10)
            if (digit < 0) return null

            // The exact bound here is 1844674407370955161. "18446744073709551615" is the largest
            // accepted input; "18446744073709551616" wraps and returns null.
            if (java.lang.Long.compareUnsigned(result, maxMultiplier) > 0) {
                if (maxMultiplier != maxValue) return null
                maxMultiplier = java.lang.Long.divideUnsigned(-1L, 10L)
                if (java.lang.Long.compareUnsigned(result, maxMultiplier) > 0) return null
            }

            val nextResult = result * 10L + digit
            if (java.lang.Long.compareUnsigned(nextResult, result * 10L) < 0) return null

            result = nextResult
            i++
        }

        return xd.v_2(result)
    }

    /**
     * Non-class types use toString and non-array classes use Class.name. Arrays are rebuilt as the
     * component name plus "[]" tokens, not the descriptor form such as "[I" that Class.name gives
     * for arrays.
     */
    fun getJavaClassName(type: Type): String {
        if (type !is Class<*>) return type.toString()
        if (!type.isArray) return type.name
        val components = eh.m_2.z0(type, g0_2.g)
        val componentName = (eh.m_2.B0(components) as Class<*>).name
        val arrayTokens = eh.m_2.u0(components)
        val fullName = componentName + fh.x_2.X(arrayTokens, "[]")
        return fullName
    }

    /**
     * Returns null rather than throwing when no serializer is found. Star projections are the one
     * case that throws (IllegalArgumentException). Types with arguments need module to be an
     * ni.a_2, or the cast throws ClassCastException.
     */
    fun serializerOrNull(module: ni.b_2, type: w_2, isNullableElement: Boolean): KSerializer<*>? {
        // The class comes from b1_2.i and nullability from d(). Both choose which lookup tables
        // are used below.
        val kClass = b1_2.i(type)
        val isMarkedNullable = type.d()
        val typeArguments = type.h() as Iterable<*>
        val arguments = ArrayList<w_2>(yd.p_2.k0(typeArguments, 10))

        for (projection in typeArguments) {
            // Each argument is cast to z_2 and its type b is taken. The first null type aborts the
            // whole lookup with the exception instead of returning null.
            val w3 = (projection as z_2).b
                ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had null")
            arguments.add(w3)
        }

        var result: KSerializer<*>?

        if (arguments.isEmpty()) {
            if (b1_2.h(kClass)) {
                ni.b_2.a(module, kClass)
            }
            // Lookups are split by nullability: a and c for non-null types, b and d for types
            // marked nullable.
            result = if (!isMarkedNullable) ei.k_2.a.B(kClass) else ei.k_2.b.B(kClass)
        } else {
            module as ni.a_2
            val serializerFactory: Any? = if (!isMarkedNullable) ei.k_2.c.G(kClass, arguments) else ei.k_2.d.G(kClass, arguments)

            // A factory result of type xd.m_2 counts as not found, and the fallback below is
            // tried.
            result = (if (serializerFactory is xd.m_2) null else serializerFactory) as KSerializer<*>?
        }

        // A hit from the tables returns here, before the fallback is tried.
        if (result != null) return result

        var builtinSerializer: KSerializer<*>?
        if (arguments.isEmpty()) {
            // Without arguments, the fallback tries oe.a_2.L first. It uses ei.d_2 only when L
            // gives null and b1_2.h(kClass) holds.
            builtinSerializer = oe.a_2.L(kClass)
            if (builtinSerializer == null) {
                ni.b_2.a(module, kClass)
                builtinSerializer = if (b1_2.h(kClass)) ei.d_2(kClass) else null
            }
        } else {
            // If any type argument has no serializer, the whole lookup returns null.
            val typeSerializers = oe.a_2.M(module, arguments, isNullableElement) ?: return null
            // C receives the class, the argument serializers and an ei.l_2 built from the argument
            // types. A null result falls back to ei.d_2 under the same b1_2.h test.
            builtinSerializer = oe.a_2.C(kClass, typeSerializers, ei.l_2(0, arguments))
            if (builtinSerializer == null) {
                builtinSerializer = if (b1_2.h(kClass)) ei.d_2(kClass) else null
            }
        }

        if (builtinSerializer != null) {
            // Only this fallback path wraps for nullability. The first path uses the b and d
            // results as they come.
            return if (isMarkedNullable) u1.c_2.c0(builtinSerializer) else builtinSerializer
        }
        // Reached when neither the tables nor the fallback produce a serializer.
        return null
    }

    fun invertMap(map: LinkedHashMap<*, *>) {
        val entries = map.entries as Iterable<*>
        val mapSize = yd.b0_2.n0(yd.p_2.k0(entries, 10))
        // Any size under 16 is raised to 16, so small maps still get a capacity of 16.
        val capacity = if (mapSize < 16) 16 else mapSize
        val destination = LinkedHashMap<Any?, Any?>(capacity)

        for (item in entries) {
            val entry = item as Map.Entry<*, *>
            val key = entry.key
            // Entries are written value to key in iteration order, so when two keys share a value
            // the later one wins: {a=1, b=1} yields {1=b}.
            destination[entry.value] = key
        }
    }

    /**
     * Returns the other operand unchanged when one side is empty, so no j_2 wrapper is made.
     * Otherwise j_2 holds both, first then second.
     */
    fun concatIterables(first: df.i_2, second: df.i_2): df.i_2 {
        if (first.isEmpty()) return second
        if (second.isEmpty()) return first
        // The empty checks come first, so two empty operands return second.
        return df.j_2(arrayOf<df.i_2>(first, second))
    }

    /**
     * Prefixes "U" to the class's short name in package cg.i_2.a: a class named Int becomes UInt.
     */
    fun getUnsignedClassId(cls: cg.b_2): cg.b_2 {
        // Only the short name changes. The package always comes from cg.i_2.a, whatever package
        // cls is in.
        return cg.b_2(cg.i_2.a, cg.f_2.e("U" + cls.f().c()))
    }

    /**
     * The name is cls's name followed by the short name of cg.i_2.k, placed in k's package.
     */
    fun getArrayClassId(cls: cg.f_2): cg.b_2 {
        val arrayClassId = cg.i_2.k
        return cg.b_2(arrayClassId.a, cg.f_2.e(cls.c() + arrayClassId.f().c()))
    }

    /**
     * nestedClassId, kotlinPackageClassId and topLevelClassId build the same shape. They differ
     * only in the package taken from cg.i_2: c, b and a respectively.
     */
    fun nestedClassId(name: String): cg.b_2 {
        return cg.b_2(cg.i_2.c, cg.f_2.e(name))
    }

    fun kotlinPackageClassId(name: String): cg.b_2 {
        return cg.b_2(cg.i_2.b, cg.f_2.e(name))
    }

    fun topLevelClassId(name: String): cg.b_2 {
        return cg.b_2(cg.i_2.a, cg.f_2.e(name))
    }

    /**
     * Arguments are ordered innermost class first. A non-static inner class takes the first
     * cls.typeParameters.size arguments and passes the rest to its enclosing class, recursively,
     * so Outer<A>.Inner<B> expects [B, A].
     */
    fun createParameterizedType(cls: Class<*>, args: List<*>): d0_2 {
        val outerClass = cls.declaringClass
        // A class without a declaring class gets no owner type and takes every argument.
        if (outerClass == null) {
            val destination = ArrayList<Type>(yd.p_2.k0(args, 10))
            for (element in args) {
                // Every element must be a z_2, or this cast throws ClassCastException.
                destination.add(toJavaTypeProjection(element as z_2))
            }
            return d0_2(cls, null, destination)
        }
        // A static nested class gets its raw declaring class as owner and keeps every argument.
        if (Modifier.isStatic(cls.modifiers)) {
            val destination = ArrayList<Type>(yd.p_2.k0(args, 10))
            for (element in args) {
                destination.add(toJavaTypeProjection(element as z_2))
            }
            return d0_2(cls, outerClass, destination)
        }
        // outerArgCount is cls's own parameter count. Fewer arguments than that makes subList
        // throw IndexOutOfBoundsException.
        val outerArgCount = cls.typeParameters.size
        // The outer type is built first, from the trailing arguments. For Outer<A>.Inner<B> with
        // [B, A], the call for Outer receives [A] and Inner keeps [B].
        val outerType = createParameterizedType(outerClass, args.subList(outerArgCount, args.size))
        val subArgs = args.subList(0, outerArgCount)
        val destination = ArrayList<Type>(yd.p_2.k0(subArgs, 10))
        for (element in subArgs) {
            destination.add(toJavaTypeProjection(element as z_2))
        }
        return d0_2(cls, outerType, destination)
    }

    /**
     * Reads every remaining row into j7.c_2(id, seq, from, to). A missing column gives index -1
     * and the read then fails. A NULL in from or to throws NullPointerException when assigned to
     * the non-null String. The cursor is left open for the caller.
     */
    fun readCursorList(cursor: Cursor): List<*> {
        val idIndex = cursor.getColumnIndex("id")
        val seqnoIndex = cursor.getColumnIndex("seq")
        val fromIndex = cursor.getColumnIndex("from")
        val toIndex = cursor.getColumnIndex("to")
        val result = l0.j_2.A()

        // moveToNext starts from the cursor's current position, so rows passed before the call are
        // not read.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idIndex)
            val seqno = cursor.getInt(seqnoIndex)
            val from: String = cursor.getString(fromIndex)
            val to: String = cursor.getString(toIndex)
            result.add(j7.c_2(id, seqno, from, to))
        }

        return yd.n_2.a1(l0.j_2.o(result))
    }

    @Throws(IOException::class)
    fun readIndexInfo(connection: n7.c_2, index: String, unique: Boolean): j7.d_2? {
        val cursor = connection.y("PRAGMA index_xinfo(`$index`)")
        val indexInfo: j7.d_2?
        try {
            val seqnoIndex = cursor.getColumnIndex("seqno")
            val cidIndex = cursor.getColumnIndex("cid")
            val nameIndex = cursor.getColumnIndex("name")
            val descIndex = cursor.getColumnIndex("desc")
            // Any missing column yields null instead of a failure. readCursorList, by contrast,
            // reads with index -1.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                indexInfo = null
            } else {
                // Keyed by seqno, so columns and orders come out in index order whatever order the
                // rows arrive in, and the two lists stay aligned.
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    // Negative cid rows are the rowid (-1) and expression (-2) entries in SQLite's
                    // index_xinfo, so only real table columns are kept.
                    if (cursor.getInt(cidIndex) < 0) continue
                    val seqno = cursor.getInt(seqnoIndex)
                    val columnName: String = cursor.getString(nameIndex)
                    // Any desc value above 0 counts as DESC; 0 gives ASC.
                    val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                    // Rows sharing a seqno overwrite each other, so each position keeps the last
                    // row read for it.
                    columnsMap[seqno] = columnName
                    ordersMap[seqno] = order
                }
                val columns = yd.n_2.h1(columnsMap.values)
                val orders = yd.n_2.h1(ordersMap.values)
                indexInfo = j7.d_2(index, unique, columns, orders)
            }
        } catch (e: Throwable) {
            // The cursor and the throwable go to b_2.t before the same throwable is rethrown, so
            // callers see the original error.
            android.support.v4.media.session.b_2.t(cursor, e)
            throw e
        }
        // close runs only after the try completes normally, so adding a return inside the try
        // would skip it.
        cursor.close()
        return indexInfo
    }

    /**
     * Walks the tree below root with a stack, recursing only into reported nodes. onEach sees only
     * nodes that pass the scroll test. depth counts the reported ancestors plus one, and root
     * itself is never reported.
     */
    fun collectSemanticsNodes(root: j2.p_2, depth: Int, onEach: i2.g_2) {
        val stack = t0.e_2(arrayOfNulls<j2.p_2>(16))
        stack.d(stack.x, root.g(false, false))
        while (stack.n()) {
            val node = stack.p(stack.x - 1) as j2.p_2
            val nodeCoordinator = node.c()
            val isDeactivated = if (nodeCoordinator != null) nodeCoordinator.c1() else false
            val config = node.d
            val properties = config.g
            // Skipped nodes do not contribute their children either
            if (isDeactivated || properties.containsKey(j2.s_2.m) || properties.containsKey(j2.s_2.i)) {
                continue
            }
            val layoutCoordinates = node.c()
            // A null coordinator makes isDeactivated false above, so a node without one reaches
            // this throw and ends the whole walk.
            if (layoutCoordinates == null) {
                l0.i_2.S("Expected semantics node to have a coordinator.")
                throw NullPointerException()
            }
            val globalRect = l0.e_2.G(a2.b1_2.e(layoutCoordinates))
            // Empty or inverted bounds skip the node and its subtree: left 10 with right 10 has no
            // width.
            if (globalRect.a >= globalRect.c || globalRect.b >= globalRect.d) {
                continue
            }
            val scrollBy = j2.j_2.e
            // A node is reported only when it has both the scroll entry and the max-value entry
            // and the max value is above 0. A max of 0 leaves the node unreported, and its
            // children are walked on the normal path.
            val scrollValue = config.g.get(scrollBy) as me.n_2?
            val scrollMaxValue = properties.get(j2.s_2.p) as j2.i_2?
            if (scrollValue != null && scrollMaxValue != null && ((scrollMaxValue.b as me.a_2).invoke() as Number).toFloat() > 0.0f) {
                val childDepth = depth + 1
                // The node is reported before its subtree is walked, so onEach sees an outer
                // scrollable node before any scrollable node inside it.
                onEach.invoke(i2.i_2(node, childDepth, globalRect, layoutCoordinates))
                collectSemanticsNodes(node, childDepth, onEach)
                // Children of a reported node are handled by the recursive call and not pushed
                // here, so they are not visited twice.
                continue
            }
            stack.d(stack.x, node.g(false, false))
        }
    }

    /**
     * A null variance yields i0.x. The other variances convert the argument with isArray true and
     * place it as the only type, the second i0 argument, or the first.
     */
    fun toJavaTypeProjection(type: z_2): Type {
        val projection = type.a ?: return i0.x
        // A non-null variance with a null type throws NullPointerException at the !!.
        val typeArg = type.b!!
        val javaType: Type = when (projection.ordinal) {
            0 -> toJavaType(typeArg, isArray = true)
            1 -> i0(null, toJavaType(typeArg, isArray = true))
            2 -> i0(toJavaType(typeArg, isArray = true), null)
            else -> throw sr0(0)
        }
        return javaType
    }

    /**
     * modifier holds the change bits: only 0 can take the first branch. The same value goes to
     * ca.e_2 for the scope.
     */
    fun IllustrationPlaceholder(modifier: Int, composer: r0.o_2) {
        composer.W(1350864524)
        if (modifier == 0 && composer.B()) {
            composer.O()
        } else {
            // Follows the same emission sequence as MenuBookEmptyState and SectionTitle: Y, then l
            // or h0, then the T calls, the hash check, the content and finally p(true).
            val fill = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = v.o_2.e(d1.b_2.z, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = d1.a_2.c(fill, composer)
            val factory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(measurePolicy, c2.j_2.f, composer)
            r0.d_2.T(localMap, c2.j_2.e, composer)
            // The hash is passed on when composer.O is set or the value from K() differs from
            // compositeKeyHash.
            if (composer.O || composer.K() != compositeKeyHash) {
                l7.b_2.s(compositeKeyHash, composer, compositeKeyHash, c2.j_2.g)
            }
            r0.d_2.T(materialized, c2.j_2.d, composer)
            k6_2.a(null, h9.c_2.g, 0.0f, 0L, 0, composer, 48, 29)
            composer.p(true)
        }
        val scope = composer.t()
        if (scope != null) {
            // ca.e_2 receives the same modifier bits with tag 2. MenuBookEmptyState uses the same
            // class with tag 3.
            scope.d = ca.e_2(modifier, 2)
        }
    }

    /**
     * Builds a layout from a_2.j with 24 and a v.q_2 arrangement from v.j_2.h(10f). It holds the
     * MenuBook icon and a two-line message. As in IllustrationPlaceholder, modifier only carries
     * change bits.
     */
    fun MenuBookEmptyState(modifier: Int, composer: r0.o_2) {
        composer.W(1255448941)
        if (modifier == 0 && composer.B()) {
            composer.O()
        } else {
            val padded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 24f)
            val column = v.q_2.a(v.j_2.h(10f), d1.b_2.I, composer, 54)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = d1.a_2.c(padded, composer)
            val factory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(column, c2.j_2.f, composer)
            r0.d_2.T(localMap, c2.j_2.e, composer)
            if (composer.O || composer.K() != compositeKeyHash) {
                l7.b_2.s(compositeKeyHash, composer, compositeKeyHash, c2.j_2.g)
            }
            r0.d_2.T(materialized, c2.j_2.d, composer)
            // The MenuBook icon is built once and stored in nj.h_2.c. Later compositions reuse it
            // without rebuilding the paths.
            var cachedIcon = nj.h_2.c
            if (cachedIcon == null) {
                // This is the only key in this object with true as the boolean argument.
                val key = q1.e_2("AutoMirrored.Filled.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val color = k1.v_2.b
                val solidColor = k1.y0_2(color)
                val path = j0.b(21.0f, 5.0f)
                path.n(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f)
                path.n(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f)
                path.n(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f)
                path.v(2.45f, 4.9f, 1.0f, 6.0f)
                path.A(14.65f)
                path.n(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f)
                path.n(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f)
                path.m(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f)
                path.n(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f)
                path.n(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
                path.n(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f)
                path.n(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f)
                path.n(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f)
                path.z(6.0f)
                path.m(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f)
                path.l()
                path.t(21.0f, 18.5f)
                path.n(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f)
                path.n(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f)
                path.z(8.0f)
                path.n(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
                path.n(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f)
                path.z(18.5f)
                path.l()
                // The book outline is added first, then two lines through q1.e_2.a. The third line
                // is added, and the icon finished, by j0.n.
                q1.e_2.a(key, path.g, solidColor)
                val firstLineColor = k1.y0_2(color)
                val firstLine = ArrayList<Any>(32)
                firstLine.add(q1.n_2(17.5f, 10.5f))
                firstLine.add(q1.s_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f))
                firstLine.add(q1.a0_2(9.24f))
                firstLine.add(q1.k_2(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f))
                firstLine.add(q1.s_2(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f))
                firstLine.add(q1.z_2(1.66f))
                firstLine.add(q1.k_2(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f))
                val close = q1.j_2.c
                firstLine.add(close)
                q1.e_2.a(key, firstLine, firstLineColor)
                val secondLineColor = k1.y0_2(color)
                val secondLine = ArrayList<Any>(32)
                secondLine.add(q1.n_2(13.0f, 12.49f))
                secondLine.add(q1.z_2(1.66f))
                secondLine.add(q1.s_2(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f))
                secondLine.add(q1.s_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f))
                secondLine.add(q1.a0_2(11.9f))
                secondLine.add(q1.s_2(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f))
                secondLine.add(q1.k_2(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f))
                secondLine.add(close)
                q1.e_2.a(key, secondLine, secondLineColor)
                val thirdLineColor = k1.y0_2(color)
                val thirdLine = ArrayList<Any>(32)
                thirdLine.add(q1.n_2(17.5f, 14.33f))
                thirdLine.add(q1.s_2(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f))
                thirdLine.add(q1.z_2(1.66f))
                thirdLine.add(q1.s_2(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f))
                thirdLine.add(q1.s_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f))
                thirdLine.add(q1.z_2(-1.52f))
                thirdLine.add(q1.k_2(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f))
                cachedIcon = j0.n(thirdLine, close, key, thirdLine, thirdLineColor)
                // Stored in nj.h_2.c rather than in one of this object's icon fields, so every
                // reader of nj.h_2.c shares this instance.
                nj.h_2.c = cachedIcon
            }
            val colors = f1_2.a
            // The icon and the text share colour s from the f1_2.a local. The icon takes it
            // through k1.v_2.b with 0.6, and the text uses it directly.
            val tint = k1.v_2.b(0.6f, (composer.k(colors) as n0.d1_2).s)
            j4_2.b(cachedIcon, null, androidx.compose.foundation.layout.c_2.l(d1.n_2.g, 26f), tint, composer, 432, 0)
            val fontFamily = h9.h_2.a
            val fontSize = l0.g_2.Y(14)
            // Text reads roughly "No poem reports to look back on yet. Read a few more and they'll
            // appear here."
            ca_2.b("还没有可回看的诗报。\n多读几首,这里就有了。", null, (composer.k(colors) as n0.d1_2).s, fontSize, null, null, fontFamily, 0L, w2.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130482)
            composer.p(true)
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ca.e_2(modifier, 3)
        }
    }

    /**
     * Lays out the text and then s4_2.j with onAction, in a layout from a_2.j with 24 and
     * v.j_2.h(12f). horizontalPadding is only OR-ed into the change bits and handed back unchanged
     * to ea.e_2. No size is computed from it here.
     */
    fun SectionTitle(text: String, onAction: me.a_2, composer: r0.o_2, horizontalPadding: Int) {
        composer.W(-898895515)
        val dirty = horizontalPadding or (if (composer.f(text)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)
        // 0x13 keeps bit 0 and bits 1 and 4, and 18 is 2 + 16: both parameter checks took their
        // else values.
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val padded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 24f)
            val column = v.q_2.a(v.j_2.h(12f), d1.b_2.I, composer, 54)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = d1.a_2.c(padded, composer)
            val factory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(column, c2.j_2.f, composer)
            r0.d_2.T(localMap, c2.j_2.e, composer)
            if (composer.O || composer.K() != compositeKeyHash) {
                l7.b_2.s(compositeKeyHash, composer, compositeKeyHash, c2.j_2.g)
            }
            r0.d_2.T(materialized, c2.j_2.d, composer)
            val fontFamily = h9.h_2.a
            val fontSize = l0.g_2.Y(14)
            // (dirty and 0xe) forwards text's bits unchanged, because text is also the first
            // argument of ca_2.b.
            ca_2.b(text, null, (composer.k(f1_2.a) as n0.d1_2).s, fontSize, null, null, fontFamily, 0L, w2.i_2(3), 0L, 0, false, 0, 0,
                    null, null, composer, (dirty and 0xe) or 0x180c00, 0, 130482)
            // (dirty shr 3) and 0xe moves onAction's slot from bits 4–6 down to bits 1–3, because
            // it is the first argument of s4_2.j. A changed onAction sets 32, which becomes 4.
            s4_2.j(onAction, null, false, null, null, null, ea.b_2.a, composer, ((dirty shr 3) and 0xe) or 0x30000000, 510)
            composer.p(true)
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ea.e_2(text, onAction, horizontalPadding, 0)
        }
    }

    /**
     * As in SectionTitle, modifier is only change bits. It goes into dirty and is passed unchanged
     * to aa.c_2.
     */
    fun TagList(tags: List<*>, onAction: me.n_2, composer: r0.o_2, modifier: Int) {
        composer.W(-252306941)
        val dirty = (if (composer.h(tags)) 4 else 2) or modifier or (if (composer.h(onAction)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val fill = androidx.compose.foundation.layout.c_2.c
            val horizontal = 16f
            // The padding values are 16 on both sides, 4 on top and 28 at the bottom, and the same
            // 16 goes to v.j_2.g for the spacing.
            val contentPadding = w0_2(horizontal, 4f, horizontal, 28f)
            val spacing = v.j_2.g(horizontal)
            composer.U(1884114263)
            // The list content is rebuilt only when tags report a change or onAction's slot equals
            // 32. Otherwise the stored ea.f_2 keeps the earlier tags and onAction.
            val invalid = composer.h(tags) or ((dirty and 0x70) == 32)
            var content: Any? = composer.K()
            if (invalid || content == r0.l_2.a) {
                content = ea.f_2(0, tags, onAction)
                composer.e0(content)
            }
            // The stored block is the ea.f_2 built with tag 0, whether it is new or reused.
            val contentBlock = content as me.k_2
            composer.p(false)
            l0.d_2.h(fill, null, contentPadding, spacing, null, null, false, contentBlock, composer, 24582, 234)
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = aa.c_2(modifier, 1, tags, onAction)
        }
    }

    /**
     * Draws one lyric line. highlight scales it up and selects the a colour; active dims it.
     * isLoading splits the text into per-character items, and a subtitle is added below when
     * present.
     */
    fun LineLoadingIndicator(
        text: String,
        highlight: Boolean,
        active: Boolean,
        textColor: Long,
        isLoading: Boolean,
        subtitle: String?,
        modifier: me.a_2,
        composer: r0.o_2,
        style: Int
    ) {
        composer.W(840962257)
        // Slot bits: text 2/4, highlight 16/32, active 128/256, isLoading 8192/16384, subtitle
        // 65536/131072, modifier 524288/1048576.
        val dirty = style or (if (composer.f(text)) 4 else 2) or (if (composer.g(highlight)) 32 else 16) or (if (composer.g(active)) 256 else 128) or
                (if (composer.g(isLoading)) 16384 else 8192) or (if (composer.f(subtitle)) 131072 else 65536) or (if (composer.h(modifier)) 1048576 else 524288)
        // 0x92093 keeps bit 0 and bits 1, 4, 7, 13, 16 and 19. 598162 is 2 + 16 + 128 + 8192 +
        // 65536 + 524288.
        if ((0x92093 and dirty) == 598162 && composer.B()) {
            composer.O()
        } else {
            // A highlighted line animates to 1.06 scale and an active line to 0.42 alpha;
            // otherwise both go to 1.0.
            val heartbeat = p.e_2.a(if (highlight) 1.06f else 1.0f, null, "line-scale", composer, 3072, 22)
            val flash = p.e_2.a(if (active) 0.42f else 1.0f, null, "line-alpha", composer, 3072, 22)
            val baseColor: Long
            if (highlight) {
                composer.U(-1762071651)
                // Highlighted lines take the base colour from ja.q_2.a, and others from ja.q_2.j.
                // accentColor below always comes from a.
                baseColor = ja.q_2.a(composer)
            } else {
                composer.U(-1762070974)
                baseColor = ja.q_2.j(composer)
            }
            composer.p(false)
            val accentColor = ja.q_2.a(composer)
            // Both arguments depend on highlight: 50% of the accent and 18.0 when highlighted, 22%
            // and 16.0 otherwise.
            val textStyle = k1.v0_2(k1.v_2.b(if (highlight) 0.5f else 0.22f, accentColor), if (highlight) 18.0f else 16.0f, 2)
            // onClickState, from r0.d_2.P, is what the tap lambda captures. That lambda is rebuilt
            // only when composer.f reports a change for it.
            val onClickState = r0.d_2.P(modifier, composer)
            val base = d1.n_2.g
            val fill = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val scale = (heartbeat.getValue() as Number).toFloat()
            val sizeModifier = u1.c_2.G(if (scale != 1.0f || scale != 1.0f)
                androidx.compose.ui.graphics.a_2.b(fill, scale, scale, 0.0f, 0.0f, 0.0f, null, false, 131068) else fill,
                (flash.getValue() as Number).toFloat())
            composer.U(-1762050496)
            val clickChanged = composer.f(onClickState)
            var tapSlot: Any? = composer.K()
            val empty = r0.l_2.a
            if (clickChanged || tapSlot == empty) {
                tapSlot = r2_2(7, null, onClickState)
                composer.e0(tapSlot)
            }
            val onTap = tapSlot as me.n_2
            composer.p(false)
            val tappable = w1.u_2.a(sizeModifier, xd.a0_2.a, onTap)
            // The line and the subtitle are stacked by v.q_2.a with a v.j_2.g(6f) arrangement.
            val column = v.q_2.a(v.j_2.g(6f), d1.b_2.I, composer, 54)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = d1.a_2.c(tappable, composer)
            val factory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(column, c2.j_2.f, composer)
            r0.d_2.T(localMap, c2.j_2.e, composer)
            if (composer.O || composer.K() != compositeKeyHash) {
                l7.b_2.s(compositeKeyHash, composer, compositeKeyHash, c2.j_2.g)
            }
            r0.d_2.T(materialized, c2.j_2.d, composer)
            val fontFamily = q2.i_2.x
            if (isLoading) {
                composer.U(1639810223)
                composer.U(-916928344)
                // The character split is redone only when text's slot reports a change (4).
                val textChanged = (dirty and 0xe) == 4
                var charsSlot: Any? = composer.K()
                if (textChanged || charsSlot == empty) {
                    // g9.a_2.a(text) yields the list that ka.p_2 receives below.
                    charsSlot = g9.a_2.a(text)
                    composer.e0(charsSlot)
                }
                val chars = charsSlot as List<*>
                composer.p(false)
                val charColor: Long
                if (highlight) {
                    composer.U(-916923734)
                    // When highlighted, loading characters use ja.q_2.j through k1.v_2.b with 0.7.
                    // Otherwise they use ja.q_2.i.
                    charColor = k1.v_2.b(0.7f, ja.q_2.j(composer))
                } else {
                    composer.U(-916922623)
                    charColor = ja.q_2.i(composer)
                }
                composer.p(false)
                // Characters are laid out by v.c0_2.a with v.j_2.g(8f). ka.p_2 receives the list,
                // the character colour, the base colour and textStyle.
                v.c0_2.a(androidx.compose.foundation.layout.c_2.c(base, 1.0f), v.j_2.e, v.j_2.g(8f), 0, 0, null,
                        z0.f_2.c(2099327131, ka.p_2(chars, charColor, baseColor, textStyle), composer), composer, 1573302, 56)
                composer.p(false)
            } else {
                composer.U(1641608688)
                // Lines that are not loading draw the whole text at size 25, with the base colour
                // and textStyle passed to l2.i0.
                val fontSize = l0.g_2.Y(25)
                val lineStyle = l2.i0(baseColor, fontSize, null, fontFamily, 0L, textStyle, 3, 0L, 16736220)
                ca_2.b(text, androidx.compose.foundation.layout.c_2.c(base, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, lineStyle, composer, (dirty and 0xe) or 0x30, 0, 65532)
                composer.p(false)
            }
            composer.U(-916860210)
            // The subtitle is drawn only when it is non-null and q0 is false for it.
            if (subtitle != null && !fh.q_2.q0(subtitle)) {
                val subtitleColor = k1.v_2.b(0.55f, ja.q_2.j(composer))
                // The subtitle uses size 13.5 with line height 20, coloured from ja.q_2.j through
                // k1.v_2.b with 0.55.
                val subtitleSize = l0.g_2.X(13.5)
                val subtitleLineHeight = l0.g_2.Y(20)
                val subtitleStyle = l2.i0(subtitleColor, subtitleSize, null, fontFamily, 0L, null, 3, subtitleLineHeight, 16613340)
                // (dirty shr 15) and 0xe moves subtitle's slot from bits 16–18 to bits 1–3: 131072
                // becomes 4.
                ca_2.b(subtitle, androidx.compose.foundation.layout.c_2.c(base, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, subtitleStyle, composer, ((dirty shr 15) and 0xe) or 0x30, 0, 65532)
            }
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.t()
        if (scope != null) {
            // ka.o_2 receives every argument, including style, so the stored object carries the
            // same values as this call.
            scope.d = ka.o_2(text, highlight, active, textColor, isLoading, subtitle, modifier, style)
        }
    }

    /**
     * Right and bottom are offset plus size. Offset (10, 20) with size (30, 40) gives left 10, top
     * 20, right 40, bottom 60.
     */
    fun rectFromOffsetAndSize(offset: Long, size: Long): j1.d_2 {
        val left = j1.c_2.e(offset)
        val top = j1.c_2.f(offset)
        val right = j1.f_2.d(size) + j1.c_2.e(offset)
        val bottom = j1.f_2.b(size) + j1.c_2.f(offset)
        return j1.d_2(left, top, right, bottom)
    }

    /**
     * Returns true only when d and its c() are both non-null and the point from i(showScrim) lies
     * within L0's bounds, edges included: a point exactly on the right edge counts.
     */
    fun isPositionInside(insets: h0.h0_2, showScrim: Boolean): Boolean {
        val bounds = insets.d
        if (bounds != null) {
            val bounds1 = bounds.c()
            if (bounds1 != null) {
                val bounds2 = nj.h_2.L0(bounds1)
                val size = insets.i(showScrim)
                val x = j1.c_2.e(size)
                if (bounds2.a <= x && x <= bounds2.c) {
                    val y = j1.c_2.f(size)
                    if (bounds2.b <= y && y <= bounds2.d) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * ringWidth carries the caller's change bits. When the caller already filled a slot, the
     * composer check for it is skipped. If ringWidth and 6 is non-zero, composer.g(selected) is
     * never called and the caller's bits for selected stand.
     */
    fun ToggleChip(selected: Boolean, animator: w2.h_2, shape: h0.h0_2, composer: r0.o_2, ringWidth: Int) {
        composer.W(-1344558920)
        var dirty = if ((ringWidth and 6) == 0) (if (composer.g(selected)) 4 else 2) or ringWidth else ringWidth
        if ((ringWidth and 0x30) == 0) {
            dirty = dirty or (if (composer.f(animator)) 32 else 16)
        }
        if ((ringWidth and 0x180) == 0) {
            dirty = dirty or (if (composer.h(shape)) 256 else 128)
        }
        // 0x93 keeps bits 0, 1, 4 and 7. 146 is 2 + 16 + 128, the else values for selected,
        // animator and shape.
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.O()
        } else {
            // The observer and the provider are rebuilt when selected's slot is 4 or shape reports
            // a change. The gesture below follows any new observer instance.
            val selectedBits = dirty and 0xe
            // The observer checks shape with composer.f, while the provider below uses composer.h.
            // Both are also rebuilt when selected's bits are 4.
            val observerChanged = (selectedBits == 4) or composer.f(shape)
            var observerSlot: Any? = composer.K()
            val empty = r0.l_2.a
            if (observerChanged || observerSlot == empty) {
                observerSlot = h0.g0_2(shape, selected)
                composer.e0(observerSlot)
            }
            val dragObserver = observerSlot as o1_2
            val providerChanged = composer.h(shape) or (selectedBits == 4)
            var providerSlot: Any? = composer.K()
            if (providerChanged || providerSlot == empty) {
                providerSlot = h0.i0(shape, selected)
                composer.e0(providerSlot)
            }
            val positionProvider = providerSlot as h0.l_2
            // handlesCrossed is recomputed from shape.j().b on every composition. It is not kept
            // in a slot.
            val handlesCrossed = l2.h0_2.f(shape.j().b)
            val dragChanged = composer.h(dragObserver)
            var gestureSlot: Any? = composer.K()
            if (dragChanged || gestureSlot == empty) {
                // a0.g_2 is built with 24, null and the current observer. It is rebuilt only when
                // composer.h reports a new observer instance.
                gestureSlot = a0.g_2(24, null, dragObserver)
                composer.e0(gestureSlot)
            }
            val gesture = gestureSlot as me.n_2
            // (dirty shl 3) and 0x3f0 shifts the selected and animator slots up one slot, because
            // positionProvider is ac.g_2.i's first argument. A changed selected (4) becomes 32.
            ac.g_2.i(positionProvider, selected, animator, handlesCrossed, 0L, w1.u_2.a(d1.n_2.g, dragObserver, gesture), composer, (dirty shl 3) and 0x3f0)
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = h0.f_2(selected, animator, shape, ringWidth)
        }
    }

    /**
     * The name is wrapped in backticks: table poems with type INSERT gives
     * `room_table_modification_trigger_poems_INSERT`.
     */
    fun roomTriggerName(tableName: String, triggerType: String): String {
        return "`room_table_modification_trigger_${tableName}_$triggerType`"
    }
}
