/*
 * Holds a 128-bit identifier as two longs, compares and hashes it by those bits, and renders it as
 * a 36-character hyphenated hex string.
 */
package app.uuid;

import androidx.compose.foundation2.PoemUiKt;

import text.Encodings;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);

    public final long mostSigBits;

    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid other = (Uuid) obj;
        if (this.mostSigBits == other.mostSigBits && this.leastSigBits == other.leastSigBits) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long bits = this.mostSigBits ^ this.leastSigBits;
        // Folds both halves into one long, then XORs its low and high 32 bits; e.g. most 0 and
        // least 0x100000002 give 2 ^ 1 = 3.
        return (int) bits ^ (int) (bits >> 32);
    }

    @Override
    public final String toString() {
        // 8-4-4-4-12 hex groups separated by '-' (45)
        final byte[] bytes = new byte[36];
        // Fills the buffer from the end: the low 48 bits of leastSigBits give the last group and
        // its top 16 bits the fourth, then mostSigBits supplies the rest.
        long bits = this.leastSigBits;
        PoemUiKt.writeUuidHex(bits, bytes, 24, 6);
        bytes[23] = 45;
        bits >>>= 48;
        PoemUiKt.writeUuidHex(bits, bytes, 19, 2);
        bytes[18] = 45;
        bits = this.mostSigBits;
        PoemUiKt.writeUuidHex(bits, bytes, 14, 2);
        bytes[13] = 45;
        bits >>>= 16;
        PoemUiKt.writeUuidHex(bits, bytes, 9, 2);
        bytes[8] = 45;
        bits >>>= 16;
        PoemUiKt.writeUuidHex(bits, bytes, 0, 4);
        return new String(bytes, Encodings.charset);
    }
}
