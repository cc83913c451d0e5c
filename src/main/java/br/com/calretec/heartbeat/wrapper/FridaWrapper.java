/*
 * Three public boolean checks, each returning one static native method's result; unlinked native
 * code raises UnsatisfiedLinkError.
 */
package br.com.calretec.heartbeat.wrapper;

public class FridaWrapper {

    public boolean checkThreads() {

        return function478();
    }

    public boolean checkMemory() {

        return function834();
    }


    public boolean checkTcp() { return function134(); }

    private static native boolean function478();

    private static native boolean function834();

    private static native boolean function134();
}
