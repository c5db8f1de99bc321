/*
 * Holds a mutable x and y position with value equality. Two positions are equal when both
 * coordinates match under Float.compare, and the hash code is built from the same two floats so
 * that it agrees with equals.
 */
package app.author;

public final class NodePos {
    public float posX;
    public float posY;

    public NodePos(float x, float y) {
        this.posX = x;
        this.posY = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodePos)) {
            return false;
        }
        NodePos nodePos = (NodePos) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.posX, nodePos.posX) == 0 && Float.compare(this.posY, nodePos.posY) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times hash(x) plus hash(y), so swapping x and y usually gives a
        // different hash.
        return Float.hashCode(this.posY) + (Float.hashCode(this.posX) * 31);
    }

    @Override
    public final String toString() {
        return "NodePos(x=" + this.posX + ", y=" + this.posY + ")";
    }
}
