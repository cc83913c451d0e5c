/*
 * Callback through which a dialog hands back one string result.
 */
package app.ui.dialog;

public interface DialogCallback {
    void onResult(String result);
}
