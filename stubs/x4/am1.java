// Stand-in for an ads-library listener call.
package x4;

import android.os.RemoteException;

public interface am1 {
    void d(Object listener) throws RemoteException;
}
