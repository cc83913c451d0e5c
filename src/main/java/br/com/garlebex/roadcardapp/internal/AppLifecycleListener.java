/*
 * Tracks whether the app is in the foreground in one static flag, isForeground, shared across the
 * process. Lifecycle events set the flag outright, but toggleForegroundChange flips it. A toggle
 * between two events therefore leaves the flag inverted until the next ON_START or ON_STOP. One
 * shared INSTANCE is exposed, and the constructor is private.
 */
package br.com.garlebex.roadcardapp.internal;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleListener implements LifecycleEventObserver {


    public static final AppLifecycleListener INSTANCE = new AppLifecycleListener();
    public static boolean isForeground;

    private AppLifecycleListener() {
    }

    public final void toggleForegroundChange() {
        isForeground = !isForeground;
        Log.i("AppLifecycleListener","setIsForegroundChange: "+isForeground);
    }


    // lifecycle events
    @Override
    public void onStateChanged(LifecycleOwner source,
                  Lifecycle.Event event) {
        // ON_START sets isForeground and ON_STOP clears it; every other event is ignored.
        switch (event) {
            case ON_START:
                isForeground = true;
                Log.i("AppLifecycleListener", "onStart: AppLifecycleListener");
                break;
            case ON_STOP:
                isForeground = false;
                Log.i("AppLifecycleListener", "onStop: AppLifecycleListener "+isForeground);
                break;
            default:
                break;
        }
    }

}
