package app.poetry.model

/** The kinds of light effect a scenery names. */
enum class EffectKind {
    /**
     * Name matching ignores case, so "moonlight" also yields MOONLIGHT.
     */
    MOONLIGHT;

    companion object {
        /** The kind of [name], MOONLIGHT for an unknown or missing one. */
        fun from(name: String?): EffectKind = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: MOONLIGHT
    }
}
