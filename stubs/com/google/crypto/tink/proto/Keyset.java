// Stand-in for Tink's Keyset message: the keyset's bytes, read whole and checked as protobuf wire format.
package com.google.crypto.tink.proto;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Keyset {
    public final byte[] bytes;

    private Keyset(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads the stream to its end; an empty or malformed message throws IOException. */
    public static Keyset parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        byte[] bytes = out.toByteArray();
        // Protobuf parses empty input as an empty message; this stub throws instead.
        if (bytes.length == 0) {
            throw new IOException("Empty keyset");
        }
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = varint(bytes, pos);
            long skip;
            switch ((int) (tag & 7)) {
                case 0: varint(bytes, pos); skip = 0; break;
                case 1: skip = 8; break;
                case 2: skip = varint(bytes, pos); break;
                case 5: skip = 4; break;
                // Group wire types 3 and 4, which protobuf skips as unknown fields, are rejected
                // here.
                default: throw new IOException("Protocol message tag had invalid wire type.");
            }
            if ((tag >>> 3) == 0 || skip > bytes.length - pos[0]) {
                throw new IOException("Malformed keyset");
            }
            pos[0] += (int) skip;
        }
        return new Keyset(bytes);
    }

    private static long varint(byte[] bytes, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64 && pos[0] < bytes.length; shift += 7) {
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }
}
