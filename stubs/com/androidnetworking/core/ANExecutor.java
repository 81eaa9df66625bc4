// Stand-in for the networking library's executor; the immediate one runs each task on the calling thread.
package com.androidnetworking.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ANExecutor extends ThreadPoolExecutor {
    private final boolean immediate;

    public ANExecutor(int threads, boolean immediate) {
        super(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "network");
            thread.setDaemon(true);
            return thread;
        });
        allowCoreThreadTimeOut(true);
        this.immediate = immediate;
    }

    @Override
    public void execute(Runnable command) {
        // Immediate tasks run on the calling thread here, whereas the library's executor queues
        // every task.
        if (immediate) {
            command.run();
        } else {
            super.execute(command);
        }
    }
}
