package poem.creation

// The options of a poem card that the draft holds. Only the choice each one starts from is known
// (the draft's defaults): AUTOMATIC and NONE stand for no explicit choice.

enum class DraftTemplate { INK }

/**
 * Adding a constant to any of these enums makes every exhaustive when over it fail to compile
 * until the new choice is handled.
 */
enum class FontStyle { KAITI }

enum class PoemTextColorChoice { AUTOMATIC }

enum class BackgroundTone { AUTOMATIC }

enum class BackgroundSource { TEMPLATE }

enum class PoemVoiceSample { WARM_MALE }

enum class MusicStyle { NONE }

enum class PoemTextMotion { NONE }

enum class BackgroundMotion { NONE }

enum class LightEffect { NONE }
