// Stand-in for the networking library's core: holds the executor supplier.
package com.androidnetworking.core;

public class Core {
    private static final Core INSTANCE = new Core();

    public final Supplier executorSupplier = new Supplier();

    public static Core getInstance() {
        return INSTANCE;
    }

    // Executor supplier: one for network tasks, one for immediate network tasks
    public static class Supplier {
        public final ANExecutor networkExecutor = new ANExecutor(3, false);
        public final ANExecutor immediateNetworkExecutor = new ANExecutor(1, true);
    }
}
