// Stand-in for Play Core's InstallStateUpdatedListener.
package u6;

public interface b_2 {
    /** The install state changed (a com.google.android.play.core.install.InstallState). */
    void a(Object state);
}
