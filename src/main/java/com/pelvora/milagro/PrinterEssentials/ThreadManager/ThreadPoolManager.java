package com.pelvora.milagro.PrinterEssentials.ThreadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide pool for printer work. After ShutDownThreadPool the next getManagerInstance starts
 * a fresh pool.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager managerInstance;
    private final ExecutorService executorService = Executors.newFixedThreadPool(4);

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager getManagerInstance() {
        if (managerInstance == null) {
            managerInstance = new ThreadPoolManager();
        }
        return managerInstance;
    }

    /**
     * Jobs already handed over still run; no new ones are accepted.
     */
    public void ShutDownThreadPool() {
        executorService.shutdown();
        synchronized (ThreadPoolManager.class) {
            if (managerInstance == this) {
                managerInstance = null;
            }
        }
    }
}
