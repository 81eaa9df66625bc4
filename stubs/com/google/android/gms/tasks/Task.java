// Stand-in for Google Play services' Task, here always complete with its result.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    // The result
    public Object getResult() {
        return result;
    }

    // As Play services does, the listener runs later on the main thread.
    public Task addOnCompleteListener(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
