// Stand-in for an ads-library callback interface that KeyframeWrapper implements.
package x4;

public interface bu1 {
    void b(Object obj);

    void d(Object obj);
}
