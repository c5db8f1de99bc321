/*
 * A Function2 that receives a Composer and an int and replays one of two composable calls with
 * captured arguments. Variant 0 calls AiSettingsKt.digestHourRow with number, flag and a
 * Function1, and variant 1 calls a LoginScreenKt function with flag and a Function0.
 */
package app.ui3;

import app.login.LoginScreenKt;
import me.Function0;
import me.Function1;
import me.Function2;
import r0.Composer;
import r0.d_2;
import xd.Function;
import xd.Unit;

public final class ComposeActionLambda implements Function2 {
    public final int variant;
    public final int number;
    public final boolean flag;
    public final Function action;

    /**
     * The variant is fixed by which constructor is used, and the trailing int here is not stored.
     */
    public ComposeActionLambda(int number, boolean flag, Function1 action, int i) {
        this.variant = 0;
        this.number = number;
        this.flag = flag;
        this.action = action;
    }

    public ComposeActionLambda(boolean flag, Function0 action, int number) {
        this.variant = 1;
        this.flag = flag;
        this.action = action;
        this.number = number;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AiSettingsKt.digestHourRow(this.number, this.flag, (Function1) this.action, composer, d_2.X(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Only this variant ORs number with 1 before d_2.X; variant 0 passes number as a
                // plain argument and uses d_2.X(1).
                LoginScreenKt.wechatLoginButton(this.flag, (Function0) this.action, composer2, d_2.X(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
