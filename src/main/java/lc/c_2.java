/*
 * Matches no character; the shared instance g serves wherever a matcher that never matches is
 * needed.
 */
package lc;

public final class c_2 extends a_2 {
    public static final c_2 g = new c_2();

    @Override // lc.a_2
    public final boolean a(char c) {
        return false;
    }

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
