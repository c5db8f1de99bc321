/*
 * Orders SearchInspirationSection values by a position map keyed on sectionId. Both kinds do the
 * same lookup, so kind does not affect the result.
 */
package app.poetry2;

import app.poetry4.SearchInspirationSection;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import java.util.Map;

public final class MapOrderComparator implements Comparator {
    public final int kind;
    public final Object order;

    public MapOrderComparator(int kind, Map order) {
        this.kind = kind;
        this.order = order;
    }

    private int compare$1(SearchInspirationSection section1, SearchInspirationSection section2) {
        Integer valueOfA = (Integer) ((Map) this.order).get(section1.sectionId);
        // A section missing from the map gets 99, so it goes after every mapped one with a smaller
        // position. With order {a=0, b=1}, sections c, b, a sort to a, b, c. Two unmapped sections
        // both get 99 and compare as equal.
        int positionA = valueOfA != null ? valueOfA.intValue() : 99;
        Integer valueOfB = (Integer) ((Map) this.order).get(section2.sectionId);
        int positionB = valueOfB != null ? valueOfB.intValue() : 99;
        return ComparisonsKt.compareValues(positionA, positionB);
    }

    private int compare$0(SearchInspirationSection section1, SearchInspirationSection section2) {
        Integer valueOfA = (Integer) ((Map) this.order).get(section1.sectionId);
        int positionA = valueOfA != null ? valueOfA.intValue() : 99;
        Integer valueOfB = (Integer) ((Map) this.order).get(section2.sectionId);
        int positionB = valueOfB != null ? valueOfB.intValue() : 99;
        return ComparisonsKt.compareValues(positionA, positionB);
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return compare$0((SearchInspirationSection) a, (SearchInspirationSection) b);
            default:
                return compare$1((SearchInspirationSection) a, (SearchInspirationSection) b);
        }
    }
}
