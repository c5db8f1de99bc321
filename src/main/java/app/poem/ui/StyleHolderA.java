/*
 * Holds one shared z0.a_2 built with false, a fixed int and the ComposableContent.poemLayout
 * lambda.
 */
package app.poem.ui;

public abstract class StyleHolderA {
    public static final z0.a_2 styleA = new z0.a_2(
        false,
        755290193,
        ComposableContent.poemLayout
    );
}
