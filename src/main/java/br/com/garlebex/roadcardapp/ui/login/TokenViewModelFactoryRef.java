/*
 * Captures TokenViewModelFactory as a generic type token for Kodein lookups.
 */
package br.com.garlebex.roadcardapp.ui.login;

import org.kodein.di.TypeReference;

import app.token.TokenViewModelFactory;

public final class TokenViewModelFactoryRef extends TypeReference<TokenViewModelFactory> {
}
