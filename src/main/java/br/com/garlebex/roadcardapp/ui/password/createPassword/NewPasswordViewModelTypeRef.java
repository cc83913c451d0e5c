package br.com.garlebex.roadcardapp.ui.password.createPassword;

import app.password.create.NewPasswordViewModelFactory;

import i.a.a.b0;

/**
 * Fixes b0's type argument to NewPasswordViewModelFactory for the factory lookup.
 */
public final class NewPasswordViewModelTypeRef extends b0<NewPasswordViewModelFactory> {
}
