package app.ui4;

import java.time.LocalDate;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pairs by their LocalDate in descending order, so the newest date comes first.
 */
public final class DateDescendingComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object aValue, Object bValue) {
        LocalDate first = (LocalDate) ((Pair) aValue).getFirst();
        LocalDate second = (LocalDate) ((Pair) bValue).getFirst();
        // Arguments are swapped to reverse the natural ascending order.
        return ComparisonsKt.compareValues(second, first);
    }
}
