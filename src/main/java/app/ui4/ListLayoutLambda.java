/*
 * Keeps the arguments for UiComponents.ReportCard and replays them when invoked with a Composer.
 */
package app.ui4;

import java.util.List;

import app.poetry.model.Poem;
import app.poetry.model.WishScenery;

import d1.q_2;

import me.Function0;
import me.Function1;
import me.Function2;

import r0.Composer;
import r0.d_2;

import app.compose.UiComponents;

import xd.Unit;

public final class ListLayoutLambda implements Function2 {
    /**
     * Holds the constructor's last int, i2.
     */
    public final int changed;
    public final List items;
    public final WishScenery state;
    public final Poem style;
    public final boolean enabled;
    public final long minWidth;
    public final long maxWidth;
    public final boolean selected;
    public final String title;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final q_2 padding;
    public final float weight;
    public final boolean expanded;
    public final boolean visible;

    /**
     * Parameters map by position: wishScenery is state, poem is style, j is minWidth, j2 is
     * maxWidth, list is items, z2 is selected, the Function1 is onLongClick, modifier2 is padding,
     * f is weight, z3 is expanded and z4 is visible.
     */
    public ListLayoutLambda(WishScenery wishScenery, Poem poem, boolean z, long j, long j2, List list, boolean z2, String str, Function0 callback, Function1 contentBuilder, q_2 modifier2, float f, boolean z3, boolean z4, int i, int i2) {
        this.state = wishScenery;
        this.style = poem;
        this.enabled = z;
        this.minWidth = j;
        this.maxWidth = j2;
        this.items = list;
        this.selected = z2;
        this.title = str;
        this.onClick = callback;
        this.onLongClick = contentBuilder;
        this.padding = modifier2;
        this.weight = f;
        this.expanded = z3;
        this.visible = z4;
        this.changed = i2;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // The first flag word is the fixed value 905969665 and the second is the stored i2; each
        // goes through d_2.X.
        UiComponents.ReportCard(this.state, this.style, this.enabled, this.minWidth, this.maxWidth, this.items, this.selected, this.title, this.onClick, this.onLongClick, this.padding, this.weight, this.expanded, this.visible, composer, d_2.X(905969665), d_2.X(this.changed));
        return Unit.INSTANCE;
    }
}
