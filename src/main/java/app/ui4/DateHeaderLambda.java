/*
 * Keeps its fourteen constructor arguments and replays them as one
 * UiComponents.ReportDetailContent call when invoked with a Composer.
 */
package app.ui4;

import java.util.List;

import app.compose.UiComponents;

import me.Function1;
import me.Function2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class DateHeaderLambda implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * count is a boxed Integer and can be null, unlike the primitive fields.
     */
    public final Integer count;
    public final boolean enabled;
    public final List tags;
    public final float alpha;
    public final boolean selected;
    public final Function1 onClick;
    public final List leading;
    public final List trailing;
    public final long timestamp;
    public final long duration;
    public final int changed;
    public final int changedAlt;

    /**
     * Parameters map by position: list is leading, list2 is trailing, z is selected, z2 is
     * enabled, num is count, j is timestamp, list3 is tags, j2 is duration, the Function1 is
     * onClick and f is alpha.
     */
    public DateHeaderLambda(String str, String str2, List list, List list2, boolean z, boolean z2, Integer num, long j, List list3, long j2, Function1 contentBuilder, float f, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.leading = list;
        this.trailing = list2;
        this.selected = z;
        this.enabled = z2;
        this.count = num;
        this.timestamp = j;
        this.tags = list3;
        this.duration = j2;
        this.onClick = contentBuilder;
        this.alpha = f;
        this.changed = i;
        this.changedAlt = i2;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // changed is ORed with 1 before d_2.X, so 0 becomes 1; changedAlt goes through d_2.X
        // unchanged.
        UiComponents.ReportDetailContent(this.title, this.subtitle, this.leading, this.trailing, this.selected, this.enabled, this.count, this.timestamp, this.tags, this.duration, this.onClick, this.alpha, composer, d_2.X(this.changed | 1), d_2.X(this.changedAlt));
        return Unit.INSTANCE;
    }
}
