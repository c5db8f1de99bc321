/*
 * Holds the suspended state for g_2.a. It stores the resume value in A, sets the top bit of C and
 * calls g_2.a again with the stored g_2, null, 0 and this object.
 */
package k8;

import android.graphics.Bitmap;

import de.ContinuationImpl;

import v8.i_2;

public final class e_2 extends ContinuationImpl {
    public Object A;
    public int C;
    public g_2 g;
    public v8.a_2 w;
    public i_2 x;
    public c_2 y;
    public Bitmap z;
    public final g_2 B;

    public e_2(g_2 g_, ContinuationImpl c_) {
        super(c_);
        B = g_;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        A = o;
        // 0x80000000 equals Integer.MIN_VALUE, so only bit 31 of C changes.
        C |= 0x80000000;
        return g_2.a(B, null, 0, this);
    }
}
