/*
 * Keeps DriverRegisterViewModelFactory as superclass type argument, readable through
 * getGenericSuperclass despite erasure.
 */
package br.com.garlebex.roadcardapp;

import i.a.a.b0;

import app.cep.DriverRegisterViewModelFactory;

public final class TypeTokenDriverRegisterViewModelFactory extends b0<DriverRegisterViewModelFactory> {
    public TypeTokenDriverRegisterViewModelFactory() {
    }
}
