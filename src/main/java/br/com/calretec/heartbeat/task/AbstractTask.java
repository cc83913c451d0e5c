package br.com.calretec.heartbeat.task;

import br.com.calretec.heartbeat.executor.TaskExecutor;

/**
 * Base of the SDK tasks: run() does the work, execute() and dispatch() hand the task to its
 * executor.
 */
public abstract class AbstractTask implements Runnable {

    private final TaskExecutor executor;

    public AbstractTask(TaskExecutor executor) {
        this.executor = executor;
    }

    public void execute() {
        executor.execute(this);
    }

    public void dispatch() {
        execute();
    }
}
