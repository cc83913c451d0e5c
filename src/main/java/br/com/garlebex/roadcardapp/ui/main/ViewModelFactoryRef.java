/*
 * Empty subclass that fixes the type argument to MainViewModelFactory; MainActivity's constructor
 * instantiates it to look up its view model factory.
 */
package br.com.garlebex.roadcardapp.ui.main;

import i.a.a.b0;

import app.main.MainViewModelFactory;

public final class ViewModelFactoryRef extends b0<MainViewModelFactory> {
}
