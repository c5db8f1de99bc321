package app.library;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;

import com.lannelio.poetry.data.local.LibraryStore;
import com.lannelio.poetry.data.local.ReadHistoryEntry;

public final class PoemParser {
    /**
     * Returns an empty list for null or empty input and for any decode failure; never throws.
     */
    public static List<ReadHistoryEntry> parseReadHistory(String value) {
        List<ReadHistoryEntry> emptyList = CollectionsKt.emptyList();
        if (value == null || value.length() == 0) {
            return emptyList;
        }
        try {
            return Json.Default.decodeFromString(LibraryStore.historySerializer, value);
        } catch (Throwable th) {
            // Any throwable falls back to the empty list instead of propagating.
            return emptyList;
        }
    }
}
