/*
 * Immutable point of a star field, holding position, radius and opacity as floats, with value
 * equality.
 */
package app.poetry;

import hashing.Hashing;

public final class Star {
    public final float opacity;
    public final float radius;
    public final float x;
    public final float y;

    public Star(float x, float y, float radius, float opacity) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.opacity = opacity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Star)) return false;
        Star other = (Star) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode, so equal stars hash alike.
        if (Float.compare(this.x, other.x) != 0) return false;
        if (Float.compare(this.y, other.y) != 0) return false;
        if (Float.compare(this.radius, other.radius) != 0) return false;
        if (Float.compare(this.opacity, other.opacity) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // x's hash times 31 seeds a chain through Hashing.mixFloat for y and then radius, and
        // opacity's hash is added last.
        return Float.hashCode(this.opacity) +
                Hashing.mixFloat(this.radius, Hashing.mixFloat(this.y, Float.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Star(x=" + this.x + ", y=" + this.y + ", r=" + this.radius + ", o=" + this.opacity + ")";
    }
}
