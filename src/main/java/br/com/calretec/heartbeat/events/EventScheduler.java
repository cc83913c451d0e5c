/*
 * Abstracts periodic scheduling of four event kinds under unique names, and reports whether a real
 * scheduling backend is available.
 */
package br.com.calretec.heartbeat.events;

public interface EventScheduler {

    enum SchedulerType {
        WorkManager,
        NoScheduler,
    }

    enum EventType {
        Event,
        ClientEvent,
        ScanApps,
        Update
    }

    public SchedulerType getSchedulerType();

    public void schedule(EventType event, String uniqueName, int seconds);

    public void cancel(String uniqueName);

    public int getPendingCount();
}
