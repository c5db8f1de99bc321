/*
 * Holds one shared z0.a_2 built with false, a fixed int and the ComposableContent.switchLayout
 * lambda.
 */
package app.poem.ui;

public abstract class StyleHolderC {
    public static final z0.a_2 styleD = new z0.a_2(false, -454665009, ComposableContent.switchLayout);
}
