package app.db.sqlite;

import app.tasks.Helpers;

/**
 * Unchecked wrapper that keeps the original failure of a database callback as its cause.
 */
public final class WrappedDatabaseException extends RuntimeException {
    public final int callbackType;
    public final Throwable cause;

    /**
     * The callback type is kept next to the cause, so handlers can tell which database callback
     * failed.
     */
    public WrappedDatabaseException(int callbackType, Throwable cause) {
        super(cause);
        Helpers.throwParamNull(callbackType, "callbackName");
        this.callbackType = callbackType;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
