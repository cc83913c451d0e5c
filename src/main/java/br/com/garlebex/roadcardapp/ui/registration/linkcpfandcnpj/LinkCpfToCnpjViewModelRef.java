/*
 * An empty subclass that only fixes LinkCpfViewModelFactory as its type argument;
 * LinkCpfToCnpjActivity reads its a field when it binds the view model factory.
 */
package br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj;

import i.a.a.b0;

import app.registration.linkcpf.LinkCpfViewModelFactory;

public final class LinkCpfToCnpjViewModelRef extends b0<LinkCpfViewModelFactory> {
}
