/*
 * Gathers unrelated static helpers: byte escaping, XOR and concatenation for byte arrays and
 * buffers, and a JSON-driven copy of SharedPreferences values into a Bundle. It also has a decoder
 * for a binary stream of meshes, lazily cached vector icons, Compose helpers for back handling and
 * an unlock sheet, and small Android utilities for parcels, contexts, storage and repository
 * lookup. The only shared state is the icon fields, each filled by its getter on the first call
 * and returned on later calls. parseSampleStream drives parseSampleEntry once per matching entry,
 * and xorEqualLengthBytes delegates to xorBytes; the other methods stand alone.
 */
package poem.ui

import account.AccountDialogSlots
import app.ui3.AuthViewModel
import account.DeleteAccountDone
import account.DeleteAccountLoading
import account.DeleteAccountState
import app.ui3.ErrorResult
import account.ScreenContentHa
import actions.RestartLambda
import actions.StateActionLambda
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.SingletonComponentImpl
import app.StateLambda
import app.ValueLambda
import com.google.android.gms.internal.ads.cr0
import com.google.android.gms.internal.ads.gf0
import com.google.android.gms.internal.ads.gq0
import com.google.android.gms.internal.ads.hq0
import com.google.android.gms.internal.ads.iq0
import com.google.android.gms.internal.ads.s3_2
import com.google.android.gms.internal.ads.sr0
import com.google.android.gms.internal.ads.ug_2
import app.poem.ui.DispatchLambda
import app.poem.ui.FocusLambdaAdapter
import common.ItemClickLambda
import common.TextRestartLambda
import data.Repository
import di.RepositoryEntryPoint
import dialogs.DismissLambda
import app.poem.PoemScreenLambda
import dialogs.ScreenContent
import app.ui4.ActionRowLambda
import generate.GenerateButtonRestart
import generate.GenerateTapHandler
import generate.OptionGroupRestart
import generate.PaintingStyle
import generate.PoemMood
import generate.SceneElement
import app.ui4.SearchFieldLambda
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.zip.Inflater
import model.Energy
import app.poetry.model.WishScenery
import app.poetry.model.WishScenerySnapshot
import org.json.JSONArray
import org.json.JSONException
import app.poetry.ui.DeleteAccountContent
import app.poetry.ui.PageContent
import app.poetry.ui.StringArgContent
import paywall.UnlockGate
import paywall.UnlockSheetContent
import r0.o_2
import r0.t0_2
import theme.PoemColors
import theme.PointerHandlers

object PoemUiHelpers {

    /**
     * Cache for the icon getArticleIcon builds; null until its first call, then reused by every
     * later call.
     */
    @JvmField
    var articleIcon: q1.f_2? = null

    @JvmField
    var secondIcon: q1.f_2? = null

    @JvmField
    var thirdIcon: q1.f_2? = null

    @JvmField
    var fourthIcon: q1.f_2? = null

    @JvmField
    var fifthIcon: q1.f_2? = null

    @JvmField
    var sixthIcon: q1.f_2? = null

    @JvmField
    var seventhIcon: q1.f_2? = null

    /**
     * Cache filled by getChevronRightIcon on its first call, in the same way as articleIcon.
     */
    @JvmField
    var chevronRightIcon: q1.f_2? = null

    @JvmField
    var highlightOffIcon: q1.f_2? = null

    @JvmField
    var tenthIcon: q1.f_2? = null

    @JvmField
    var eleventhIcon: q1.f_2? = null

    /**
     * Renders each byte as printable text. Quote, apostrophe and backslash get a leading
     * backslash, and seven control bytes get their letter escapes. Bytes 32 to 126 stay as they
     * are, and every other byte becomes a backslash and three octal digits.
     */
    @JvmStatic
    fun escapeBytesToString(bytes: com.google.crypto.tink.shaded.protobuf.h_2): String {
        val sb = StringBuilder(bytes.size())
        for (index in 0 until bytes.size()) {
            val value = bytes.g(index)
            when (value.toInt()) {
                34 -> sb.append("\\\"")
                39 -> sb.append("\\\'")
                92 -> sb.append("\\\\")
                7 -> sb.append("\\a")
                8 -> sb.append("\\b")
                12 -> sb.append("\\f")
                10 -> sb.append("\\n")
                13 -> sb.append("\\r")
                9 -> sb.append("\\t")
                11 -> sb.append("\\v")
                else -> {
                    // value is a signed byte, so bytes above 127 arrive negative and fall to the
                    // octal branch.
                    if (value >= 32 && value <= 126) {
                        sb.append(value.toInt().toChar())
                    } else {
                        // Three-digit octal escape
                        sb.append('\\')
                        // The top digit keeps only two bits, which masks off the sign extension of
                        // a negative byte: byte 0xFF (-1) gives digits 3, 7, 7, and byte 1 gives
                        // 0, 0, 1.
                        sb.append((48 + (value.toInt() ushr 6 and 3)).toChar())
                        sb.append((48 + (value.toInt() ushr 3 and 7)).toChar())
                        sb.append((48 + (value.toInt() and 7)).toChar())
                    }
                }
            }
        }
        return sb.toString()
    }

    /**
     * Builds a Bundle from a JSON array of objects in which bk names the Bundle key, sk the
     * preference to read, and type the expected kind of value. Empty or unparsable JSON yields
     * Bundle.EMPTY. Entries with an empty key, an unsupported type or no stored value are skipped.
     */
    @JvmStatic
    fun readPreferenceBundle(context: Context?, json: String?): Bundle {
        var array: JSONArray? = null
        if (!TextUtils.isEmpty(json)) {
            try {
                array = JSONArray(json)
            } catch (e: JSONException) {
                bb.l_2.e("JSON parsing error", e)
            }
        }
        if (array == null) {
            return Bundle.EMPTY
        }
        val bundle = Bundle()
        for (index in 0 until array.length()) {
            val entry = array.optJSONObject(index)
            val bundleKey = entry.optString("bk")
            val preferenceKey = entry.optString("sk")
            // 1 = string, 2 = number, 3 = boolean, 0 = unsupported
            val valueType = when (entry.optInt("type", -1)) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 0
            }
            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(preferenceKey) || valueType == 0) {
                continue
            }
            // "file/key" reads from a named preferences file, "key" from the default one
            val parts = gf0.i(cr0('/')).o(preferenceKey)
            var result: Any? = null
            // Only keys with one or two parts are read; a key like a/b/c leaves result null, so
            // the entry is skipped.
            if (parts.size <= 2 && !parts.isEmpty()) {
                val preferences: SharedPreferences
                val name: String
                if (parts.size == 1) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    name = parts[0] as String
                } else {
                    preferences = context!!.getSharedPreferences(parts[0] as String, 0)
                    name = parts[1] as String
                }
                // preferences.all holds every stored entry, so a name that is absent leaves result
                // null and the entry is skipped below.
                result = preferences.all[name]
            }
            if (result == null) {
                continue
            }
            // valueType - 1 maps back to 0 for string, 1 for number and anything else for boolean.
            // A stored value of another kind is dropped without notice, for example a String under
            // type 1.
            when (valueType - 1) {
                0 -> {
                    if (result is String) {
                        bundle.putString(bundleKey, result)
                    }
                }
                1 -> {
                    // Numbers keep their stored type, an Int put with putInt and a Long with
                    // putLong, so readers of the Bundle must ask for the matching type.
                    if (result is Int) {
                        bundle.putInt(bundleKey, result)
                    } else if (result is Long) {
                        bundle.putLong(bundleKey, result)
                    } else if (result is Float) {
                        bundle.putFloat(bundleKey, result)
                    }
                }
                else -> {
                    if (result is Boolean) {
                        bundle.putBoolean(bundleKey, result)
                    }
                }
            }
        }
        return bundle
    }

    /**
     * Works only when the node's g.H flag is true. It then looks up a0.a_2 via c2.f_2.j, falls
     * back to a0.k_2(node), and passes the node's coordinates and a0.l_2 built from bounds to g0.
     * If that call returns COROUTINE_SUSPENDED, the marker is passed up; every other path returns
     * xd.a0_2.a.
     */
    @JvmStatic
    fun dispatchLayoutIfNeeded(node: c2.m_2, bounds: j1.d_2?, continuation: de.c_2): Any? {
        if ((node as d1.p_2).g.H) {
            val coordinates = c2.f_2.u(node)
            val parent: a0.a_2?
            if (!(node as d1.p_2).g.H) {
                parent = null
            } else {
                val found = c2.f_2.j(node, a0.j_2.K) as a0.a_2?
                parent = found ?: a0.k_2(node)
            }
            if (parent != null) {
                val result = parent.g0(coordinates, a0.l_2(bounds, 0, coordinates), continuation)
                if (result == ce.a_2.COROUTINE_SUSPENDED) {
                    return result
                }
            }
        }
        return xd.a0_2.a
    }

    /**
     * Requires equal lengths and XORs the whole arrays byte by byte into a new array; {1, 2} and
     * {3, 3} give {2, 1}.
     */
    @JvmStatic
    fun xorEqualLengthBytes(x: ByteArray, y: ByteArray): ByteArray {
        if (x.size != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }
        return xorBytes(0, 0, x.size, x, y)
    }

    /**
     * XORs length bytes of x starting at offsetX with those of y starting at offsetY into a new
     * array of that length, leaving both inputs unchanged.
     */
    @JvmStatic
    fun xorBytes(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
        // The bound is written as size - length < offset, which avoids adding offset and length.
        // For x of size 8 and length 4, offsetX 4 passes and 5 throws.
        if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        val result = ByteArray(length)
        for (index in 0 until length) {
            result[index] = (x[index + offsetX].toInt() xor y[index + offsetY].toInt()).toByte()
        }
        return result
    }

    /**
     * Reads length bytes from first and second at their current positions and puts their XOR into
     * output, moving all three positions forward by length. It throws before touching any buffer
     * if length is negative or any buffer has fewer than length bytes remaining.
     */
    @JvmStatic
    fun xorBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
        if (length >= 0 && first.remaining() >= length && second.remaining() >= length && output.remaining() >= length) {
            for (index in 0 until length) {
                output.put((first.get().toInt() xor second.get().toInt()).toByte())
            }
        } else {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
    }

    /**
     * Decodes one mesh entry: vertexCount raw floats, then coordinateCount coordinates of five
     * components that index those floats, then meshes whose points index the coordinates, all
     * delta coded. A count above 10000, 32000 or 128000, or any index out of range, makes the
     * whole entry null.
     */
    private fun parseSampleEntry(source: n4.l_2, vertexCount: Int): i5.e_2? {
        if (vertexCount > 10000) {
            return null
        }
        val vertices = FloatArray(vertexCount)
        for (index in 0 until vertexCount) {
            vertices[index] = Float.fromBits(source.g())
        }
        val coordinateCount = source.g()
        if (coordinateCount > 32000) {
            return null
        }
        val log2 = Math.log(2.0)
        // Bits per encoded delta are ceil(log2(vertexCount * 2)); for example 10 values give
        // ceil(log2 20) = 5 bits.
        val vertexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
        val data = source.a
        val reader = com.google.android.gms.internal.ads.d1_2(data, data.size, 5, 0.toByte())
        reader.q(source.b * 8)
        val coordinates = FloatArray(coordinateCount * 5)
        val previous = IntArray(5)
        var coordinateIndex = 0
        var offset = 0
        while (coordinateIndex < coordinateCount) {
            var component = 0
            while (component < 5) {
                val last = previous[component]
                // Zig-zag encoded delta against the previous index of this component
                val encoded = reader.i(vertexBits)
                // Zig-zag decoding turns encoded 4 into 2 and encoded 3 into -2. The result is
                // added to the index this component held in the previous coordinate, starting from
                // 0.
                val vertex = (encoded shr 1 xor -(encoded and 1)) + last
                if (vertex >= vertexCount || vertex < 0) {
                    return null
                }
                // Each component stores the referenced float itself, so coordinates holds
                // coordinateCount rows of five floats.
                coordinates[offset] = vertices[vertex]
                previous[component] = vertex
                component++
                offset++
            }
            coordinateIndex++
        }
        // Rounds the value up to a multiple of 8 (13 becomes 16, 16 stays 16) before the 32-bit
        // mesh count is read.
        reader.q(reader.g() + 7 and 7.inv())
        val meshCount = reader.i(32)
        val meshes = arrayOfNulls<s3_2>(meshCount)
        for (meshIndex in 0 until meshCount) {
            val mode = reader.i(8)
            val textureId = reader.i(8)
            val pointCount = reader.i(32)
            if (pointCount > 128000) {
                return null
            }
            // Same width rule as vertexBits, now sized by coordinateCount.
            val coordinateBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
            val positions = FloatArray(pointCount * 3)
            val textureCoordinates = FloatArray(pointCount * 2)
            var coordinate = 0
            var point = 0
            while (point < pointCount) {
                val encoded = reader.i(coordinateBits)
                // coordinate carries over between points of one mesh and restarts at 0 for each
                // new mesh.
                coordinate = (encoded shr 1 xor -(encoded and 1)) + coordinate
                if (coordinate < 0 || coordinate >= coordinateCount) {
                    return null
                }
                val positionOffset = point * 3
                val coordinateOffset = coordinate * 5
                // The first three components of the chosen coordinate become the point's position,
                // and the last two its texture coordinates.
                positions[positionOffset] = coordinates[coordinateOffset]
                positions[positionOffset + 1] = coordinates[coordinateOffset + 1]
                positions[positionOffset + 2] = coordinates[coordinateOffset + 2]
                val textureOffset = point * 2
                textureCoordinates[textureOffset] = coordinates[coordinateOffset + 3]
                textureCoordinates[textureOffset + 1] = coordinates[coordinateOffset + 4]
                point++
            }
            meshes[meshIndex] = s3_2(mode, textureId, positions, textureCoordinates)
        }
        return i5.e_2(meshes)
    }

    @JvmStatic
    fun createDispatchTask(source: gd.a_2?): a1.t_2 {
        val dispatcher = hd.a_2.a
        return a1.t_2(source, 27, dispatcher)
    }

    @JvmStatic
    fun getArticleIcon(): q1.f_2 {
        articleIcon?.let { return it }
        val builder = q1.e_2("AutoMirrored.Filled.Article", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
        val defaultFillType = q1.g0_2.a
        val fill = k1.y0_2(k1.v_2.b)
        val path = d5.d_2(2)
        path.apply {
            t(19.0f, 3.0f)
            r(5.0f, 3.0f)
            n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            A(14.0f)
            n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            q(14.0f)
            n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            r(21.0f, 5.0f)
            n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            l()
            t(14.0f, 17.0f)
            r(7.0f, 17.0f)
            A(-2.0f)
            q(7.0f)
            A(2.0f)
            l()
            t(17.0f, 13.0f)
            r(7.0f, 13.0f)
            A(-2.0f)
            q(10.0f)
            A(2.0f)
            l()
            t(17.0f, 9.0f)
            r(7.0f, 9.0f)
            r(7.0f, 7.0f)
            q(10.0f)
            A(2.0f)
            l()
        }
        q1.e_2.a(builder, path.g, fill)
        val icon = builder.b()
        articleIcon = icon
        return icon
    }

    @JvmStatic
    fun getCachedValue(config: j2.k_2, key: j2.v_2?): Any? {
        val value = config.g.get(key)
        return if (value == null) null else value
    }

    /**
     * Each argument sets one bit of a pair in the changed flags: 2 or 4 for enabled, 16 or 32 for
     * onBack. Both unchanged gives 2 | 16 = 18, which the 0x13 test matches, and then composer.B()
     * decides whether the body is skipped.
     */
    @JvmStatic
    fun BackHandlerEffect(enabled: Boolean, onBack: me.a_2?, composer: o_2, changed: Int) {
        composer.W(-361453782)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.g(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithBack = if ((changed and 0x30) == 0) dirty or (if (composer.f(onBack)) 32 else 16) else dirty
        if ((dirtyWithBack and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val currentOnBack = r0.d_2.P(onBack, composer)
            composer.V(-971159753)
            // The callback slot is filled once, with the first enabled value, and has no change
            // check. Later values of enabled reach it only through the effect built below.
            var callbackSlot = composer.K()
            val empty = r0.l_2.a
            if (callbackSlot === empty) {
                callbackSlot = e.c_2(currentOnBack, enabled)
                composer.e0(callbackSlot)
            }
            val callback = callbackSlot as e.c_2
            composer.p(false)
            composer.V(-971159481)
            // The enable effect is rebuilt when either the callback or enabled changes, then
            // handed to r0.d_2.h.
            val enabledChanged = composer.f(callback) or composer.g(enabled)
            var enableEffectSlot = composer.K()
            if (enabledChanged || enableEffectSlot === empty) {
                enableEffectSlot = b0.c_2(enabled, 1, callback)
                composer.e0(enableEffectSlot)
            }
            val enableEffect = enableEffectSlot as me.a_2
            composer.p(false)
            r0.d_2.h(enableEffect, composer)
            // Throws IllegalStateException when the composition provides no back dispatcher owner.
            val dispatcherOwner = e.f_2.a(composer)
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val dispatcher = dispatcherOwner.a()
            val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
            composer.V(-971159120)
            // Registration is rebuilt when the dispatcher, the lifecycle owner or the callback
            // changes.
            val ownersChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(callback)
            var registerSlot = composer.K()
            if (ownersChanged || registerSlot === empty) {
                registerSlot = a1.k_2(dispatcher, lifecycleOwner, callback, 5)
                composer.e0(registerSlot)
            }
            val register = registerSlot as me.k_2
            composer.p(false)
            r0.d_2.c(lifecycleOwner, dispatcher, register, composer)
        }
        // A non-null scope stores d0.n0_2 built from the original arguments, including the
        // original changed value.
        val scope = composer.t()
        if (scope != null) {
            scope.d = d0.n0_2(enabled, onBack, changed)
        }
    }

    // PoemDialogHost (the delete-account page) stands in PoemUiHelpers.kt in source form.

    @JvmStatic
    fun copyStyledText(snapshot: WishScenerySnapshot): WishScenery {
        // A missing thumbnail falls back to the full image URL. Every other field is copied
        // unchanged in constructor order, so reordering WishScenery's parameters of the same type
        // would swap fields without a compile error.
        val imageUrl = snapshot.imageUrl
        var thumbnailUrl = snapshot.thumbnailUrl
        if (thumbnailUrl == null) {
            thumbnailUrl = imageUrl
        }
        return WishScenery(
            snapshot.id,
            snapshot.title,
            imageUrl,
            snapshot.text,
            snapshot.date,
            snapshot.createdAt,
            snapshot.updatedAt,
            snapshot.favorite,
            snapshot.shared,
            snapshot.prompt,
            snapshot.mood,
            snapshot.style,
            snapshot.element,
            thumbnailUrl,
            snapshot.width,
            snapshot.height,
            snapshot.version,
        )
    }

    /**
     * Shows a sheet that calls onDismiss when dismissed, with UnlockSheetContent built from all
     * five arguments. The pairs are 2/4, 16/32, 128/256, 1024/2048 and 8192/16384, so all
     * unchanged sums to 9362, the value the 0x2493 test matches. Shifting the flags right by 12
     * and masking with 0xe moves onDismiss's pair down to 2 or 4.
     */
    @JvmStatic
    fun AdPromptDialog(
        gate: UnlockGate?,
        loading: Boolean,
        onWatchAd: me.a_2,
        onBuyPro: me.a_2,
        onDismiss: me.a_2,
        composer: o_2,
        changed: Int,
    ) {
        composer.W(-1022663184)
        val dirty = changed or (if (composer.h(gate)) 4 else 2) or (if (composer.g(loading)) 32 else 16) or
            (if (composer.h(onWatchAd)) 256 else 128) or (if (composer.h(onBuyPro)) 2048 else 1024)
        val dirtyWithDismiss = (if (composer.h(onDismiss)) 16384 else 8192) or dirty
        if ((dirtyWithDismiss and 0x2493) == 9362 && composer.B()) {
            composer.O()
        } else {
            n0.j5_2.a(
                onDismiss, null, n0.j5_2.f(6, 2, composer), 0.0f, null, (composer.k(n0.f1_2.a) as n0.d1_2).n, 0L, 0.0f, 0L,
                null, null, null,
                z0.f_2.c(-1976665715, UnlockSheetContent(gate, loading, onWatchAd, onBuyPro, onDismiss), composer),
                composer, dirtyWithDismiss shr 12 and 0xe, 4058,
            )
        }
        val scope = composer.t()
        if (scope != null) {
            // Stores ScreenContent built from the original arguments on the scope, as
            // BackHandlerEffect does with its own arguments.
            scope.d = ScreenContent(gate, loading, onWatchAd, onBuyPro, onDismiss, changed)
        }
    }

    /**
     * Reports the whole text as one full replacement: startOffset 0, partialStartOffset -1 and
     * partialEndOffset at the text's length. The selection comes from state.b. flags becomes 1,
     * ExtractedText.FLAG_SINGLE_LINE, only when fh.q_2.g0 returns false for the text and a
     * newline.
     */
    @JvmStatic
    fun toExtractedText(state: r2.x_2): ExtractedText {
        return ExtractedText().apply {
            val content = state.a.g
            this.text = content
            this.startOffset = 0
            this.partialEndOffset = content.length
            this.partialStartOffset = -1
            val selection = state.b
            this.selectionStart = l2.h0_2.e(selection)
            this.selectionEnd = l2.h0_2.d(selection)
            this.flags = if (!fh.q_2.g0(state.a.g, 10.toChar())) 1 else 0
        }
    }

    /**
     * Writes 1 followed by the parcelable, or only 0 for null, so a reader must read the int first
     * and read the object only when it is 1.
     */
    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Looks up the Repository through the RepositoryEntryPoint of the application context. Any
     * Throwable goes to l0.a_2.j, and a result that is an xd.m_2 becomes null, so callers check
     * for null rather than catch.
     */
    @JvmStatic
    fun resolveRepository(context: Context): Repository? {
        val result: Any? = try {
            val applicationContext = context.applicationContext
            ((ac.g_2.u(applicationContext, RepositoryEntryPoint::class.java) as RepositoryEntryPoint) as SingletonComponentImpl)
                .repositoryProvider.get() as Repository
        } catch (th: Throwable) {
            l0.a_2.j(th)
        }
        return (if (result is xd.m_2) null else result) as Repository?
    }

    /**
     * Returns null unless input.t() is 0. After skipping 7 and reading the encoding, one constant
     * selects raw-deflate inflation into a new buffer, another uses input as it is, and any other
     * value returns null. The payload is then walked as length-prefixed entries, and entries of
     * the matching type go to parseSampleEntry.
     */
    @JvmStatic
    fun parseSampleStream(input: n4.l_2): ArrayList<i5.e_2>? {
        if (input.t() != 0) {
            return null
        }
        input.G(7)
        val encoding = input.g()
        var source = input
        if (encoding == 1684433976) {
            // Deflate-compressed payload
            val inflated = n4.l_2()
            // Inflater(true) expects deflate data without the zlib header. end() runs on every
            // path, including a throw, which releases the inflater's native memory.
            val inflater = Inflater(true)
            val inflatedOk = try {
                n4.s_2.D(input, inflated, inflater)
            } catch (e: Throwable) {
                inflater.end()
                throw e
            }
            if (!inflatedOk) {
                inflater.end()
                return null
            }
            inflater.end()
            source = inflated
        } else if (encoding != 1918990112) {
            return null
        }
        val meshes = ArrayList<i5.e_2>()
        var position = source.b
        val limit = source.c
        while (position < limit) {
            // Each entry's length counts from position, so position 100 and length 24 give end
            // 124. A length of 0 or less, or an end past limit, rejects the whole stream.
            val end = source.g() + position
            if (end <= position || end > limit) {
                return null
            }
            if (source.g() == 1835365224) {
                val mesh = parseSampleEntry(source, source.g())
                    ?: return null
                meshes.add(mesh)
            }
            // Moving to end after every entry passes over entries of other types and any bytes
            // parseSampleEntry left unread.
            source.F(end)
            position = end
        }
        return meshes
    }

    @JvmStatic
    fun clearStorageOnIdle(context: Context?) {
        val offlineUploadFlag = ug_2.P5
        if (xa.r_2.d.c.a(offlineUploadFlag) as Boolean && context != null) {
            context.deleteDatabase("OfflineUpload.db")
        }
        try {
            val firstStore = gq0.f(context)
            val secondStore = hq0.g(context)
            val thirdStore = iq0.A(context)
            // firstStore.d runs with false and then with true, each time while holding the lock on
            // the gq0 class.
            synchronized(gq0::class.java) {
                firstStore.d(false)
            }
            synchronized(gq0::class.java) {
                firstStore.d(true)
            }
            secondStore.h()
            thirdStore.D()
        } catch (e: IOException) {
            wa.j_2.B.g.h("clearStorageOnIdlessMode", e)
        }
        try {
            val sharedPreferences = context!!.getSharedPreferences("query_info_shared_prefs", 0)
            // commit() writes at once and returns false on failure; that result is turned into an
            // IOException so it is logged like the store errors.
            if (!sharedPreferences.edit().clear().commit()) {
                throw IOException("Failed to remove query_info_shared_prefs")
            }
        } catch (e2: IOException) {
            wa.j_2.B.g.h("clearStorageOnIdlessMode_scar", e2)
        }
    }

    @JvmStatic
    fun getMimeType(contract: h.c_2?): String? {
        if (contract is h.b_2) {
            return "image/*"
        }
        if (contract is h.a_2) {
            return null
        }
        throw sr0(0)
    }

    @JvmStatic
    fun getChevronRightIcon(): q1.f_2 {
        // Built once and cached in chevronRightIcon, the same way getArticleIcon works.
        chevronRightIcon?.let { return it }
        val builder = q1.e_2("Outlined.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = q1.g0_2.a
        val fill = k1.y0_2(k1.v_2.b)
        val nodes = ArrayList<Any?>(32)
        nodes.add(q1.n_2(10.0f, 6.0f))
        nodes.add(q1.m_2(8.59f, 7.41f))
        nodes.add(q1.m_2(13.17f, 12.0f))
        nodes.add(q1.u_2(-4.58f, 4.59f))
        nodes.add(q1.m_2(10.0f, 18.0f))
        nodes.add(q1.u_2(6.0f, -6.0f))
        nodes.add(q1.u_2(-6.0f, -6.0f))
        val icon = d0.j0.n(nodes, q1.j_2.c, builder, nodes, fill)
        chevronRightIcon = icon
        return icon
    }

    /**
     * Joins the chunks in argument order into one new array; calling it with no chunks gives an
     * empty array.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun concatBytes(vararg chunks: ByteArray): ByteArray {
        var total = 0
        for (chunk in chunks) {
            // The check comes before the addition, so the running total never overflows. A total
            // of 2,000,000,000 with a 200,000,000-byte chunk exceeds Int.MAX_VALUE - 200,000,000 =
            // 1,947,483,647, so the call throws.
            if (total > Int.MAX_VALUE - chunk.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            total += chunk.size
        }
        val result = ByteArray(total)
        var offset = 0
        for (chunk in chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.size)
            offset += chunk.size
        }
        return result
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity turns up; a chain ending
     * in a plain Context returns null. The Activity test comes first because an Activity is itself
     * a ContextWrapper.
     */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            val activity = current as? Activity
            if (activity != null) {
                return activity
            }
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun applyBackgroundBrush(modifier: d1.q_2, shape: k1.w0_2?): d1.q_2 {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
    }

    /**
     * Makes the same call as applyBackgroundBrush, except that shape is null and the final integer
     * differs.
     */
    @JvmStatic
    fun clearBackground(modifier: d1.q_2): d1.q_2 {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
    }
}
