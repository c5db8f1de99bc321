/*
 * Holds five List references in final fields, each set once by the constructor.
 */
package k8;

import java.util.List;

public final class b_2 {
    public final List a;
    public final List b;
    public final List c;
    public final List d;
    public final List e;

    public b_2(List a, List b1, List c, List d, List e) {
        this.a = a;
        // The second list is passed as b1 and stored in field b.
        b = b1;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
