/*
 * Empty final subclass of b0 that carries CreatePasswordViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.create.CreatePasswordViewModelFactory;

public final class CreatePasswordViewModelFactoryTypeRef extends b0<CreatePasswordViewModelFactory> {
}
