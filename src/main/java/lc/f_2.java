/*
 * Combines a list of predicates into one that holds only when every element's apply returns true;
 * equality, hashing and text all follow the list.
 */
package lc;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class f_2 implements e_2, Serializable {
    public final List g;

    public f_2(List list) {
        this.g = list;
    }

    @Override // lc.e_2
    public final boolean apply(Object obj) {
        // Stops at the first false; an empty list always yields true, and the stored list is read
        // on each call.
        for (int i = 0; i < this.g.size(); i++) {
            if (!((e_2) this.g.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof f_2) {
            return this.g.equals(((f_2) obj).g);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.g.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        // Renders elements comma-separated, so two members A and B give Predicates.and(A,B).
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object obj : this.g) {
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
