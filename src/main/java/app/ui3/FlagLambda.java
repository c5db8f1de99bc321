/*
 * Captures three booleans and, when invoked with a composer, passes them to
 * AiSettingsKt.headerCard with the fixed mask X(1); the constructor's changed value is discarded.
 */
package app.ui3;

public final class FlagLambda implements me.n_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FlagLambda(int changed, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        r0.o_2 composer = (r0.o_2) arg0;
        AiSettingsKt.headerCard(this.firstFlag, this.secondFlag, this.thirdFlag, composer, r0.d_2.X(1));
        return xd.a0_2.a;
    }
}
