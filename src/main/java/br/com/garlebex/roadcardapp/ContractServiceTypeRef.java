/*
 * Empty subclass that fixes b0's type argument to HomeViewModelFactory.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.dashboard.home.HomeViewModelFactory;

public final class ContractServiceTypeRef extends b0<HomeViewModelFactory> {
}
