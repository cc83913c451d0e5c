/*
 * Empty final subclass of b0 that carries LinkCpfViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.registration.linkcpf.LinkCpfViewModelFactory;

public final class LinkCpfViewModelFactoryTypeRef extends b0<LinkCpfViewModelFactory> {
}
