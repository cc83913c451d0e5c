package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.cep.ProfileViewModelFactory;

/**
 * Fixes ProfileViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class CepProfileViewModelFactoryTypeRef extends b0<ProfileViewModelFactory> {
}
