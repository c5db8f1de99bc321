/*
 * Calls one of two composables with two captured strings and a z0.a_2 value: mode 0 calls
 * AiSettingsKt.settingsItemRow, any other mode PoemLabelKt.PoemLabel.
 */
package app.ui3;

import poems.PoemLabelKt;

public final class TextLambda implements me.n_2 {
    public final int mode;
    public final String first;
    public final String second;
    public final z0.a_2 state;

    /**
     * The changed argument is not stored; both branches pass the fixed mask X(439).
     */
    public TextLambda(String first, String second, z0.a_2 state, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int mode = this.mode;
        r0.o_2 composer = (r0.o_2) arg0;
        switch (mode) {
            case 0: {
                AiSettingsKt.settingsItemRow(this.first, this.second, this.state, composer, r0.d_2.X(439));
                break;
            }
            default: {
                PoemLabelKt.PoemLabel(this.first, this.second, this.state, composer, r0.d_2.X(439));
                break;
            }
        }
        return xd.a0_2.a;
    }
}
