package app.ui3;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 with three behaviours chosen by constructor: 0 selects an hour and clears a state, 1
 * builds serial descriptors, and 2 passes a list element on. Variants 0 and 1 stand in
 * DescriptorBuilder.rest.java.
 */
public final class DescriptorBuilder implements Function0<Unit> {
    public final int variant;
    public final int number;
    public final Object primary;
    public final Object secondary;

    @Override // Function0
    public final Unit invoke() {
        switch (this.variant) {
            default:
                ((Function1) this.primary).invoke(((List) this.secondary).get(this.number));
                return Unit.INSTANCE;
        }
    }

    public DescriptorBuilder(int number, List secondary, Function1 primary) {
        this.variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }
}
