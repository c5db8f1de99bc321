/*
 * Keeps one static a_2, built once when the class loads, around PlaceholderLambda.INSTANCE.
 */
package app.ui4;

import z0.a_2;

public abstract class DefaultStyleHolder {
    public static final a_2 DEFAULT_STYLE = new a_2(false, -1771468739, PlaceholderLambda.INSTANCE);
}
