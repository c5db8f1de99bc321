/*
 * Holds two untyped values and flags, and as a two-argument composable calls one of six targets by
 * kind, casting first and second to the types that target needs. Kinds 0 to 4 pass d_2.X(flags |
 * 1). The fallback renders RecordViews.RecordRow with flags as a separate argument and d_2.X(1).
 * Callers must pair each kind with values of matching types, or the casts fail when invoke runs.
 */
package app.poem.ui;

import app.buttons.Buttons;
import app.login.LoginScreenKt;
import app.poetry.model.PoemEntry;
import app.poetry.model.PoemRecord;
import app.records.RecordViews;
import me.a_2;
import me.k_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaG implements n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * General form; callers supply values typed for the chosen kind, so kind 3, for example, needs
     * a String and a k_2.
     */
    public DispatchLambdaG(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind to 5, which reaches the default branch, for a PoemRecord row; changed is not
     * kept.
     */
    public DispatchLambdaG(int flags, PoemRecord first, k_2 second, int changed) {
        this.kind = 5;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                // DefaultSnapshot resolves from this same package, so no import is needed.
                DefaultSnapshot snapshot = (DefaultSnapshot) first;
                k_2 callback = (k_2) second;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                PoemScreenKt.SnapshotPanel(snapshot, callback, composer, d_2.X(flags | 1));
                break;
            }
            case 1: {
                a_2 action = (a_2) this.first;
                d1.q_2 modifier = (d1.q_2) this.second;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                Buttons.ActionButton(action, modifier, composer, d_2.X(flags | 1));
                break;
            }
            case 2: {
                q1.f_2 icon = (q1.f_2) this.first;
                String label = (String) this.second;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                // With flags 2 this passes d_2.X(3); with flags 3 the value stays 3.
                l0.g_2.a(icon, label, composer, d_2.X(flags | 1));
                break;
            }
            case 3: {
                String text = (String) this.first;
                k_2 callback = (k_2) this.second;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                LoginScreenKt.InputField(text, callback, composer, d_2.X(flags | 1));
                break;
            }
            case 4: {
                PoemEntry entry = (PoemEntry) this.first;
                k_2 callback = (k_2) this.second;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                l0.d_2.e(entry, callback, composer, d_2.X(flags | 1));
                break;
            }
            // Kind 5, and any value outside 0 to 4, lands here, so first must be a PoemRecord.
            default: {
                PoemRecord record = (PoemRecord) this.first;
                k_2 callback = (k_2) this.second;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                RecordViews.RecordRow(flags, record, callback, composer, d_2.X(1));
                break;
            }
        }
        return a0_2.a;
    }
}
