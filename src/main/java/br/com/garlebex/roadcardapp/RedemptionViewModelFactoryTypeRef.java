/*
 * Empty final subclass of b0 that carries RedemptionViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.redemption.transfer.RedemptionViewModelFactory;

public final class RedemptionViewModelFactoryTypeRef extends b0<RedemptionViewModelFactory> {
}
