/*
 * Keeps DriverOffViewModelFactory as superclass type argument, readable through
 * getGenericSuperclass despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.register.poll.DriverOffViewModelFactory;

public final class TypeTokenDriverOffViewModelFactory extends b0<DriverOffViewModelFactory> {
    public TypeTokenDriverOffViewModelFactory() {
    }
}
