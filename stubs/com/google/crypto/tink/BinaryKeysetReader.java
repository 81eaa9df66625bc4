// Stand-in for Tink's BinaryKeysetReader: the stream it reads.
package com.google.crypto.tink;

public class BinaryKeysetReader {
    public final Object inputStream;

    public BinaryKeysetReader(java.io.InputStream stream) {
        this.inputStream = stream;
    }
}
