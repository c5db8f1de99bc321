/*
 * A predicate over any object, answered by apply.
 */
package lc;

public interface e_2 {
    boolean apply(Object obj);
}
