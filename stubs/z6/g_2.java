// Stand-in for Play Core's success-listener registration of a task.
package z6;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class g_2 {
    private final m_2 executor;
    private final OnSuccessListener listener;

    public g_2(m_2 executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Tells the listener the task's result, on the executor. */
    void a(Object result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}
