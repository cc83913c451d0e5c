package br.com.garlebex.roadcardapp.ui.firstaccess;

import i.a.a.b0;

import app.firstaccess.form.DriverViewModelFactory;

/**
 * Fixes the type argument to DriverViewModelFactory; the activity constructor passes an
 * instance when building its factory delegate.
 */
public final class FirstAccessTypeToken extends b0<DriverViewModelFactory> {
}
