/*
 * Lazily splits a character sequence on one separator character, trims characters matched by y
 * from both ends of each piece, and stops splitting at a count limit. hasNext computes the next
 * piece into w and next hands it out, driven by the state in g: 2 means a piece must be computed,
 * 4 that computing is under way, 1 that a piece is ready and 3 that input is exhausted. z holds
 * the offset where the next piece starts, or -1 after the last one.
 */
package lc;

import b1.b0_2;
import app.webmessage.k_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class g_2 implements Iterator {
    public final CharSequence x;
    /**
     * Pieces still allowed; when it reaches 1 the current piece swallows the rest of the input.
     */
    public int A;
    public int z = 0;
    public int g;
    public final a_2 y;
    public String w;
    public final k_2 B;

    public g_2(k_2 strategy, b0_2 options, CharSequence toSplit) {
        this.B = strategy;
        this.g = 2;
        this.y = (a_2) options.x;
        this.A = options.w;
        this.x = toSplit;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i;
        // A 4 here means an earlier computation did not finish, for example because the scan
        // threw, so the iterator refuses to continue.
        if (this.g == 4) {
            throw new IllegalStateException();
        }
        // ordinal 0: a value is ready; ordinal 2: iteration is done
        int ordinal = p.g_2.b(this.g);
        if (ordinal != 0) {
            if (ordinal != 2) {
                g = 4;
                int start = z;
                while (true) {

                    int separatorPosition = this.z;
                    if (separatorPosition != -1) {
                        b_2 separator = (b_2) B.g;
                        CharSequence charSequence = this.x;
                        int length = charSequence.length();
                        l0.g_2.y(separatorPosition, length);
                        // Scans from z for the first separator; with none left the piece runs to
                        // the end and z becomes -1.
                        while (true) {
                            if (separatorPosition >= length) {
                                separatorPosition = -1;
                                break;
                            }
                            if (separator.a(charSequence.charAt(separatorPosition))) {
                                break;
                            }
                            separatorPosition = separatorPosition + 1;
                        }
                        if (separatorPosition == -1) {
                            z = -1;
                            separatorPosition = this.x.length();
                        } else {
                            z = separatorPosition + 1;
                        }
                        int nextOffset = this.z;
                        if (nextOffset == start) {
                            int incremented = nextOffset + 1;
                            z = incremented;
                            if (incremented > this.x.length()) {
                                z = -1;
                            }
                        } else {
                            // Example with separator ',', a trim matcher matching nothing and no
                            // limit on "a,,b": the scans yield "a" (z becomes 2), then "" (z
                            // becomes 3), then "b" (z becomes -1); empty pieces are kept.
                            int segmentStart = start;
                            int segmentEnd = separatorPosition;
                            while (segmentStart < segmentEnd && this.y.a(this.x.charAt(segmentStart))) {
                                segmentStart++;
                            }
                            while (segmentEnd > segmentStart && this.y.a(this.x.charAt(segmentEnd - 1))) {
                                segmentEnd--;
                            }
                            int remaining = this.A;
                            // Example: limit 2 on "a,b,c" yields "a", then "b,c" with only
                            // trailing trim applied.
                            if (remaining == 1) {
                                segmentEnd = this.x.length();
                                z = -1;
                                while (segmentEnd > segmentStart && this.y.a(this.x.charAt(segmentEnd - 1))) {
                                    segmentEnd--;
                                }
                            } else {
                                A = remaining - 1;
                            }
                            w = this.x.subSequence(segmentStart, segmentEnd).toString();
                            break;
                        }
                    } else {
                        g = 3;
                        w = null;
                        break;
                    }
                }
                i = 3;
                if (g != i) {
                    g = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to 2 so the following hasNext computes a fresh piece; w is cleared to drop the
        // reference.
        g = 2;
        Object obj = w;
        w = null;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
