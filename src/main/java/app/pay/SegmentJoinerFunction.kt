package app.pay

/** Joins the pair's second values with commas, each prefixed by its first value. */
internal class SegmentJoinerFunction(private val kind: Int) : (Pair<String, List<String>>) -> String {
    override fun invoke(it: Pair<String, List<String>>): String {
        // Example: ("a", ["x", "(y)"]) gives "a.x,a(y)"; an empty list gives "".
        return it.second.joinToString(",", transform = PathSegmentMapper(it, kind))
    }

    companion object {
        val firstJoiner = SegmentJoinerFunction(kind = 0)
        val secondJoiner = SegmentJoinerFunction(kind = 1)
        val thirdJoiner = SegmentJoinerFunction(kind = 2)
    }
}
