package app.dashboard.home;

import f.k.i1;

/**
 * Callback with a single result method; the argument type is used as it stands.
 */
public interface DriverStatusCallback3 {
    void onResult(i1 value);
}
