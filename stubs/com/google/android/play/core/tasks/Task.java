// Stand-in for Play Core's Task: here it holds its result from the start.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class Task {
    /** The listeners waiting for the result. */
    public final Queue listenerQueue = new Queue();
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Runs the queued listeners with the result. */
    public void runListeners() {
        for (SuccessListenerRegistration registration : listenerQueue.take()) {
            registration.deliver(result);
        }
    }

    public static final class Queue {
        private final List<SuccessListenerRegistration> waiting = new ArrayList<>();

        public synchronized void add(SuccessListenerRegistration registration) {
            waiting.add(registration);
        }

        synchronized List<SuccessListenerRegistration> take() {
            List<SuccessListenerRegistration> taken = new ArrayList<>(waiting);
            waiting.clear();
            return taken;
        }
    }
}
