/* Stand-in for Google's datatransport EncodedPayload: an event's bytes with their encoding. */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;

import java.util.Arrays;

public final class EncodedPayload {
    private final Encoding encoding;
    private final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException("encoding and bytes are required");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodedPayload && encoding.equals(((EncodedPayload) o).encoding)
                && Arrays.equals(bytes, ((EncodedPayload) o).bytes);
    }

    @Override
    public int hashCode() {
        return 31 * encoding.hashCode() + Arrays.hashCode(bytes);
    }
}
