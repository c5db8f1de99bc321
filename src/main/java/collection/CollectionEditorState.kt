package collection

/** What the collection editor starts from: a new collection (no id) or the one being edited. */
data class CollectionEditorState(
    val id: String? = null,
    val name: String = "",
    val description: String = "",
    val isPublic: Boolean = false,
)
