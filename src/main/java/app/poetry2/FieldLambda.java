/*
 * Captures the five arguments of SearchComponents.showTagItem and passes them through unchanged
 * each time it is invoked with a composer.
 */
package app.poetry2;

public final class FieldLambda implements me.n_2 {
    public final q1.f_2 modifier;
    public final String text;
    public final long id;
    public final me.a_2 onClick;

    public final d1.q_2 rowModifier;

    public FieldLambda(q1.f_2 modifier2, String text, long id, me.a_2 onClick, d1.q_2 rowModifier, int unusedFlag) {
        this.modifier = modifier2;
        this.text = text;
        this.id = id;
        this.onClick = onClick;
        this.rowModifier = rowModifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        // The flag argument is the fixed 433, whatever int the caller passes as p2.
        int changedFlags = r0.d_2.X(433);
        SearchComponents.showTagItem(this.modifier, this.text, this.id, this.onClick, this.rowModifier, composer, changedFlags);
        return xd.a0_2.a;
    }
}
