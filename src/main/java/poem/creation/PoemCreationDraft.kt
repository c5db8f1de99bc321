/*
 * Holds the settings of one poem draft: the poem's identity, its full and selected lines, and the
 * layout, colour, sound, motion and background choices. Instances are immutable, so the adapter
 * changes a draft only through copy, replacing a single field each time.
 */
package poem.creation

data class PoemCreationDraft(
    val poemId: String = "",
    val poemTitle: String = "",
    val authorLine: String = "",
    val allLines: List<String> = emptyList(),
    val selectedLines: List<String> = emptyList(),
    val template: DraftTemplate = DraftTemplate.INK,
    val font: FontStyle = FontStyle.KAITI,
    val textColor: PoemTextColorChoice = PoemTextColorChoice.AUTOMATIC,
    val vertical: Boolean = false,
    val backgroundTone: BackgroundTone = BackgroundTone.AUTOMATIC,
    val backgroundSource: BackgroundSource = BackgroundSource.TEMPLATE,
    val voice: PoemVoiceSample = PoemVoiceSample.WARM_MALE,
    val music: MusicStyle = MusicStyle.NONE,
    val textMotion: PoemTextMotion = PoemTextMotion.NONE,
    val backgroundMotion: BackgroundMotion = BackgroundMotion.NONE,
    val lightEffect: LightEffect = LightEffect.NONE,
    val customBackgroundUri: String? = null,
    val aiBackgroundUrl: String? = null
)
