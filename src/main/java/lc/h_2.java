package lc;

/**
 * Supplies a value on demand.
 */
public interface h_2 {
    Object get();
}
