/*
 * Binds b0 to TermsOfUseViewModelFactory for TermsOfUseActivity's factory lookup.
 */
package br.com.garlebex.roadcardapp.ui.termsofuse;

import app.termsofuse.TermsOfUseViewModelFactory;

import i.a.a.b0;

public final class ViewModelTypeRef extends b0<TermsOfUseViewModelFactory> {
}
