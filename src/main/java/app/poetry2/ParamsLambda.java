/*
 * Captures an icon, tint and size for SearchComponents.showIconBadge and replays them with a
 * composer.
 */
package app.poetry2;

public final class ParamsLambda implements me.n_2 {
    public final q1.f_2 icon;
    public final long tint;
    public final float size;
    public final int changedBits;

    public ParamsLambda(q1.f_2 icon, long tint, float size, int changedBits) {
        this.icon = icon;
        this.tint = tint;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        r0.o_2 composer = (r0.o_2) p1;

        ((Integer) p2).intValue();
        // The stored bits are ORed with 1 first, so changedBits 6 becomes 7, and 7 stays 7.
        int i = r0.d_2.X(this.changedBits | 1);

        SearchComponents.showIconBadge(this.icon, this.tint, this.size, composer, i);
        return xd.a0_2.a;
    }
}
