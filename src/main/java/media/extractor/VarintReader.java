/*
 * Reads length-prefixed integers of one to eight bytes from an ExtractorInput and parses them
 * big-endian, optionally stripping the length marker bit.
 */
package media.extractor;

import input.ExtractorInput;

public final class VarintReader {
    // The highest set bit of the first byte gives the varint length.
    public static final long[] VARINT_LENGTH_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer = new byte[8];
    public int state;
    public int varintLength;

    // Returns -1 at the end of input and -2 if the varint is longer than maximumAllowedLength.
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        if (state == 0) {
            if (!input.readFullyOrEnd(buffer, 0, 1, allowEndOfInput)) return -1;

            int mask = buffer[0] & 255;
            varintLength = -1;
            // The masks are scanned from 128 down; a first byte of 0x40 matches at index 1, giving
            // length 2. A zero first byte matches nothing and throws below.
            for (int i2 = 0; i2 < 8; i2++) {
                if ((VARINT_LENGTH_MASKS[i2] & mask) != 0) {
                    varintLength = i2 + 1;
                    break;
                }
            }
            if (varintLength == -1) throw new IllegalStateException("No valid varint length mask found");

            // If the readFully below throws, state stays 1, so the next call skips the first-byte
            // read and reuses the stored byte and length.
            state = 1;
        }
        if (varintLength > maximumAllowedLength) {
            // The first byte of the over-long value has been consumed, and its remaining bytes are
            // left unread.
            state = 0;
            return -2L;
        } else {
            if (varintLength != 1) {
                input.readFully(buffer, 1, varintLength - 1);
            }
            state = 0;
            return parseVarint(varintLength, removeLengthMask, buffer);
        }
    }

    public static long parseVarint(int varintLength, boolean removeLengthMask, byte[] buffer) {
        long result = buffer[0] & 255L;
        // For example, with length 2 and bytes 0x40 0x05, the result is 5 when the marker is
        // removed and 0x4005 = 16389 when it is kept.
        if (removeLengthMask) result &= ~VARINT_LENGTH_MASKS[varintLength - 1];
        for (int i = 1; i < varintLength; i++) {
            result = (result << 8) | (buffer[i] & 0xFF);
        }
        return result;
    }
}
