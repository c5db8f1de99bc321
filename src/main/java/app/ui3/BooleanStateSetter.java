/*
 * A Function1 that takes a Boolean and hands it to a PrefBackedBooleanState, whose setValue
 * updates the wrapped Compose state and then stores the value in shared preferences; it returns
 * Unit.
 */
package app.ui3;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    /**
     * This is set from the constructor's second argument, but all five branches of invoke do the
     * same work, so its value does not change the effect.
     */
    public final int variant;
    public final PrefBackedBooleanState state;

    public BooleanStateSetter(PrefBackedBooleanState prefBackedBooleanState, int i) {
        this.variant = i;
        this.state = prefBackedBooleanState;
    }

    @Override // me.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast and unboxing throw on a null or non-Boolean argument before the state
                // is touched.
                boolean value = ((Boolean) obj).booleanValue();
                List<Integer> list = AiSettingsKt.digestHours;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 1:
                boolean value2 = ((Boolean) obj).booleanValue();
                List<Integer> list2 = AiSettingsKt.digestHours;
                this.state.setValue(value2);
                return Unit.INSTANCE;
            case 2:
                boolean value3 = ((Boolean) obj).booleanValue();
                List<Integer> list3 = AiSettingsKt.digestHours;
                this.state.setValue(value3);
                return Unit.INSTANCE;
            case 3:
                boolean value4 = ((Boolean) obj).booleanValue();
                List<Integer> list4 = AiSettingsKt.digestHours;
                this.state.setValue(value4);
                return Unit.INSTANCE;
            default:
                boolean value5 = ((Boolean) obj).booleanValue();
                List<Integer> list5 = AiSettingsKt.digestHours;
                this.state.setValue(value5);
                return Unit.INSTANCE;
        }
    }
}
