// Stand-in for an ads-library loader with its latency recorder p.
package u3;

public class g_2 {
    public interface Recorder {
        void d(int event, long latencyMillis);

        void e(int event, long latencyMillis, Object first, Object second, String extra);
    }

    public final Recorder p;

    public g_2(Recorder recorder) {
        this.p = recorder;
    }
}
