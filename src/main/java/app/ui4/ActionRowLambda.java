/*
 * Renders one row from a stored title, subtitle, enabled flag and click callback when invoked with
 * a Composer. The mode fixed at construction picks the composable: ComposeHelpers.ActionRow for 0
 * and PoetryUtils.InfoRow for any other value.
 */
package app.ui4;

import app.components.ComposeHelpers;

import app.poetry.ui3.PoetryUtils;

import r0.Composer;
import r0.d_2;

import me.Function0;
import me.Function2;

import xd.Unit;

public final class ActionRowLambda implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * mode is the last argument and is the only value that decides the branch; the four row values
     * are passed through unchanged.
     */
    public ActionRowLambda(String title, String subtitle, boolean enabled, Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object changedValue) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // Only 0 selects ActionRow, so 1, 5 or a negative mode all reach InfoRow.
        switch (mode) {
            case 0:
                String str = this.title;
                String str2 = this.subtitle;
                boolean z = this.enabled;
                Function0 callback = this.onClick;
                // Both branches pass the same four fields and d_2.X(1), so the two rows differ
                // only in the composable called.
                int updateChangedFlags = d_2.X(1);
                ComposeHelpers.ActionRow(str, str2, z, callback, composer, updateChangedFlags);
                break;
            default:
                String str3 = this.title;
                String str4 = this.subtitle;
                boolean z2 = this.enabled;
                Function0 callback2 = this.onClick;
                int updateChangedFlags2 = d_2.X(1);
                PoetryUtils.InfoRow(str3, str4, z2, callback2, composer, updateChangedFlags2);
                break;
        }
        // The call renders its content and has no result of its own, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
