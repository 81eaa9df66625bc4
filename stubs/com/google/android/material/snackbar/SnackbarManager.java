// Stand-in for Material's SnackbarManager: one bar shows at a time; a timed bar is dismissed when its
// time runs out, an indefinite (-2) one stays until dismissed.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

    private static SnackbarManager instance;

    public final Object lock = new Object();
    /** Times the current bar out: message 0 with its record. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) {
            timeOut((SnackbarRecord) message.obj);
            return true;
        }
        return false;
    });
    /** The bar shown. */
    public SnackbarRecord currentSnackbar;
    /** The bar waiting. */
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Whether the callback's bar is the current one. */
    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    /** Schedules the record's timeout: -1 short, 0 long, a positive duration in ms; -2 never times out. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int delay = record.duration > 0 ? record.duration : (record.duration == 0 ? 2750 : 1500);
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay);
    }

    /** Dismisses the record's bar with the event; false when its callback is gone. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Dismisses the callback's bar, shown or waiting. */
    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (nextSnackbar != null && nextSnackbar.callback.get() == callback) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    /** The bar is shown: its timeout starts. */
    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    /** The bar has gone: the waiting one, if any, shows. */
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                if (nextSnackbar != null) {
                    currentSnackbar = nextSnackbar;
                    nextSnackbar = null;
                    Callback next = currentSnackbar.callback.get();
                    if (next != null) {
                        next.show();
                    } else {
                        currentSnackbar = null;
                    }
                }
            } else if (nextSnackbar != null && nextSnackbar.callback.get() == callback) {
                nextSnackbar = null;
            }
        }
    }

    private void timeOut(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                // 2 is DISMISS_EVENT_TIMEOUT.
                cancelSnackbarLocked(record, 2);
            }
        }
    }

    public interface Callback {
        /** Shows the bar. */
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        public final WeakReference<Callback> callback;
        /** Duration. */
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }
}
