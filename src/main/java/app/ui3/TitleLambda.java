/*
 * Draws a section header whose title, click callback and t_2 icon are fixed by the constructor.
 * All three kind branches make the same SectionHeader call, so the output is the same for any
 * kind. In each branch, composer.O() runs instead when the low two bits of changed equal 2 and
 * composer.B() returns true.
 */
package app.ui3;

import app.poetry.ui3.PoetryUiUtils;
import app.subtitle.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.a_2;
import r0.o_2;

public final class TitleLambda implements Function2 {
    public final int kind;
    public final String title;

    public final a_2 onClick;

    /**
     * The kind is stored as given; values other than 0 and 1 fall to the default branch.
     */
    public TitleLambda(String title, a_2 onClick, t_2 icon, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.icon = icon;
    }

    public final t_2 icon;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        t_2 icon = this.icon;
        a_2 onClick = this.onClick;
        String title = this.title;
        o_2 composer = (o_2) composerArg;
        switch (kind) {
            case 0:
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // Only title, onClick and icon come from this object; the other arguments are
                    // null, 0L or fixed integers.
                    PoetryUiUtils.SectionHeader(title, null, null, onClick, null, null, icon, 0L, 0L, 0L, 0L, composer, 0, 0, 1974);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    PoetryUiUtils.SectionHeader(title, null, null, onClick, null, null, icon, 0L, 0L, 0L, 0L, composer, 0, 0, 1974);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    PoetryUiUtils.SectionHeader(title, null, null, onClick, null, null, icon, 0L, 0L, 0L, 0L, composer, 0, 0, 1974);
                }
                return Unit.INSTANCE;
        }
    }
}
