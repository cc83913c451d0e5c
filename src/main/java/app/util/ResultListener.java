/*
 * Callback with two hooks: one delivers a string result, the other signals readiness without data.
 */
package app.util;

public interface ResultListener {
  void onResult(String result);

  void onReady();
}
