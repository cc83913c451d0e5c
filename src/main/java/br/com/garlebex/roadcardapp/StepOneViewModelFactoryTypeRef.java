/*
 * Empty final subclass of b0 that carries StepOneViewModelFactory as its type argument.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.cep.StepOneViewModelFactory;

public final class StepOneViewModelFactoryTypeRef extends b0<StepOneViewModelFactory> {
}
