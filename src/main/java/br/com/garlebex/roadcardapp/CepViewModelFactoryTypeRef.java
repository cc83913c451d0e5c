/*
 * Empty final subclass of b0 that carries CepViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.cep.CepViewModelFactory;

public final class CepViewModelFactoryTypeRef extends b0<CepViewModelFactory> {
}
