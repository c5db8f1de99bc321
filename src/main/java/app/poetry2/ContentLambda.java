/*
 * Captures arguments for one of two SearchComponents rows and replays them when invoked with a
 * composer. Kind 0, from the five-argument constructor, calls showCountRow with a String. Kind 1,
 * from the Poet constructor, calls showAvatarItem.
 */
package app.poetry2;

import app.poetry.model.Poet;

public final class ContentLambda implements me.n_2 {
    public final int kind;
    public final Object value;

    /**
     * Plain data for kind 0. For kind 1 it holds the changed bits given to the constructor, which
     * feed the flag value.
     */
    public final int count;
    public final long id;
    public final me.a_2 onClick;


    public ContentLambda(String arg, int count, long id, me.a_2 onClick, int unusedFlag) {
        this.kind = 0;
        this.value = arg;
        this.count = count;
        this.id = id;
        this.onClick = onClick;
    }

    private Object invoke$1(Object p1, Object p2) {
        Poet poet = (Poet) this.value;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).intValue();
        // For example, a stored changed of 6 gives 6 | 1 = 7 as the argument to r0.d_2.X.
        int changedFlags = r0.d_2.X(this.count | 1);
        SearchComponents.showAvatarItem(poet, this.id, this.onClick, composer, changedFlags);
        return xd.a0_2.a;
    }

    private Object invoke$0(Object p1, Object p2) {
        String str = (String) this.value;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        // Kind 0 always passes 1 here, because its count is row data, not flags.
        int changedFlags = r0.d_2.X(1);
        SearchComponents.showCountRow(str, this.count, this.id, this.onClick, composer, changedFlags);
        return xd.a0_2.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return invoke$0(p1, p2);
            default:
                return invoke$1(p1, p2);
        }
    }


    public ContentLambda(Poet poet, long id, me.a_2 onClick, int changed) {
        this.kind = 1;
        this.value = poet;
        this.id = id;
        this.onClick = onClick;
        this.count = changed;
    }


}
