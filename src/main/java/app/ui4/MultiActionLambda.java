/*
 * Renders a label, an enabled flag and a click callback through one of three composables chosen by
 * mode: FeedbackScreens.SelectableOption for 0, PoetryUi.FilterChip for 1 and
 * PoetryUtils.SectionTitle for any other value.
 */
package app.ui4;

import app.poetry.ui3.PoetryUi;
import app.poetry.ui3.PoetryUtils;

import r0.Composer;
import r0.d_2;

import me.Function0;
import me.Function2;

import xd.Unit;

public final class MultiActionLambda implements Function2 {
    public final int mode;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The order differs from the other row classes: changed comes first, mode second, and the
     * callback comes before enabled.
     */
    public MultiActionLambda(int changed, int mode, String label, Function0 onClick, boolean enabled) {
        this.mode = mode;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object changedValue) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // Every branch passes the same three fields and d_2.X(1); mode 2 and any other value,
        // including negatives, reach SectionTitle.
        switch (mode) {
            case 0:
                String str = this.label;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                FeedbackScreens.SelectableOption(str, enabled, onClick, composer, d_2.X(1));
                break;
            case 1:
                String str2 = this.label;
                boolean enabled2 = this.enabled;
                Function0 clickAction = this.onClick;
                PoetryUi.FilterChip(str2, enabled2, clickAction, composer, d_2.X(1));
                break;
            default:
                String str3 = this.label;
                boolean enabled3 = this.enabled;
                Function0 callback = this.onClick;
                PoetryUtils.SectionTitle(str3, enabled3, callback, composer, d_2.X(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
