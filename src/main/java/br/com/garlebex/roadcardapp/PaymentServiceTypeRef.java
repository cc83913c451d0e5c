/*
 * Empty final subclass of b0 that carries PaymentService as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.api.repository.PaymentService;

public final class PaymentServiceTypeRef extends b0<PaymentService> {
}
