/*
 * Steps through Char codes from first toward last, which must be reachable in whole steps.
 * Yielding last ends iteration, and any further call throws.
 */
package app.text.range

internal class CharRangeIterator(
    first: Char,
    last: Char,
    private val step: Int,
) : CharIterator() {

    private val last: Int = last.code
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first.code else this.last
    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
