package br.com.calretec.heartbeat.executor;

/**
 * Runs SDK tasks off the calling thread.
 */
public interface TaskExecutor {

    void execute(Runnable task);
}
