// Stand-in for Google Maps' RuntimeRemoteException.
package j5;

import android.os.RemoteException;

public class c_2 extends RuntimeException {
    public c_2(RemoteException e) {
        super(e);
    }
}
