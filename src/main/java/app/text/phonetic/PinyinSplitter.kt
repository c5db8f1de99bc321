/*
 * Splits a string into its Chars and pairs each with its first pinyin lookup result. The pinyin is
 * null when that result is missing or blank, or when the lookup throws qi.a_2.
 */
package app.text.phonetic

abstract class PinyinSplitter {

    companion object {
        @JvmField
        val converter: cc.e_2 = cc.e_2(23).apply {
            y = pi.a_2.d
            w = pi.a_2.g
            x = pi.a_2.b
        }

        /**
         * 将每个字符分离，并获取其拼音。
         * 不能识别的字符拼音为空。
         */
        @JvmStatic
        fun splitIntoChars(line: String): ArrayList<Pair<Char, String?>> {
            // Sized to line.length because exactly one pair is added per Char.
            val result = ArrayList<Pair<Char, String?>>(line.length)
            for (index in line.indices) {
                val ch = line[index]
                // Other exception types are not caught here and propagate.
                val pinyin = try {
                    val options = oi.b_2.a(ch).firstOrNull()
                    if (options.isNullOrBlank()) null else options
                } catch (e: qi.a_2) {
                    null
                }
                result.add(Pair(ch, pinyin))
            }
            return result
        }
    }
}
