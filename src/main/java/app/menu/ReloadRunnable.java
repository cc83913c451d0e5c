/*
 * Runnable that calls the profile fragment's goBackToActivity, inherited from its base class, when
 * run.
 */
package app.menu;

import app.ui.base.BaseFragment;

public final class ReloadRunnable implements Runnable {
   public final MyProfileFragment fragment;

   public ReloadRunnable(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      BaseFragment baseFragment = this.fragment;
      baseFragment.goBackToActivity();
   }
}
