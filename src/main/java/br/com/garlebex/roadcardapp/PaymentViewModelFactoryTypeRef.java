/*
 * Empty final subclass of b0 that carries PaymentViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.ui.documents.listeners.PaymentViewModelFactory;

public final class PaymentViewModelFactoryTypeRef extends b0<PaymentViewModelFactory> {
}
