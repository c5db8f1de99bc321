/*
 * Concrete app exception that carries a caller-supplied message and cause.
 */
package app.poetry4;

public final class WrappedException extends AppException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
