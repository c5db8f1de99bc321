/*
 * Fills a lazy list by kind: kind 0 adds one row per item, with keys, content types and
 * LazyItemContent week cards; any other kind adds a header item and then one item per
 * SearchInspirationSection, keyed "section_" plus its sectionId.
 */
package app.poetry.ui

import app.poetry4.SearchInspirationSection

class LazyListContent(val kind: Int, val items: List<Any?>, val onItemClick: (Any?, Any?) -> Unit) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                (scope as LazyListScope).items(items.size, key = ItemKeyFactory(KeySelector(4), 19, items), contentType = ContentTypeFactory(kind = 4, items = items), itemContent = TrackedComposable(true, -1091073711, LazyItemContent(kind = 0, item1 = items, onItemClick = onItemClick)))
            }
            else -> {
                (scope as LazyListScope).item(key = "header", content = HeaderSingletons.header)
                for (section in items as List<SearchInspirationSection>) {
                    // Sections with no tags add no item, so a section with sectionId 7 yields the
                    // key "section_7" only when its tags are non-empty.
                    if (section.tags.isNotEmpty()) {
                        (scope).item(key = "section_${section.sectionId}", content = TrackedComposable(true, -1517450887, PoetryScreenLambda(section, 9, onItemClick)))
                    }
                }
            }
        }
    }
}
