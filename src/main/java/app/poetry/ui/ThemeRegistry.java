package app.poetry.ui;

/**
 * Holds two shared z0.a_2 values created at class load, one wrapping TitleContent.instance and one
 * wrapping RetryButtonContent.retryButtonAlt.
 */
public abstract class ThemeRegistry {
    public static final z0.a_2 altTheme;
    /**
     * Static field initialisers and the static block run in source order, so defaultTheme is built
     * before altTheme.
     */
    public static final z0.a_2 defaultTheme = new z0.a_2(false, -1088854669, TitleContent.instance);

    static {
        RetryButtonContent retryButtonContent = RetryButtonContent.retryButtonAlt;
        altTheme = new z0.a_2(false, 1418763286, retryButtonContent);
    }
}
