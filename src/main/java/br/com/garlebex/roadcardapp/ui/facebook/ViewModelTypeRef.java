package br.com.garlebex.roadcardapp.ui.facebook;

import i.a.a.b0;

import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessViewModelFactory;

/**
 * Declared as a subclass so its type argument, FirstAccessViewModelFactory, stays in the class
 * signature and can be read at runtime.
 */
public final class ViewModelTypeRef extends b0<FirstAccessViewModelFactory> {
}
