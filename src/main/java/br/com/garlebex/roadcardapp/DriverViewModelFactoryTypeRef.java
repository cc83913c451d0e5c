/*
 * Empty final subclass of b0 that carries DriverViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.firstaccess.form.DriverViewModelFactory;

public final class DriverViewModelFactoryTypeRef extends b0<DriverViewModelFactory> {
}
