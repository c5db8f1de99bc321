/*
 * Immutable pairing of a long id with an int size.
 */
package media.extractor;

public final class IdAndSize {
    public final int size;
    public final long id;

    public IdAndSize(long id, int size) {
        this.size = size;
        this.id = id;
    }
}
