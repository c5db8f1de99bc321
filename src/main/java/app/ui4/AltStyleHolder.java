/*
 * Keeps one static a_2, built once when the class loads, around LazyItemLambda.INSTANCE.
 */
package app.ui4;

import z0.a_2;

public abstract class AltStyleHolder {
    public static final a_2 ALT_STYLE = new a_2(false, 876726103, LazyItemLambda.INSTANCE);
}
