/*
 * Calls one of three row composables from captured arguments: index 0
 * SettingsScreensKt.SettingsItem, 1 InfoRowKt.InfoRow, any other value
 * CollectionRowKt.CollectionRow. The generic fields change meaning with index. items is a subtitle
 * String for 0 and 1 but a List for 2, and state is a click action for 0 and 1 but a d1.q_2
 * modifier for 2.
 */
package app.ui3;

import collections.CollectionInfo;
import collections.CollectionRowKt;

import details.InfoRowKt;

import java.util.List;

public final class ListLambda implements me.n_2 {
    public final int index;
    public final Object source;
    public final Object items;
    public final String title;
    public final long offset;
    public final Object state;
    public final int mode;

    /**
     * Index 2 constructor. mode is forwarded as X(mode | 1), so a mode of 4 becomes X(5).
     */
    public ListLambda(CollectionInfo source, List items, String title, long offset, d1.q_2 state, int mode) {
        index = 2;
        this.source = source;
        this.items = items;
        this.title = title;
        this.offset = offset;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // index selects which composable is re-invoked
        switch (index) {
            case 0: {
                q1.f_2 icon = (q1.f_2) this.source;
                String subtitle = (String) this.items;
                me.a_2 onClick = (me.a_2) this.state;
                r0.o_2 composer = (r0.o_2) arg0;
                // Kinds 0 and 1 unpack the same fields the same way; only the composable called
                // differs.
                SettingsScreensKt.SettingsItem(r0.d_2.X(mode | 1), offset, title, subtitle, onClick, icon, composer);
                break;
            }
            case 1: {
                q1.f_2 icon = (q1.f_2) this.source;
                String subtitle = (String) this.items;
                me.a_2 onClick = (me.a_2) this.state;
                r0.o_2 composer = (r0.o_2) arg0;
                InfoRowKt.InfoRow(r0.d_2.X(mode | 1), offset, title, subtitle, onClick, icon, composer);
                break;
            }
            default: {
                CollectionInfo collection = (CollectionInfo) this.source;
                List list = (List) this.items;
                d1.q_2 modifier = (d1.q_2) this.state;
                r0.o_2 composer = (r0.o_2) arg0;
                int changedFlags = r0.d_2.X(mode | 1);
                CollectionRowKt.CollectionRow(collection, list, title, offset, modifier, composer, changedFlags);
                break;
            }
        }
        return xd.a0_2.a;
    }

    /**
     * The index 0 and index 1 constructors take the same types in different orders, with the long
     * before or after the two strings. That order alone selects the kind, so moving the offset
     * argument at a call site switches between SettingsItem and InfoRow.
     */
    public ListLambda(q1.f_2 source, long offset, String title, String items, me.a_2 state, int mode) {
        index = 0;
        this.source = source;
        this.offset = offset;
        this.title = title;
        this.items = items;
        this.state = state;
        this.mode = mode;
    }

    public ListLambda(q1.f_2 source, String title, String items, long offset, me.a_2 state, int mode) {
        index = 1;
        this.source = source;
        this.title = title;
        this.items = items;
        this.offset = offset;
        this.state = state;
        this.mode = mode;
    }
}
