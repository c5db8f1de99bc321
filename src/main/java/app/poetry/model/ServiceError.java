/*
 * Abstract unchecked base for service failures, carrying only a message.
 */
package app.poetry.model;

public abstract class ServiceError extends RuntimeException {
    public ServiceError(String str) {
        super(str);
    }
}
