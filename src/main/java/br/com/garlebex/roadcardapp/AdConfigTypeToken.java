/*
 * Empty final subclass fixing b0's type argument to UpdateRegisterViewModelFactory;
 * registerServiceModules passes an instance to a.b.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.ui.registration.update.UpdateRegisterViewModelFactory;

public final class AdConfigTypeToken extends b0<UpdateRegisterViewModelFactory> {
}
