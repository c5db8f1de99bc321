/*
 * Extension functions that change LibraryStore's saved bookmarks and reading history. Each change
 * is one DataStore edit, which reads the current preferences and writes the new values in a single
 * transaction, so overlapping calls don't lose each other's updates.
 */
package com.lannelio.poetry.data.local

import app.library.PoemParser
import androidx.datastore.preferences.core.edit
import kotlinx.serialization.json.Json

// LibraryStore's writes, on its data store.

/** Keeps [poemId] among the bookmarked poems. */
suspend fun LibraryStore.addBookmark(poemId: String) {
    dataStore.edit { it[LibraryStore.bookmarkedPoemIdsKey] = it[LibraryStore.bookmarkedPoemIdsKey].orEmpty() + poemId }
}

/** Takes [poemId] out of the bookmarked poems. */
suspend fun LibraryStore.removeBookmark(poemId: String) {
    dataStore.edit { it[LibraryStore.bookmarkedPoemIdsKey] = it[LibraryStore.bookmarkedPoemIdsKey].orEmpty() - poemId }
}

/** Marks the poem read and puts [entry] first in the reading history, in place of an earlier entry of the same poem. */
suspend fun LibraryStore.recordReadHistory(entry: ReadHistoryEntry) {
    dataStore.edit { preferences ->
        preferences[LibraryStore.readPoemIdsKey] = preferences[LibraryStore.readPoemIdsKey].orEmpty() + entry.id
        val history = PoemParser.parseReadHistory(preferences[LibraryStore.readHistoryJsonKey])
        // Removing any entry with the same id before putting the new one first keeps one entry per
        // poem, newest first: a history of [B, A] and a new entry for A becomes [A, B].
        preferences[LibraryStore.readHistoryJsonKey] =
            Json.encodeToString(LibraryStore.historySerializer, listOf(entry) + history.filter { it.id != entry.id })
    }
}
