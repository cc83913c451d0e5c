/*
 * Empty final subclass of b0 that carries TokenViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.token.TokenViewModelFactory;

public final class TokenViewModelFactoryTypeRef extends b0<TokenViewModelFactory> {
}
