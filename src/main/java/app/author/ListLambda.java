/*
 * Draws a list of items with a selection callback, as a two-argument callable over a composer. The
 * kind given at construction picks which list-drawing function receives the items and onSelect.
 * The kinds 0, 1, 2 and 5 go to named PoetScreens or SearchComponents functions, and the rest go
 * to l0 functions. Every branch passes the value of r0.d_2.X(1), so the constructor's flags
 * argument never reaches any drawing call. The result is always Unit.a.
 */
package app.author;

import app.poetry.ui.PoetScreens;
import app.poetry2.SearchComponents;
import java.util.List;
import me.Function1;
import me.Function2;
import r0.o_2;
import xd.Unit;

public final class ListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onSelect;

    /**
     * Kinds 0 to 7 each have their own branch, and any other value, negative ones included, uses
     * the default branch.
     */
    public ListLambda(List list, Function1 onSelect, int flags, int kind) {
        this.kind = kind;
        this.items = list;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        // The cast happens before the switch, so a composerObject that is not an o_2 throws
        // ClassCastException whatever the kind.
        o_2 composer = (o_2) composerObject;
        switch (kind) {
            case 0:
                {
                    int updatedFlags = r0.d_2.X(1);
                    // items and onSelect are passed through as stored, so a null list reaches
                    // PoetList unchecked.
                    PoetScreens.PoetList(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 1:
                {
                    int updatedFlags = r0.d_2.X(1);
                    PoetScreens.PoetRow(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 2:
                {
                    int updatedFlags = r0.d_2.X(1);
                    PoetScreens.PoetRow(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 3:
                {
                    int updatedFlags = r0.d_2.X(1);
                    l0.b_2.k(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 4:
                {
                    int updatedFlags = r0.d_2.X(1);
                    l0.c_2.p(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 5:
                {
                    int updatedFlags = r0.d_2.X(1);
                    SearchComponents.ResultList(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 6:
                {
                    int updatedFlags = r0.d_2.X(1);
                    l0.h_2.p(items, onSelect, composer, updatedFlags);
                    break;
                }
            case 7:
                {
                    int updatedFlags = r0.d_2.X(1);
                    l0.i_2.i(items, onSelect, composer, updatedFlags);
                    break;
                }
            // Reached for kind 8 and for any value outside 0 to 7.
            default:
                {
                    int updatedFlags = r0.d_2.X(1);
                    l0.d_2.m(items, onSelect, composer, updatedFlags);
                    break;
                }
        }
        return Unit.a;
    }
}
