package app.poetry.ui3

import app.poetry.model.EffectKind
import app.poetry.model.LightEffect
import app.poetry.model.TimedLyric
import app.poetry.model.WishScenerySnapshot
import com.lannelio.poetry.data.model.LightEffectDto
import com.lannelio.poetry.data.model.WishScenerySnapshotDto

/** The light effect of a scenery; a colour that doesn't parse is left out. */
fun LightEffectDto.toLightEffect(): LightEffect = LightEffect(
    kind = EffectKind.from(kind),
    palette = palette.mapNotNull { hex -> runCatching { android.graphics.Color.parseColor(hex) }.getOrNull() },
    intensity = intensity,
    speed = speed,
    drift = drift,
)

fun WishScenerySnapshotDto.toSnapshot(): WishScenerySnapshot = WishScenerySnapshot(
    artifactId = artifactId,
    artifactDate = artifactDate,
    weather = weather,
    timeOfDay = timeOfDay,
    imageUrl = imageUrl,
    audioUrl = audioUrl,
    videoUrl = videoUrl,
    source = source,
    generatedAt = generatedAt,
    mediaStatus = mediaStatus,
    wishText = wishText,
    poemId = poemId,
    poemTitle = poemTitle,
    poemDynasty = poemDynasty,
    poemAuthor = poemAuthor,
    poemExcerpt = poemExcerpt,
    musicUrl = musicUrl,
    appreciation = appreciation,
    lightEffect = lightEffect?.toLightEffect(),
    timedLyrics = timedLyrics.map { TimedLyric(it.start, it.line, it.text) },
)
