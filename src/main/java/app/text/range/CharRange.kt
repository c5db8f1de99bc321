/*
 * A closed Char range in which every empty range equals every other and all empty ranges share the
 * hash -1. Non-empty ranges are equal only when both ends match.
 */
package app.text.range

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // For example, 'a'..'c' hashes to 31*97+99 = 3106.
        return if (isEmpty()) -1 else (31 * first.code + last.code)
    }

    fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"
}
