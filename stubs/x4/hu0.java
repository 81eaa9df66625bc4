// Stand-in for an ads-library failure-callback interface that KeyframeWrapper implements.
package x4;

public interface hu0 {
    void q(Throwable exception);
}
