package app.poetry4

import app.poetry.model.CipaiSummary
import com.lannelio.poetry.data.model.CipaiSummaryDto

/** The summary the cipai list shows: its leading poets by name. */
fun CipaiSummaryDto.toCipaiSummary(): CipaiSummary =
    CipaiSummary(name, poemCount, firstChar, charCount, ArrayList(topAuthors.map { it.name }), samplePoemId, totalChars)
