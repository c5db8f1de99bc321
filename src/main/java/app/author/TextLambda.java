/*
 * Draws a titled list with a selection callback, as a two-argument callable. Kind 0 sends the
 * title, items and onSelect to n1_2.p, and any other kind sends them to
 * PoetScreens.TitledPoetList. Both branches pass changedFlags ORed with 1 through r0.d_2.X.
 */
package app.author;

import app.poetry.ui.PoetScreens;
import com.google.crypto.tink.shaded.protobuf.n1_2;
import java.util.List;
import me.Function1;
import me.Function2;
import r0.o_2;
import xd.Unit;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String title;
    public final List items;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * kind is stored as given, so only 0 selects n1_2.p.
     */
    public TextLambda(String title, List list, Function1 onSelect, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.items = list;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        o_2 composer = (o_2) composerObject;
        switch (kind) {
            case 0:
                {
                    // For example, a changedFlags of 0 becomes 1 and 8 becomes 9 before the call
                    // to X.
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    n1_2.p(title, items, onSelect, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = r0.d_2.X(changedFlags | 1);
                    PoetScreens.TitledPoetList(title, items, onSelect, composer, updatedFlags);
                    break;
                }
        }
        return Unit.a;
    }
}
