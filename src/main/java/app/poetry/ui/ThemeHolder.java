package app.poetry.ui;

/**
 * Holds one shared z0.a_2, built once at class load around RetryButtonContent.retryButtonMain.
 */
public abstract class ThemeHolder {
    public static final z0.a_2 lightTheme = new z0.a_2(false, 2051319576, RetryButtonContent.retryButtonMain);
}
