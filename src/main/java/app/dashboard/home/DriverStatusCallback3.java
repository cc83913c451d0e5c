package app.dashboard.home;

import com.onesignal.OSNotification;

/**
 * Callback with a single result method; the argument type is used as it stands.
 */
public interface DriverStatusCallback3 {
    void onResult(OSNotification value);
}
