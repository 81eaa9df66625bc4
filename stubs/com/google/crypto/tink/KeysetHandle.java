// Stand-in for Tink's KeysetHandle.
package com.google.crypto.tink;

import com.google.crypto.tink.proto.Keyset;

public class KeysetHandle {
    public final Keyset keyset;

    private KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }

    /**
     * Unlike Tink, this stub does not validate the keyset's key material.
     */
    public static KeysetHandle fromKeyset(Keyset keyset) {
        return new KeysetHandle(keyset);
    }
}
