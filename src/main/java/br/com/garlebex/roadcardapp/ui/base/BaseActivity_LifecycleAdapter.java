/*
 * Routes lifecycle events to the wrapped BaseActivity. ON_STOP calls onAppBackgrounded and
 * ON_START calls onAppForegrounded, each only when no logger is passed or when
 * logger.a(methodName, 1) returns true. Calls with onAny set, and every other event, do nothing.
 */
package br.com.garlebex.roadcardapp.ui.base;

import n.s.h;
import n.s.j;
import n.s.n_2;
import n.s.s_2;

public class BaseActivity_LifecycleAdapter implements h {
  public final BaseActivity activity;

  public BaseActivity_LifecycleAdapter(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(n_2 owner, j.a event, boolean onAny, s_2 logger) {
    final boolean hasLogger = logger != null;
    if (onAny) return;
    if (event == j.a.ON_STOP) {
      if (!hasLogger || logger.a("onAppBackgrounded", 1)) {
        activity.onAppBackgrounded();
      }
      return;
    }
    if (event == j.a.ON_START) {
      if (!hasLogger || logger.a("onAppForegrounded", 1)) {
        activity.onAppForegrounded();
      }
      return;
    }
  }
}
