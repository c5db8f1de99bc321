package app.poetry4

import app.poetry.model.CipaiAuthorRef
import app.poetry.model.CipaiDetail
import app.poetry.model.CipaiMeta
import app.poetry.model.CipaiPoemEntry
import app.poetry.model.CipaiSummary
import com.lannelio.poetry.data.model.CipaiDetailDto
import com.lannelio.poetry.data.model.CipaiSummaryDto

/** The summary the cipai list shows: its leading poets by name. */
fun CipaiSummaryDto.toCipaiSummary(): CipaiSummary =
    CipaiSummary(name, poemCount, firstChar, charCount, ArrayList(topAuthors.map { it.name }), samplePoemId, totalChars)

/** A tune's detail and the page of its poems that came with it. */
data class CipaiDetailPayload(val detail: CipaiDetail, val poems: List<CipaiPoemEntry>)

/** The detail the cipai page shows; its poems come paged as entries, beside the detail. */
fun CipaiDetailDto.toCipaiDetail(): CipaiDetailPayload = CipaiDetailPayload(
    CipaiDetail(
        name, poemCount, ArrayList(topAuthors.map { CipaiAuthorRef(it.id, it.name) }), commonDynasties,
        meta?.let { CipaiMeta(it.aliases, it.origin, it.description, it.totalChars, it.paragraphsCount, it.sections, it.rhymePattern, it.source) },
        ArrayList(),
    ),
    poems.map { CipaiPoemEntry(it.id, it.title, it.authorId, it.authorName, it.dynasty, it.form, it.paragraphs, it.popularity, it.summary) },
)
