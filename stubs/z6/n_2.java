// Stand-in for Play Core's Task: here it holds its result from the start.
package z6;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    /** The listeners waiting for the result. */
    public final Queue b = new Queue();
    private final Object result;

    public n_2(Object result) {
        this.result = result;
    }

    /** Runs the queued listeners with the result. */
    public void b() {
        for (g_2 registration : b.take()) {
            registration.a(result);
        }
    }

    public static final class Queue {
        private final List<g_2> waiting = new ArrayList<>();

        public synchronized void a(g_2 registration) {
            waiting.add(registration);
        }

        synchronized List<g_2> take() {
            List<g_2> taken = new ArrayList<>(waiting);
            waiting.clear();
            return taken;
        }
    }
}
