/*
 * Sink contract: write one record of level, message, tag and throwable.
 */
package app.logging;

public abstract class LogPrinter {
    public abstract void print(LogLevel level, String message, String tag, Throwable throwable);
}
