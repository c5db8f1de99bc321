/*
 * A one-argument function that also redeclares equals from Object.
 */
package lc;

public interface d_2 {
    Object apply(Object obj);

    @Override
    boolean equals(Object obj);
}
