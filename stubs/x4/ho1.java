// Stand-in for a sign-in client: its remote delegate.
package x4;

public class ho1 {
    public interface Remote {
        void W0(boolean enabled) throws android.os.RemoteException;

        void o4(v4.d_2 context) throws android.os.RemoteException;
    }

    public final Remote a;

    public ho1(Remote remote) {
        this.a = remote;
    }
}
