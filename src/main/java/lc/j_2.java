/*
 * Memoizes a delegate supplier like i_2, but marks completion by replacing the delegate with the
 * shared y, so this object no longer refers to the delegate after the first get.
 */
package lc;

public final class j_2 implements h_2 {
    public static final h5.g_2 y = new h5.g_2(1);
    public final Object g;
    public volatile h_2 w;
    public Object x;

    public j_2(h_2 delegate) {
        Object obj = new Object();
        this.g = obj;
        this.w = delegate;
    }

    @Override // lc.h_2
    public final Object get() {
        if (this.w != y) {
            synchronized (this.g) {
                if (this.w != y) {
                    // If the delegate throws, w is left unchanged and the next get tries again; x
                    // is written before the volatile w, so readers that see y also see x.
                    Object obj = this.w.get();
                    this.x = obj;
                    this.w = y;
                    return obj;
                }
            }
        }
        return this.x;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object valueTemp;
        Object delegateTemp = this.w;
        if (delegateTemp == y) {
            valueTemp = "<supplier that returned " + this.x + ">";
        } else {
            valueTemp = delegateTemp;
        }
        sb.append(valueTemp);
        sb.append(")");
        return sb.toString();
    }
}
