/*
 * Callback that the text watchers in this package fire when input reaches its target length.
 */
package app.util;

public interface InputCompleteListener {
  void onComplete();
}
