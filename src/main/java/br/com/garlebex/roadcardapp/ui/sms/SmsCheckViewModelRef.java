/*
 * An empty subclass that only fixes SmsViewModelFactory as its type argument; ConfirmPhoneActivity
 * reads its a field when it binds the view model factory.
 */
package br.com.garlebex.roadcardapp.ui.sms;

import i.a.a.b0;

import app.sms.listeners.SmsViewModelFactory;

public final class SmsCheckViewModelRef extends b0<SmsViewModelFactory> {
}
