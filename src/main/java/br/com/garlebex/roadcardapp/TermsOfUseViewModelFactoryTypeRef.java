/*
 * Empty final subclass of b0 that carries TermsOfUseViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.termsofuse.TermsOfUseViewModelFactory;

public final class TermsOfUseViewModelFactoryTypeRef extends b0<TermsOfUseViewModelFactory> {
}
