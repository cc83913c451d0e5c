/*
 * Keeps ProfileViewModelFactory as superclass type argument, readable through getGenericSuperclass
 * despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.resume.rg.handlers.ProfileViewModelFactory;

public final class TypeTokenProfileViewModelFactory extends b0<ProfileViewModelFactory> {
    public TypeTokenProfileViewModelFactory() {
    }
}
