package app.poetry.model;

import enums.EntryList;
import iteration.ItemCursor;

public final class PeriodLookup {
    /**
     * Returns the first PeriodKind whose value equals str. An unknown or null str falls back to
     * WEEK.
     */
    public static PeriodKind find(String str) {
        Object objNext;
        EntryList entries = PeriodKind.ENTRIES;
        ItemCursor cursor = new ItemCursor(8, entries);
        while (true) {
            if (!cursor.hasNext()) {
                objNext = null;
                break;
            }
            objNext = cursor.next();
            if (((PeriodKind) objNext).value.equals(str)) {
                break;
            }
        }
        PeriodKind periodKind = (PeriodKind) objNext;
        return periodKind == null ? PeriodKind.WEEK : periodKind;
    }
}
