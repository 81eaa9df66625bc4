// Stand-in for Material's SnackbarManager: one bar shows at a time; a timed bar is dismissed when its
// time runs out, an indefinite (-2) one stays until dismissed.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class g_2 {

    private static g_2 instance;

    public final Object a = new Object();
    /** Times the current bar out: message 0 with its record. */
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) {
            timeOut((c_2) message.obj);
            return true;
        }
        return false;
    });
    /** The bar shown. */
    public c_2 c;
    /** The bar waiting. */
    public c_2 d;

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Whether the callback's bar is the current one. */
    public boolean c(b_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Schedules the record's timeout: -1 short, 0 long, a positive duration in ms; -2 never times out. */
    public void d(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int delay = record.b > 0 ? record.b : (record.b == 0 ? 2750 : 1500);
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), delay);
    }

    /** Dismisses the record's bar with the event; false when its callback is gone. */
    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Dismisses the callback's bar, shown or waiting. */
    public void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d != null && d.a.get() == callback) {
                a(d, event);
            }
        }
    }

    /** The bar is shown: its timeout starts. */
    public void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                d(c);
            }
        }
    }

    /** The bar has gone: the waiting one, if any, shows. */
    public void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                if (d != null) {
                    c = d;
                    d = null;
                    b_2 next = c.a.get();
                    if (next != null) {
                        next.a();
                    } else {
                        c = null;
                    }
                }
            } else if (d != null && d.a.get() == callback) {
                d = null;
            }
        }
    }

    private void timeOut(c_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                // 2 is DISMISS_EVENT_TIMEOUT.
                a(record, 2);
            }
        }
    }

    public interface b_2 {
        /** Shows the bar. */
        void a();

        void dismiss(int event);
    }

    public static class c_2 {
        public final WeakReference<b_2> a;
        /** Duration. */
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }
}
