/*
 * Shows the stored items through SearchComponents.showPairedRows, giving it a row body that
 * z0.f_2.c builds around a SectionRenderer made from the stored delay and content. When the low
 * two flag bits equal 2 and composer.B() is true, only composer.O() runs and the list is not
 * shown.
 */
package app.poetry2;

import java.util.List;

public final class PoemListContent implements me.n_2 {
    public final List items;
    public final long delayMillis;
    public final me.n_2 content;

    public PoemListContent(List items, long delayMillis, me.n_2 content) {
        this.items = items;
        this.delayMillis = delayMillis;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.o_2 composer = (r0.o_2) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            z0.a_2 pairedRows = z0.f_2.c(-1387352904, new SectionRenderer(this.delayMillis, this.content), composer);
            List<Object> items = this.items;
            SearchComponents.showPairedRows(items, null, pairedRows, composer, 384);
        }
        return xd.a0_2.a;
    }
}
