package app.pay

/**
 * Prefixes a filter with the pair's first value, separated by a dot
 * unless the filter is wrapped in parentheses.
 */
internal class PathSegmentMapper(private val owner: Pair<String, List<String>>, private val kind: Int) : (String) -> String {
    override fun invoke(filter: String): String {
        // Example: owner "user" with "name" gives "user.name"; with "(id)" gives "user(id)".
        val wrapped = filter.startsWith("(") && filter.endsWith(")")
        return owner.first + (if (wrapped) "" else ".") + filter
    }
}
