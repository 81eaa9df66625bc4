// Stand-in for Tink's shrunken Keyset message: the keyset's bytes, read whole from a stream.
package x4;

import java.io.IOException;
import java.io.InputStream;

public class kc2 {
    public final byte[] a;

    private kc2(byte[] bytes) {
        this.a = bytes;
    }

    public static kc2 z(InputStream stream, df2 registry) throws IOException {
        byte[] bytes = stream.readAllBytes();
        if (bytes.length == 0) {
            throw new IOException("Empty keyset");
        }
        return new kc2(bytes);
    }
}
