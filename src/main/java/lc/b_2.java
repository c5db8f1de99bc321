/*
 * Matches exactly one stored character.
 */
package lc;

public final class b_2 extends a_2 {
    public final char g;

    public b_2(char c) {
        this.g = c;
    }

    @Override // lc.a_2
    public final boolean a(char c) {
        return c == this.g;
    }

    @Override
    public final String toString() {
        char value = this.g;
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        chars[2] = 0;
        chars[3] = 0;
        chars[4] = 0;
        chars[5] = 0;
        // Fills the four hex digits from the right, low nibble first; for 'A', which is 0x41, the
        // digits come out 0, 0, 4, 1.
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value = (char) (value >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(chars) + "')";
    }
}
