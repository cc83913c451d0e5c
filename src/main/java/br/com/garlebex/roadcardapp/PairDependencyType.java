package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.photo.confirm.RegisterViewModelFactory;

/**
 * Fixes RegisterViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class PairDependencyType extends b0<RegisterViewModelFactory> {
}
