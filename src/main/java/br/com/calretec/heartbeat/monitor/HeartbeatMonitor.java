/*
 * Runs three native checks from FridaWrapper on short-lived background threads and records when
 * one returns true. Each start method has its own static flag, so a call made while that check's
 * thread is still running returns at once; the flag is cleared in finally when the thread ends. A
 * true result stores the current epoch milliseconds through a different PreferenceStore setter per
 * check, and exceptions go to OFDException.report with a per-check code.
 */
package br.com.calretec.heartbeat.monitor;

import br.com.calretec.heartbeat.storage.PreferenceStore;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.wrapper.FridaWrapper;

public class HeartbeatMonitor implements HeartbeatProbe {

    private final FridaWrapper fridaWrapper;

    private final PreferenceStore reporter;

    private final OFDException errorHandler;

    /**
     * Static, so the guard is shared by every HeartbeatMonitor instance, not kept per object.
     */
    private static boolean tcpRunning;

    private static boolean memoryRunning;

    private static boolean threadsRunning;


    public HeartbeatMonitor(FridaWrapper fridaWrapper, PreferenceStore reporter, OFDException errorHandler) {

        this.fridaWrapper = fridaWrapper;

        this.reporter = reporter;

        this.errorHandler = errorHandler;
    }

    @Override
    public void startTcpCheck() {

        // The request is dropped here, and the caller is not told the check was skipped.
        if (tcpRunning) return;

        tcpRunning = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    boolean detected = fridaWrapper.checkTcp();

                    if (detected) reporter.setFrdTimeToConfirm(System.currentTimeMillis());

                } catch (Exception e) {

                    // Only Exception is caught; an Error such as UnsatisfiedLinkError from the
                    // native call ends the thread unreported, but finally still clears the flag.
                    errorHandler.report(e, "095");
                } finally {

                    // Clearing in finally lets the next start launch a new run whether the check
                    // found something, found nothing or failed.
                    tcpRunning = false;
                }
            }
        }).start();
    }

    @Override
    public void startMemoryCheck() {

        if (memoryRunning) return;

        memoryRunning = true;

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    boolean detected = fridaWrapper.checkMemory();

                    if (detected) {

                        reporter.setFrdDetectTime(System.currentTimeMillis());

                    }

                } catch (Exception e) {

                    errorHandler.report(e, "092");

                } finally {

                    memoryRunning = false;
                }
            }
        }).start();
    }


    @Override
    public void startThreadCheck() {

        if (threadsRunning) return;

        threadsRunning = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean detected = fridaWrapper.checkThreads();

                    if (detected) {

                        reporter.setFrdMatchTime(System.currentTimeMillis());

                    }


                } catch (Exception e) {

                    errorHandler.report(e, "093");
                } finally {
                    threadsRunning = false;
                }
            }
        }).start();
    }
}
