/*
 * Scans PeriodKind in order for the constant whose value equals str; no match yields WEEK.
 */
package app.poetry.model;

public final class PeriodLookup {
    public static PeriodKind find(String str) {
        for (PeriodKind periodKind : PeriodKind.values()) {
            if (periodKind.value.equals(str)) {
                return periodKind;
            }
        }
        return PeriodKind.WEEK;
    }
}
