/*
 * Three descending comparators in one class. Kind 0 orders Poet values by poem count, kind 1
 * orders Map entries by Comparable values, and any other kind orders entries by Integer values.
 */
package app.poetry2;

import app.poetry.model.Poet;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    // Descending by poem count.
    private int compare$0(Poet a, Poet b) {
        int i = a.getPoemsCount();
        int i2 = b.getPoemsCount();
        // Poet counts 5 and 3 give compareValues(3, 5) < 0, so the poet with 5 comes first.
        return ComparisonsKt.compareValues(i2, i);
    }

    private int compare$1(Map.Entry a, Map.Entry b) {
        Comparable comparable1 = (Comparable) a.getValue();
        Comparable comparable2 = (Comparable) b.getValue();
        // The arguments are swapped to reverse the order. Because compareValues ranks null below
        // any value, entries with a null value land last.
        return ComparisonsKt.compareValues(comparable2, comparable1);
    }

    private int compare$2(Map.Entry a, Map.Entry b) {
        Integer value1 = (Integer) a.getValue();
        Integer value2 = (Integer) b.getValue();
        return ComparisonsKt.compareValues(value2, value1);
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return compare$0((Poet) a, (Poet) b);
            case 1:
                return compare$1((Map.Entry) a, (Map.Entry) b);
            default:
                return compare$2((Map.Entry) a, (Map.Entry) b);
        }
    }
}
