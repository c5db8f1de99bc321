// Out of the build: variants 0 (an hour chosen, a state cleared) and 1 (serial descriptors) of
// DescriptorBuilder, moved here from DescriptorBuilder.java, which holds variant 2 (a list element
// handed on, the 今日精选 deck's pages). No built job reaches them, and they need the missing
// nj.UiHelpers, gi.k_2, app.subtitle.z_2 and app.subtitle.d1_2.
package app.ui3;

import gi.k_2;
import app.subtitle.d1_2;
import app.subtitle.z_2;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import me.Function0;
import me.Function1;
import nj.UiHelpers;
import r0.MutableState;
import xd.Unit;

final class DescriptorBuilderVariants implements Function0 {
    public final int variant;
    public final int number;
    public final Object primary;
    public final Object secondary;

    public DescriptorBuilderVariants(int number, String primary, z_2 secondary) {
        this.variant = 1;
        this.number = number;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // me.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.primary).invoke(Integer.valueOf(this.number));
                List<Integer> list = AiSettingsKt.digestHours;
                ((MutableState) this.secondary).setValue(false);
                break;
            case 1:
                String serialName = (String) this.primary;
                d1_2 descriptorSource = (z_2) this.secondary;
                int i = this.number;
                // The array holds number entries, and each is named serialName plus a dot plus the
                // entry at the same index in e; e must have at least number entries or the loop
                // throws.
                SerialDescriptor[] descriptors = new SerialDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    descriptors[i2] = UiHelpers.buildDescriptor(serialName + "." + descriptorSource.e[i2], k_2.o, new SerialDescriptor[0]);
                }
                // This branch returns the array, not Unit.
                return descriptors;
        }
        return Unit.INSTANCE;
    }

    public DescriptorBuilderVariants(int number, Function1 primary, MutableState secondary) {
        this.variant = 0;
        this.primary = primary;
        this.number = number;
        this.secondary = secondary;
    }
}
