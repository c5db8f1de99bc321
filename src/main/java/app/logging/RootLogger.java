/*
 * Top logger whose getName returns the empty string, whatever name it was given.
 */
package app.logging;

public final class RootLogger extends NamedLogger
{
    public RootLogger(LoggerConfig loggerConfig, String str) {
        super(loggerConfig, str);
    }

    @Override
    public String getName() {
        return "";
    }
}
