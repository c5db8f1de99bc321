package app.poetry.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The form of a poem under its Chinese name, as the poems table writes it. */
@Serializable
enum class PoemForm(val label: String) {
    @SerialName("诗") SHI("诗"),
    @SerialName("词") CI("词"),
    @SerialName("曲") QU("曲"),
    @SerialName("赋") FU("赋"),
    @SerialName("其他") OTHER("其他");

    companion object {
        /** An unknown or missing name is OTHER. */
        fun fromLabel(label: String?): PoemForm = entries.firstOrNull { it.label == label } ?: OTHER
    }
}
