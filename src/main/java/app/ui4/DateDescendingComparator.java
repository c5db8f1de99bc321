package app.ui4;

import java.time.LocalDate;
import java.util.Comparator;

import oe.a_2;

import xd.k_2;

/**
 * Orders k_2 pairs by their LocalDate in descending order, so the newest date comes first.
 */
public final class DateDescendingComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object aValue, Object bValue) {
        LocalDate first = (LocalDate) ((k_2) aValue).g;
        LocalDate second = (LocalDate) ((k_2) bValue).g;
        // Arguments are swapped to reverse the natural ascending order.
        return a_2.o(second, first);
    }
}
