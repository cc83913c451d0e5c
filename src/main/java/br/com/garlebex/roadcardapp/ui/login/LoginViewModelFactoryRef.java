/*
 * Captures LoginViewModelFactory as a generic type token for Kodein lookups.
 */
package br.com.garlebex.roadcardapp.ui.login;

import org.kodein.di.TypeReference;

import app.driver.login.LoginViewModelFactory;

public final class LoginViewModelFactoryRef extends TypeReference<LoginViewModelFactory> {
}
