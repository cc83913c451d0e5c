/*
 * Empty final subclass of b0 that carries SmsViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.sms.listeners.SmsViewModelFactory;

public final class SmsViewModelFactoryTypeRef extends b0<SmsViewModelFactory> {
}
