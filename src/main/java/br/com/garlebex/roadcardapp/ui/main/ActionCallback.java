/*
 * Adapts an action object to the alert dialog listener: confirming the dialog calls the action's
 * a(), while dismissing it does nothing.
 */
package br.com.garlebex.roadcardapp.ui.main;

import app.ui.dialog.AlertDialogHelper;

import r.m_2;
import r.r.b.a;

public final class ActionCallback implements AlertDialogHelper.AlertDialogListener {
    public final a<m_2> action;

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
         action.a();
    }

    public ActionCallback(a<m_2> action) {
            this.action = action;
    }
}
