/*
 * Memoizes a delegate supplier: the first get runs it once under a lock and caches the result,
 * null included, and later calls return the cache.
 */
package lc;

import java.io.Serializable;

public final class i_2 implements h_2, Serializable {
    public final transient Object g;
    public final h_2 w;
    public transient volatile boolean x;
    public transient Object y;

    public i_2(h_2 delegate) {
        Object obj = new Object();
        this.g = obj;
        this.w = delegate;
    }

    @Override // lc.h_2
    public final Object get() {
        if (!this.x) {
            synchronized (this.g) {
                // Double-checked: y is written before the volatile flag x, so a thread that sees x
                // true also sees y.
                if (!this.x) {
                    Object obj = this.w.get();
                    this.y = obj;
                    this.x = true;
                    return obj;
                }
            }
        }
        return this.y;
    }

    @Override
    public final String toString() {
        Object valueTemp;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.x) {
            valueTemp = "<supplier that returned " + this.y + ">";
        } else {
            valueTemp = this.w;
        }
        sb.append(valueTemp);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The lock and cache are transient, so a deserialized copy would have no lock; a fresh
     * instance around the same delegate computes again instead.
     */
    private Object readResolve() {
        return new i_2(this.w);
    }
}
