package br.com.garlebex.roadcardapp.ui.facebook;

import i.a.a.b0;

import app.firstaccess.form.DriverViewModelFactory;

/**
 * Declared as a subclass so its type argument, DriverViewModelFactory, stays in the class
 * signature and can be read at runtime.
 */
public final class ViewModelTypeRef extends b0<DriverViewModelFactory> {
}
