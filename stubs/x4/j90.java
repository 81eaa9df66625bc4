// Stand-in for the Mobile Ads SDK's background executors, over the platform's thread pools.
package x4;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class j90 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
