package br.com.calretec.heartbeat.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one executor every SDK task runs on: a small pool of background (daemon) threads.
 */
public class SharedTaskExecutor implements TaskExecutor {

    private static SharedTaskExecutor instance;

    private final ExecutorService pool = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "heartbeat-task");
        thread.setDaemon(true);
        return thread;
    });

    private SharedTaskExecutor() {
    }

    public static synchronized SharedTaskExecutor getInstance() {
        if (instance == null) {
            instance = new SharedTaskExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
