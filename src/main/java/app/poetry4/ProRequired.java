/*
 * App error for a feature that requires Pro, shared through INSTANCE. Every ProRequired equals
 * every other and shares one fixed hash and name.
 */
package app.poetry4;

public final class ProRequired extends AppException {
    public static final ProRequired INSTANCE = new ProRequired("「你的诗心」是微诗 Pro 的功能。", null);

    public ProRequired(String message, Throwable cause) {
        super(message, cause);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, never on message or cause.
        return other instanceof ProRequired;
    }

    public final int hashCode() {
        return -1845491130;
    }

    public final String toString() {
        return "ProRequired";
    }
}
