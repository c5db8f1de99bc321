/*
 * Keeps an 8-byte scratch buffer for reading big-endian unsigned integers of up to eight bytes
 * from two input types. The constructor's type chooses what varIntReader holds: type 1 gets an
 * f3_2, and any other value gets a VarintReader.
 */
package media.extractor;

import com.google.android.gms.internal.ads.f3_2;
import com.google.android.gms.internal.ads.h0_2;

import input.ExtractorInput;

import java.util.ArrayDeque;

public final class ElementReader {
    public final byte[] buffer;
    public final ArrayDeque pending;
    public final Object varIntReader;
    public long position;
    public int state;
    public int varIntLength;
    public Object lastElement;

    public ElementReader(int type) {
        switch (type) {
            case 1:
                buffer = new byte[8];
                pending = new ArrayDeque();
                varIntReader = new f3_2(0);
                return;
            default:
                buffer = new byte[8];
                pending = new ArrayDeque();
                varIntReader = new VarintReader();
                return;
        }
    }

    public long readBigEndianInput(ExtractorInput input, int length) {
        input.readFully(buffer, 0, length);
        long result = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 255 keeps each byte unsigned; the bytes 0x01 0x02 give (1 << 8) | 2 =
            // 258. length must not exceed 8, the buffer size.
            result = (result << 8) | (buffer[i] & 255);
        }

        return result;
    }

    public long readBigEndianDataInput(h0_2 data, int length) {
        data.G(buffer, 0, length);
        long result = 0;
        // Applies the same fold as readBigEndianInput to buffer after the call on data.
        for (int i = 0; i < length; i++) {
            result = (result << 8) | (buffer[i] & 255);
        }

        return result;
    }
}
