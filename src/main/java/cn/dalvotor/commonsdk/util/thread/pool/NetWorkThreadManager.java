/*
 * Runs network tasks on one shared pool of three daemon threads. The eager singleton owns the
 * pool, and execute queues each task until one of those threads is free.
 */
package cn.dalvotor.commonsdk.util.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A small pool for network work off the main thread.
 */
public class NetWorkThreadManager {
    private static final NetWorkThreadManager instance = new NetWorkThreadManager();
    private final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "dalvotor-net");
            // Daemon threads do not keep the JVM alive while tasks are still queued.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static NetWorkThreadManager getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
