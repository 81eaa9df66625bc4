// Stand-in for Play Core's success-listener registration of a task.
package com.google.android.play.core.tasks;

public final class SuccessListenerRegistration {
    private final MainThreadExecutor executor;
    private final OnSuccessListener listener;

    public SuccessListenerRegistration(MainThreadExecutor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Tells the listener the task's result, on the executor. */
    void deliver(Object result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}
