// Stand-in for an ads-library latency-reporting interface that KeyframeWrapper implements.
package x4;

public interface s22 {
    void c(int event, long startMillis);

    void e(int event, long startMillis, String extra);
}
