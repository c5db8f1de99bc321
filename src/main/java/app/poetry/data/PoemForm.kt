package app.poetry.data

/** The form of a poem under its Chinese name, as the poems table writes it. */
enum class PoemForm(val label: String) {
    SHI("诗"),
    CI("词"),
    QU("曲"),
    FU("赋"),
    OTHER("其他");

    companion object {
        /** An unknown or missing name is OTHER. */
        fun fromLabel(label: String?): PoemForm = entries.firstOrNull { it.label == label } ?: OTHER
    }
}
