package app.library;

import java.util.List;

import xd.m_2;

import yd.v_2;

import com.lannelio.poetry.data.local.LibraryStore;

public final class PoemParser {
    /**
     * Returns v_2.g for null or empty input and for any decode failure; never throws.
     */
    public static List parsePoems(String value) {
        Object obj;
        List emptyList = v_2.g;
        if (value == null || value.length() == 0) {
            return emptyList;
        }
        try {
            obj = (List) LibraryStore.converter.b(value, LibraryStore.listType);
        } catch (Throwable th) {
            // Any throwable is wrapped as a failure value instead of propagating.
            obj = l0.a_2.j(th);
        }
        // A failed decode falls back to the empty list
        if (obj instanceof m_2) {
            obj = emptyList;
        }
        return (List) obj;
    }
}
