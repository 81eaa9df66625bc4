// Stand-in for an ads-library error listener.
package x4;

public interface zp0 {
    void m0(Object error);
}
