package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.password.reset.PasswordViewModelFactory;

/**
 * Fixes PasswordViewModelFactory as superclass type argument, so it survives type erasure.
 */
public final class SingleModelWrapperType extends b0<PasswordViewModelFactory> {
}
