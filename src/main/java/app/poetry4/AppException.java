/*
 * Abstract unchecked exception base that also keeps its message in a public final field.
 */
package app.poetry4;

public abstract class AppException extends RuntimeException {
    public final String message;

    public AppException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }
}
