/*
 * Empty final subclass fixing b0's type argument to MainViewModelFactory; registerServiceModules
 * pairs it with PairServiceProvider.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.main.MainViewModelFactory;

public final class LocationTypeToken extends b0<MainViewModelFactory> {
}
