/*
 * Value type that pairs a label with an ArrayList of items. Equality, hashing and text are all
 * derived from both fields.
 */
package app.ui4;

import java.util.ArrayList;

public final class MonthGroup {
    public final String label;
    public final ArrayList items;

    public MonthGroup(String label, ArrayList items) {
        this.label = label;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MonthGroup) {
            MonthGroup group = (MonthGroup) obj;
            // Equality calls String.equals and ArrayList.equals on this object's fields, so a null
            // label or null items throws NullPointerException.
            return this.label.equals(group.label) && this.items.equals(group.items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the label hash plus the items hash; label hash 2 and items hash 3
        // give 65.
        return this.items.hashCode() + (this.label.hashCode() * 31);
    }

    public String toString() {
        return "MonthGroup(label=" + this.label + ", items=" + this.items + ")";
    }
}
