/*
 * Unchecked exception carrying only a message; it adds no fields or behavior.
 */
package coil.request;

public final class RequestException extends RuntimeException {
    
    public RequestException(String s) {
        super(s);
    }
}
