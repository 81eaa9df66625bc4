// Stand-in for an ads-library call made on a listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ListenerCall {
    void d(Object listener) throws RemoteException;
}
