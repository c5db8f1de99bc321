/*
 * A value with no fields: all instances are equal, share hash code 0 and print a fixed
 * description.
 */
package app.poem.ui;

public final class UiStateEmpty {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UiStateEmpty);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "UiState(photoUri=null)";
    }
}
