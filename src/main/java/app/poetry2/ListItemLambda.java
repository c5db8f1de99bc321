/*
 * Captures arguments for one of three list composables and replays them with a composer. Kind 0
 * calls CollectionList.ItemList, kind 1 calls PoemUtils.AuthorList, and any other kind calls
 * SearchComponents.showSearchItem. The kind decides how the loosely typed items and onClick fields
 * are cast, so they must match it.
 */
package app.poetry2;

import app.poetry.ui3.CollectionList;
import app.poetry.ui3.PoemUtils;
import java.util.List;

public final class ListItemLambda implements me.n_2 {
    public final int kind;
    /**
     * This is a List for kinds 0 and 1 and a String for the rest; a mismatch throws
     * ClassCastException when invoked.
     */
    public final Object items;

    public final long count;
    /**
     * Cast to me.k_2 for kinds 0 and 1, and to me.a_2 otherwise.
     */
    public final xd.e_2 onClick;


    public ListItemLambda(Object items, long count, xd.e_2 onClick, int unusedFlag, int kind) {
        this.kind = kind;
        this.items = items;
        this.count = count;
        this.onClick = onClick;
    }

    private Object invoke$0(Object p1, Object p2) {
        List list = (List) this.items;
        me.k_2 contentBuilder = (me.k_2) this.onClick;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        // Every kind passes the fixed 1 through r0.d_2.X, independent of p2.
        int changedFlags = r0.d_2.X(1);
        CollectionList.ItemList(list, this.count, contentBuilder, composer, changedFlags);
        return xd.a0_2.a;
    }

    private Object invoke$1(Object p1, Object p2) {
        List list = (List) this.items;
        me.k_2 contentBuilder = (me.k_2) this.onClick;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        int changedFlags = r0.d_2.X(1);
        PoemUtils.AuthorList(list, this.count, contentBuilder, composer, changedFlags);
        return xd.a0_2.a;
    }

    private Object invoke$2(Object p1, Object p2) {
        String str = (String) this.items;
        me.a_2 callback = (me.a_2) this.onClick;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        int changedFlags = r0.d_2.X(1);
        SearchComponents.showSearchItem(str, this.count, callback, composer, changedFlags);
        return xd.a0_2.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return invoke$0(p1, p2);
            case 1:
                return invoke$1(p1, p2);
            default:
                return invoke$2(p1, p2);
        }
    }
}
