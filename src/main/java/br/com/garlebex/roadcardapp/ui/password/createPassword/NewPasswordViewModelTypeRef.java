package br.com.garlebex.roadcardapp.ui.password.createPassword;

import app.password.create.CreatePasswordViewModelFactory;

import i.a.a.b0;

/**
 * Fixes b0's type argument to CreatePasswordViewModelFactory for the factory lookup.
 */
public final class NewPasswordViewModelTypeRef extends b0<CreatePasswordViewModelFactory> {
}
