/*
 * A zero-argument action over two MutableState cells that hold Booleans. Kinds 0 and 1 flip value
 * and then set state to false. Kind 2 and every other kind set value to false and state to true.
 * value must already hold a Boolean before a flip, because its content is cast and unboxed.
 */
package app.poem;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState value;
    public final MutableState state;

    /**
     * The first state is the one flipped or cleared; the second is the one forced to false or
     * true.
     */
    public ToggleStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.value = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, if value is true it becomes false, and if it is false it becomes
                // true; in both cases state ends false.
                this.value.setValue(Boolean.valueOf(!((Boolean) this.value.getValue()).booleanValue()));
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.value.setValue(Boolean.valueOf(!((Boolean) this.value.getValue()).booleanValue()));
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // The reverse of the flip branches: value always ends false and state always ends
                // true, whatever they held before.
                this.value.setValue(Boolean.FALSE);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.value.setValue(Boolean.FALSE);
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
