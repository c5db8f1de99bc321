/*
 * Holds the level that the root logger's configuration starts with: Verbose.
 */
package app.logging;

public abstract class LogConfig {
    public static final LogLevel DEFAULT_LEVEL = LogLevel.Verbose;

}
