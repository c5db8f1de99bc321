/*
 * Logger that holds a name over a LoggerConfig; ROOT is built once at class load with Verbose
 * level and one AndroidLogPrinter as its handler.
 */
package app.logging;

import app.support.PlayerBase;

import java.util.List;

import app.poetry.ui3.CollectionsKt;

public class NamedLogger extends PlayerBase {
    public final String name;
    public static final RootLogger ROOT;

    static {
        // Root output therefore goes to logcat, or to its console fallback.
        List handlers = CollectionsKt.singletonList(new AndroidLogPrinter());
        LoggerConfig loggerConfig = new LoggerConfig();
        loggerConfig.level = LogConfig.DEFAULT_LEVEL;
        loggerConfig.handlers = handlers;
        ROOT = new RootLogger(loggerConfig, "");
    }

    public NamedLogger(LoggerConfig loggerConfig, String str) {
        super(loggerConfig);
        this.name = str;
    }

    public String getName() {
        return this.name;
    }
}
