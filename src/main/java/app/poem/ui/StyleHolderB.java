/*
 * Holds two shared z0.a_2 values, each built with false, a fixed int and one ComposableContent
 * lambda: searchLayout for styleB and authorLayout for styleC.
 */
package app.poem.ui;

public abstract class StyleHolderB {
    public static final z0.a_2 styleB = new z0.a_2(
        false,
        835283690,
        ComposableContent.searchLayout
    );
    public static final z0.a_2 styleC = new z0.a_2(
        false,
        324271531,
        ComposableContent.authorLayout
    );
}
