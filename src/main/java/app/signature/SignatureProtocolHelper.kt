/*
 * Groups several unrelated behaviours behind one class, with the integer kind choosing between
 * variants. It has no-op or end-of-input overrides of its interfaces, a binder call to the app set
 * service, checks of package signatures against candidates and encoding of protocol lists. It also
 * has a binary search over newline-separated rules, logging of profile-installer results and a
 * comparison of install state. Instances keep no state besides kind, so their methods need no call
 * order. The companion functions stand alone and never read or set primary or secondary.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Parcel
import android.util.Log
import b5.f1_2
import java.nio.charset.StandardCharsets
import java.util.concurrent.CopyOnWriteArrayList
import j5.v_2

/**
 * kind is read by e, f and computeInstallState: 28 turns off logging, and 7 changes how install
 * state is worked out.
 */
open class SignatureProtocolHelper(private val kind: Int) : f1_2, bb.e_2, c5.c_2, sb.h_2, e6.d_2, e7.c_2, ac.c_2 {
    /**
     * extra is dropped; only kind is kept.
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    override fun b(): Boolean {
        return true
    }

    /**
     * Throws on every call; it never has a value to return.
     */
    override fun c(): Long {
        throw NoSuchElementException()
    }

    override fun i(): Long {
        throw NoSuchElementException()
    }

    private fun placeholder() {
    }

    private fun placeholderResult(code: Int, data: Any?) {
    }

    override fun m(time: Long) {}

    override fun j(): v_2 {
        return j5.p_2(-9223372036854775807L)
    }

    override fun l(formatHolder: ii.t_2, decoderInputBuffer: q4.d_2, i: Int): Int {
        decoderInputBuffer.w = 4
        return -4
    }

    override fun g(positionUs: Long): Int {
        return 0
    }

    override fun a(input: j5.m_2): Long {
        return -1
    }

    override fun next(): Boolean {
        return false
    }

    /**
     * The list built here is thrown away, so this constructor only sets kind to 22.
     */
    constructor(unused: ab.t_2) : this(22) {
        CopyOnWriteArrayList<Any?>()
    }

    override fun p(taskId: String?): bb.n_2 {
        // SUCCESS is returned as soon as start returns, whatever happens to the started task
        // afterwards.
        bb.d_2(0, taskId).start()
        return bb.n_2.SUCCESS
    }

    /**
     * Builds a request parcel with the app set service interface token, an int 1 and the request
     * info binder. It sends the parcel as transaction 1 and rethrows any remote exception through
     * readException.
     */
    override fun accept(puller: Any?, requestRequestInfo: Any?) {
        val client = puller as cc.b_2
        val taskSource = requestRequestInfo as kc.e_2
        val service = (client.s() as cc.c_2)
        val implRequestInfo = cc.g_2(taskSource)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        parcel.writeInt(1)
        l0.h_2.a0(parcel, l0.h_2.Z(parcel, 20293))
        parcel.writeStrongBinder(implRequestInfo)
        val reply = Parcel.obtain()
        try {
            // Flags 0 makes the call block, so reply holds the result when transact returns.
            service.g.transact(1, parcel, reply, 0)
            reply.readException()
        } finally {
            parcel.recycle()
            reply.recycle()
        }
    }

    companion object {
        var primary: SignatureProtocolHelper? = null

        fun isDalvik(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        var secondary: SignatureProtocolHelper? = null

        /**
         * A null packageInfo, or one without signatures, gives false. Only the Play Store and Play
         * services packages can be limited to the first candidate, which happens when their
         * application flags share no bit with 129. Every other package, and those two packages
         * with such a bit set, may match any candidate.
         */
        fun isTrustedPackage(packageInfo: PackageInfo?): Boolean {
            var isDebuggable = true
            if (packageInfo != null) {
                if ("com.android.vending" == packageInfo.packageName || "com.google.android.gms" == packageInfo.packageName) {
                    val applicationInfo = packageInfo.applicationInfo
                    isDebuggable = applicationInfo != null && (applicationInfo.flags and 129) != 0
                }
            }
            if (packageInfo != null && packageInfo.signatures != null) {
                val match = if (isDebuggable) {
                    matchSignature(packageInfo, *qb.o_2.a)
                } else {
                    matchSignature(packageInfo, qb.o_2.a[0])
                }
                return match != null
            }
            return false
        }

        fun matchSignature(packageInfo: PackageInfo, vararg candidates: qb.m_2): qb.m_2? {
            val signatures = packageInfo.signatures
            if (signatures == null) {
                return null
            }
            // A package signed with more than one certificate is rejected outright, even when one
            // of its certificates would match.
            if (signatures.size != 1) {
                Log.w(
                    "GoogleSignatureVerifier",
                    "Package has more than one signature."
                )
                return null
            }
            // Wraps the single signature's bytes so candidates can be compared with equals; the
            // first equal candidate is returned.
            val actual = qb.n_2(signatures[0].toByteArray())
            for (i1 in candidates.indices) {
                if (candidates[i1] == actual) {
                    return candidates[i1]
                }
            }
            return null
        }

        /**
         * Drops HTTP_1_0 and maps each remaining protocol to its g string, keeping the order; a
         * two-element list that starts with HTTP_1_0 yields one name.
         */
        fun toProtocolNames(protocols: List<si.u_2>): ArrayList<String> {
            val list = ArrayList<si.u_2>()
            val iterator = protocols.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val elem = iterator.next()
                    if (elem != si.u_2.HTTP_1_0) {
                        list.add(elem)
                    }
                } else {
                    val arrayList = ArrayList<String>(yd.p_2.k0(list, 10))
                    for (mappedElem in list) {
                        arrayList.add(mappedElem.g)
                    }
                    return arrayList
                }
            }
        }

        /**
         * For each name in order, passes its length to S and then the name to W, and finally
         * returns what v gives for w.
         */
        fun encodeProtocols(protocols: List<si.u_2>): ByteArray {
            val protos = ij.h_2()
            val names = toProtocolNames(protocols).iterator()
            while (true) {
                if (names.hasNext()) {
                    val resultName = names.next()
                    protos.S(resultName.length)
                    protos.W(resultName)
                } else {
                    return protos.v(protos.w)
                }
            }
        }

        // Binary search over newline-separated rules for the labels starting at divider.
        fun findMatchingRule(rules: ByteArray, rulesArray: Array<ByteArray>, divider: Int): String? {
            var low = 0
            var high = rules.size
            while (low < high) {
                // The midpoint can land in the middle of a line, so the scan walks back to the
                // previous newline, or to -1 on the first line, to find where the line starts.
                var start = (low + high) / 2
                while (start > -1 && rules[start] != '\n'.code.toByte()) {
                    start--
                }
                val domainStart: Int = start + 1
                // The search begins one byte past the line start and stops at the next newline, so
                // every rule, the last one included, must end with a newline.
                var domainEnd: Int = domainStart + 1
                while (rules[domainEnd] != '\n'.code.toByte()) {
                    domainEnd++
                }
                val domainLength: Int = domainEnd - domainStart
                var i = divider
                var j = 0
                var lineOffset = 0
                // When set, the next compared byte is '.' (46) instead of a label byte, so the
                // labels [ab, c] compare as the text ab.c.
                var wantWildcard = false
                var status = 0
                while (true) {
                    val labelByte: Int = if (wantWildcard) {
                        wantWildcard = false
                        46
                    } else {
                        // Bytes are compared as unsigned values 0..255.
                        rulesArray[i][j].toInt() and 255
                    }
                    // A positive status means the labels sort after this rule, a negative one
                    // before it, and 0 means the bytes match so far.
                    status = labelByte - (rules[domainStart + lineOffset].toInt() and 255)
                    if (status != 0) {
                        break
                    }
                    lineOffset++
                    j++
                    if (lineOffset == domainLength) {
                        break
                    }
                    // At the end of a label, the loop moves to the next label and sets j to -1, so
                    // the increment after the injected dot lands on index 0. With no labels left,
                    // status stays 0 and the length check below decides.
                    if (rulesArray[i].size == j) {
                        if (i == rulesArray.size - 1) {
                            break
                        }
                        i++
                        j = -1
                        wantWildcard = true
                    }
                }
                if (status >= 0) {
                    if (status > 0) {
                        low = domainEnd + 1
                        continue
                    }
                    // The prefixes are equal, so the remaining byte counts decide. For labels [ab,
                    // c] and rule ab.c, both remainders are 0 and the rule is returned. For rule
                    // ab, the label c is left over, so the search moves to later lines.
                    val lastSegmentLength: Int = domainLength - lineOffset
                    var rulePartsLength: Int = rulesArray[i].size - j
                    i++
                    while (i < rulesArray.size) {
                        rulePartsLength += rulesArray[i].size
                        i++
                    }
                    if (rulePartsLength >= lastSegmentLength) {
                        if (rulePartsLength <= lastSegmentLength) {
                            return String(rules, domainStart, domainLength, StandardCharsets.UTF_8)
                        }
                        low = domainEnd + 1
                        continue
                    }
                }
                // A negative status, or input shorter than the rule, narrows the search to lines
                // before this one.
                high = start
            }
            // null when no line equals the joined labels exactly.
            return null
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed.
     */
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * True only when c is an l3.a_2 instance.
     */
    fun isSpannable(c: CharSequence): Boolean {
        return c is l3.a_2
    }

    override fun d() {

    }

    override fun h(context: Context, packageName: String, includeUninstalled: Boolean): Int {
        return ac.e_2.d(
            context,
            packageName,
            includeUninstalled
        )
    }

    /**
     * Kind 28 stays silent; every other kind writes the diagnostic at debug level.
     */
    override fun e() {
        when (this.kind) {
            28 -> {
            }
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    fun computeInstallState(
        context: Context,
        packageName: String,
        packageInspector: ac.c_2
    ): ac.d_2 {
        // Kind 7 checks h first and calls k only when h returns 0; the other kinds call both and
        // compare them.
        when (this.kind) {
            7 -> {
                return ac.d_2().apply {
                    this.b = packageInspector.h(context, packageName, true)
                    if (this.b != 0) {
                        // c is 1 when h is nonzero and -1 when only k is nonzero; when both are 0,
                        // c is not assigned.
                        this.c = 1
                    } else {
                        this.a = packageInspector.k(context, packageName)
                        if (this.a != 0) {
                            this.c = -1
                        }
                    }
                }
            }
            else -> {
                return ac.d_2().apply {
                    this.a = packageInspector.k(context, packageName)
                    this.b = packageInspector.h(context, packageName, true)
                    // Worked values: a=3 and b=5 give 1; a=5 and b=5 give -1 because ties go to a;
                    // both 0 give 0.
                    this.c = if (this.a == 0 && this.b == 0) 0 else if (this.a >= this.b) -1 else 1
                }
            }
        }
    }

    override fun k(context: Context, packageName: String): Int {
        return ac.e_2.a(context, packageName)
    }

    override fun f(resultCode: Int, data: Any?) {
        when (this.kind) {
            28 -> {
            }
            else -> {
                // Code 9 and unknown codes give an empty message.
                val str = when (resultCode) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6 to 8 log at error level with data cast to Throwable, so data must be a
                // Throwable or null there, or the cast throws.
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    Log.e("ProfileInstaller", str, data as Throwable?)
                } else {
                    Log.d("ProfileInstaller", str)
                }
            }
        }
    }

}
