/*
 * Parcelable holder for a label and a count; the constructor turns a null label into the empty
 * string, so writeToParcel never writes null for it.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelParcelable extends ub.a_2 {
    public static final Parcelable.Creator<LabelParcelable> CREATOR = new a6.a_2(1);
    public final String label;
    public final int count;

    public LabelParcelable(String str, int i) {
        this.label = str == null ? "" : str;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = l0.h_2.Z(parcel, 20293);
        l0.h_2.U(parcel, 1, this.label);
        l0.h_2.b0(parcel, 2, 4);
        parcel.writeInt(this.count);
        // The position returned by the first call in writeToParcel is passed back here, so the two
        // calls must stay paired around the field writes.
        l0.h_2.a0(parcel, start);
    }
}
