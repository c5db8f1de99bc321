/*
 * App error for a missing sign-in, shared through INSTANCE. Every NotSignedIn equals every other,
 * hashes to one constant and prints its class name.
 */
package app.poetry4;

public final class NotSignedIn extends AppException {
    public static final NotSignedIn INSTANCE = new NotSignedIn("登录后再看你的诗心。", null);

    public NotSignedIn(String message, Throwable cause) {
        super(message, cause);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Message and cause are ignored, so any two instances are equal.
        return other instanceof NotSignedIn;
    }

    public final int hashCode() {
        return -1699384786;
    }

    public final String toString() {
        return "NotSignedIn";
    }
}
