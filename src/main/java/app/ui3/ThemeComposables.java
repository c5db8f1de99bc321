/*
 * Holds one static a_2, built at class load from DialogSlotContent.THEME.
 */
package app.ui3;

import z0.a_2;

public abstract class ThemeComposables {
    public static final a_2 themeLambda = new a_2(false, -525111133, DialogSlotContent.THEME);
}
